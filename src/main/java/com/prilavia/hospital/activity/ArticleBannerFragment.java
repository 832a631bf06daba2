/*
 * Shows one banner image taken from the activity's hotList at a fixed position, and opens that
 * banner's url when the image is tapped. ArticlePagerAdapter creates one instance for each page
 * index, and BannerClickListener reads position back to choose the url.
 */
package com.prilavia.hospital.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilavia.hospital.R;

/**
 * 资讯轮播内部类
 */
@SuppressLint("ValidFragment")
public class ArticleBannerFragment extends Fragment {

    /**
     * Index into activity.hotList. It is used for both the image and the click target.
     */
    public int position;
    final ArticleActivity activity;

    public ArticleBannerFragment(ArticleActivity articleActivity, int i) {
        activity = articleActivity;
        position = i;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        // The view is inflated without a parent, so the container argument is not used.
        View view = View.inflate(getActivity(), R.layout.fragment_page, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        //多个图片
        switch (position) {
            // Only positions 0 to 3 load an image. For any other position no image is loaded, but
            // the click listener is still set.
            case 0:
                activity.config.load(activity, activity.hotList.get(position).img, imageView);
                break;
            case 1:
                activity.config.load(activity, activity.hotList.get(position).img, imageView);
                break;
            case 2:
                activity.config.load(activity, activity.hotList.get(position).img, imageView);
                break;
            case 3:
                activity.config.load(activity, activity.hotList.get(position).img, imageView);
                break;
        }
        imageView.setOnClickListener(new BannerClickListener(this));
        return view;
    }
}
