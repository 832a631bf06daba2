/*
 * Opens the right screen when an order's confirm button is tapped, choosing by the status value
 * captured when the row was bound.
 */
package com.prilavia.hospital.activity;

import android.view.View;

class ConfirmButtonClickListener implements View.OnClickListener {

    final ConfirmOrderAdapter adapter;
    final int status;
    final int position;

    ConfirmButtonClickListener(ConfirmOrderAdapter adapter, int status, int position) {
        this.adapter = adapter;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Uses the same status >= 3 threshold as ConfirmOrderAdapter's styling: a row shown as
        // confirmed opens the finish details, and any other row opens the confirmation slip. The
        // position indexes the activity's current orders list.
        if (status >= 3) {
            //完成详情
            ConfirmFinishActivity.start(adapter.activity, adapter.activity.orders.get(position).confirm_no);
        } else {
            ServiceConfirmSlipActivity.start(adapter.activity, adapter.activity.orders.get(position).confirm_no);
        }
    }

}
