/*
 * Click handler for a row's confirm area: it looks up the order code at its stored position and
 * opens ServiceConfirmListActivity for that order.
 */
package com.prilavia.hospital.activity;

import android.view.View;

class ServiceConfirmClickListener implements View.OnClickListener {
    private final MyOrderAdapter adapter;
    private final int position;

    ServiceConfirmClickListener(MyOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ServiceConfirmListActivity.start(adapter.activity, adapter.activity.orders.get(position).ordercode);
    }
}
