/*
 * Opens the expert detail screen for a tapped row of HomeNewPageFragment. The row position is used
 * directly as the index into expertList, so the list order must match the rows shown.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.prilavia.hospital.activity.ExpertDetailActivity;

class HomeNewPageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HomeNewPageFragment fragment;

    HomeNewPageItemClickListener(HomeNewPageFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ExpertDetailActivity.start(fragment.getActivity(), fragment.expertList.get(position).id);
    }
}
