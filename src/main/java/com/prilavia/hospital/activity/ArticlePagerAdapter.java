/*
 * Supplies the banner pager with one ArticleBannerFragment per entry of activity.hotList.
 */
package com.prilavia.hospital.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 资讯轮播页适配器
 */
class ArticlePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{

    final ArticleActivity activity;

    public ArticlePagerAdapter(ArticleActivity articleActivity, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        activity = articleActivity;
    }

    @Override
    public Fragment getItem(int i)
    {
        // Builds a new fragment on each request and passes the page index as its position.
        return new ArticleBannerFragment(activity, i);
    }

    @Override
    public int getCount()
    {
        // The page count follows hotList's current size.
        return activity.hotList.size();
    }
}
