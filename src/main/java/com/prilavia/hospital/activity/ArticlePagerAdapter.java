package com.prilavia.hospital.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 资讯轮播页适配器
 */
class ArticlePagerAdapter extends android.support.v4.app.ai
{

    final ArticleActivity activity;

    public ArticlePagerAdapter(ArticleActivity articleActivity, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        activity = articleActivity;
    }

    /**
     * Each requested position gets a new ArticleBannerFragment, and the count follows the size of
     * hotList.
     */
    @Override
    public Fragment a(int i)
    {
        return new ArticleBannerFragment(activity, i);
    }

    @Override
    public int b()
    {
        return activity.hotList.size();
    }
}
