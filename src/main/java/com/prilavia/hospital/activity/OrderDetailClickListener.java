/*
 * Row click handler created on each bind: it reads the order code at its stored position from the
 * adapter's activity and opens OrderDetailActivity for that code.
 */
package com.prilavia.hospital.activity;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    private final MyOrderAdapter adapter;
    private final int position;

    OrderDetailClickListener(MyOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OrderDetailActivity.start(adapter.activity, adapter.activity.orders.get(position).ordercode);
    }
}
