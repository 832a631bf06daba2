/*
 * Forwards a tap on the report button to the fragment's lookResult, with the row position captured
 * at bind time.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

class ResultClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int position;

    ResultClickListener( OrderListAdapter adapter ,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.orderFragment.lookResult(position);
    }
}
