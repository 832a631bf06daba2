/*
 * Opens the detail screen for the tapped order row. Order type "1" passes only the order code and
 * type, type "2" also passes the whole CounselorOrderInfo, and any other type does nothing.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.CounselorOrderDetailActivity;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    /**
     * The position is fixed when the row is bound and is read against the fragment's current
     * orderList on each click.
     */
    final int position;

    OrderItemClickListener( OrderListAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(adapter.orderFragment.orderType)) {
            CounselorOrderDetailActivity.start(adapter.orderFragment.getActivity(),
                    adapter.orderFragment.orderList.get(position).ordercode, adapter.orderFragment.orderType);
        } else if ("2".equals(adapter.orderFragment.orderType)) {
            CounselorOrderDetailActivity.startWithOrderInfo(adapter.orderFragment.getActivity(),
                    adapter.orderFragment.orderList.get(position).ordercode, adapter.orderFragment.orderType, adapter.orderFragment.orderList.get(position));
        }
    }
}
