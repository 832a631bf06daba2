/*
 * Opens ExpertDetailActivity for the expert at this row's position in MyAppointmentFragment's
 * expertDetailList. The id is read when the row is tapped.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.ExpertDetailActivity;

class RecommendExpertClickListener implements View.OnClickListener {

    final ExpertAdapter adapter;
    final int position;

    RecommendExpertClickListener(ExpertAdapter mAdapter, int mPosition) {
        adapter = mAdapter;
        position = mPosition;
    }

    @Override
    public void onClick(View v) {

        ExpertDetailActivity.start(adapter.fragment.getActivity(), adapter.fragment.expertDetailList.get(position).id);
    }
}
