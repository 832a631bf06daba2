/*
 * Opens the details screen when a whole call-record row is tapped; it does the same as the
 * check-area listener, reading the order code and name at the bound index from the fragment's
 * current records.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.SubscribeDetailsActivity;

class CallRecordDetailClickListener implements View.OnClickListener {
    final CallRecordAdapter adapter;
    final int position;

    CallRecordDetailClickListener(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SubscribeDetailsActivity.start(adapter.fragment.getActivity(), adapter.fragment.records.get(position).ordercode, adapter.fragment.records.get(position).name);
    }
}
