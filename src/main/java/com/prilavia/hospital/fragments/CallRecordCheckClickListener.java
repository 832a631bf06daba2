package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.SubscribeDetailsActivity;
import com.prilavia.hospital.model.CounselorInfo;

class CallRecordCheckClickListener implements View.OnClickListener {
    final CallRecordAdapter adapter;
    final int position;

    CallRecordCheckClickListener(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SubscribeDetailsActivity.start(adapter.fragment.getActivity(), ((CounselorInfo) adapter.fragment.records.get(position)).ordercode, ((CounselorInfo) adapter.fragment.records.get(position)).name);
    }
}
