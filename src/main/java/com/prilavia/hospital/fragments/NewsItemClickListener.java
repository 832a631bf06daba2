/*
 * Logs an analytics event, then opens the news item at a fixed index in WebViewActivity. The index
 * is fixed when the listener is created, so each news view carries its own listener.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

class NewsItemClickListener implements View.OnClickListener {

    final HomeNewPageFragment fragment;
    final int index;

    NewsItemClickListener(HomeNewPageFragment mFragment, int mIndex) {
        fragment = mFragment;
        index = mIndex;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(fragment.getActivity(), "A29");
        // The index must be within newsList when the view is tapped.
        WebViewActivity.startWithTitle(fragment.getActivity(), fragment.newsList.get(index).url, false);
    }
}
