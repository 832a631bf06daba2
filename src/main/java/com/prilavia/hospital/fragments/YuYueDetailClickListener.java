/*
 * Opens the details screen when a YuYueAdapter row is tapped, reading the order code and name from
 * the fragment's counselor list at the index stored when the row was bound.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.SubscribeDetailsActivity;

class YuYueDetailClickListener implements View.OnClickListener {
    final YuYueAdapter adapter;
    final int position;

    YuYueDetailClickListener(YuYueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SubscribeDetailsActivity.start(adapter.fragment.getActivity(), 
                    adapter.fragment.counselorList.get(position).ordercode, adapter.fragment.counselorList.get(position).name);
    }
}
