/*
 * Holds the views of one YuYueAdapter row, found once when the row is inflated so each rebind,
 * including the timer-driven countdown refresh, only sets text and listeners.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;

class YuYueViewHolder extends RecyclerView.ViewHolder {
    final YuYueAdapter adapter;
    TextView timeText;
    TextView moneyText;
    TextView modelText;
    TextView nameText;
    /**
     * Rewritten on every rebind, so the timer-driven refresh updates it without recreating the
     * row.
     */
    TextView countdownText;
    TextView genderText;
    TextView phoneText;
    /**
     * Tapping this area starts the call through YuYueDialClickListener.
     */
    LinearLayout callLayout;

    public YuYueViewHolder(YuYueAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        timeText = (TextView) view.findViewById(R.id.tv_yuyue_time);
        moneyText = (TextView) view.findViewById(R.id.tv_yuyue_money);
        modelText = (TextView) view.findViewById(R.id.tv_yuyue_model);
        nameText = (TextView) view.findViewById(R.id.tv_yuyue_name);
        countdownText = (TextView) view.findViewById(R.id.tv_countdown);
        genderText = (TextView) view.findViewById(R.id.tv_yuyue_gender);
        phoneText = (TextView) view.findViewById(R.id.tv_yuyue_phone);
        callLayout = (LinearLayout) view.findViewById(R.id.ll_at_one_call);
    }
}
