/*
 * Logs an analytics event and then opens the first news item's url in WebViewActivity.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

class FirstNewsClickListener implements View.OnClickListener {

    final HomeNewPageFragment fragment;

    FirstNewsClickListener(HomeNewPageFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onClick(View v) {

        // 友盟统计
        MobclickAgent.onEvent(fragment.getActivity(), "A28");
        // This always reads index 0 of newsList, which HomePageDataCallback fills, so the list
        // must hold at least one item when the view is tapped.
        WebViewActivity.startWithTitle(fragment.getActivity(), fragment.newsList.get(0).url, false);
    }
}
