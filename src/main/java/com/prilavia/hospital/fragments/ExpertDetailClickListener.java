/*
 * Opens the detail screen of the expert at the bound position, first recording analytics event
 * "B1" with the fragment's activity; the expert id is read from the current list when clicked.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.umeng.analytics.MobclickAgent;

class ExpertDetailClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final int position;

    ExpertDetailClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.fragment.getActivity(), "B1");
        ExpertDetailActivity.start(adapter.fragment.getActivity(), adapter.fragment.expertList.get(position).id);
    }
}
