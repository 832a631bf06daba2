/*
 * On a tap, shows the call-phone dialog from the fragment's activity, then asks the fragment to
 * dial for the row position captured when the row was bound.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.dialog.DialogUtils;

class PhoneCallClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int position;

    PhoneCallClickListener( OrderListAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showCallPhoneDialog(adapter.orderFragment.getActivity());
        adapter.orderFragment.dialCounselor(position);
    }
}
