/*
 * Starts BothwayCallbackActivity for the tapped order, passing its ordercode, oname and servername
 * and the user's name, sex and mobile, all read from the fragment's orderList. The position is
 * captured at bind time, so it must still index that list when the click happens.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.BothwayCallbackActivity;

class ReserveClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int position;

    ReserveClickListener( OrderListAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BothwayCallbackActivity.start(adapter.orderFragment.getActivity(), adapter.orderFragment.orderList.get(position).ordercode,
                adapter.orderFragment.orderList.get(position).oname, adapter.orderFragment.orderList.get(position).servername,
                adapter.orderFragment.orderList.get(position).name, adapter.orderFragment.orderList.get(position).sex, adapter.orderFragment.orderList.get(position).mobile);
    }
}
