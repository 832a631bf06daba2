/*
 * Handles a tap on an expert in ExpertFragment by logging analytics event "A31" and opening the
 * detail screen for the expert at the fragment's current position field.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.umeng.analytics.MobclickAgent;

class ExpertClickListener implements android.view.View.OnClickListener {
    final ExpertFragment fragment;

    ExpertClickListener(ExpertFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getActivity(), "A31");
        ExpertDetailActivity.start(fragment.getActivity(), fragment.expertList.get(fragment.position).id);
    }
}
