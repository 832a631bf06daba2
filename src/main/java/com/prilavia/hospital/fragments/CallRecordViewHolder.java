/*
 * Holds the views of one call-record row, looked up once when the row is inflated so that
 * CallRecordAdapter.bindHolder can fill them on every rebind without searching the layout again.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;

class CallRecordViewHolder extends RecyclerView.ViewHolder {
    final CallRecordAdapter adapter;
    TextView timeText;
    TextView moneyText;
    TextView modelText;
    TextView nameText;
    TextView genderText;
    TextView phoneText;
    /**
     * Tapping this area opens the record details through CallRecordCheckClickListener.
     */
    LinearLayout checkLayout;

    public CallRecordViewHolder(CallRecordAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        // Each cast assumes the item_call_record layout holds a view of that type under the given
        // id.
        timeText = (TextView) view.findViewById(R.id.tv_call_time);
        moneyText = (TextView) view.findViewById(R.id.tv_call_money);
        modelText = (TextView) view.findViewById(R.id.tv_call_model);
        nameText = (TextView) view.findViewById(R.id.tv_call_name);
        genderText = (TextView) view.findViewById(R.id.tv_call_gender);
        phoneText = (TextView) view.findViewById(R.id.tv_call_phone);
        checkLayout = (LinearLayout) view.findViewById(R.id.ll_check_record);
    }
}
