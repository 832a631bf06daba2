/*
 * Opens the url of the tapped banner in WebViewActivity.
 */
package com.prilavia.hospital.activity;

import android.view.View;

class BannerClickListener implements android.view.View.OnClickListener {

    final ArticleBannerFragment fragment;

    BannerClickListener(ArticleBannerFragment articleBannerFragment) {
        fragment = articleBannerFragment;
    }

    @Override
    public void onClick(View view) {
        // The url comes from hotList at the fragment's position, read at click time rather than at
        // creation time.
        WebViewActivity.startWithTitle(fragment.activity.activity,fragment.activity.hotList.get(fragment.position).url,false);
    }
}
