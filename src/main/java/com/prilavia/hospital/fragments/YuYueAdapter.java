/*
 * Shows YuYueIngFragment's counselor list: newHolder inflates an item_yuyue_ing row, and
 * bindHolder fills its text, a countdown derived from the record's endtime and two listeners, one
 * opening the order details and one starting a call. Because the countdown is computed at bind
 * time, RefreshUiRunnable rebinds all rows to keep it current.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.model.CounselorInfo;

class YuYueAdapter extends RecyclerView.Adapter {
    final YuYueIngFragment fragment;

    YuYueAdapter(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.counselorList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((YuYueViewHolder) holder, position);
    }

    public void bindHolder(YuYueViewHolder yuYueViewHolder, int position) {
        final CounselorInfo counselorInfo = fragment.counselorList.get(position);
        yuYueViewHolder.timeText.setText("最新预约时间：" + counselorInfo.ytime);
        yuYueViewHolder.moneyText.setText(counselorInfo.price);
        yuYueViewHolder.modelText.setText(counselorInfo.model);
        yuYueViewHolder.nameText.setText("姓名：" + counselorInfo.name);
        yuYueViewHolder.genderText.setText("性别：" + counselorInfo.sex);
        yuYueViewHolder.phoneText.setText("电话：" + counselorInfo.mobile);
        // endtime is scaled by 1000 in long arithmetic, so a value of 1,700,000,000 becomes
        // 1,700,000,000,000 with no int overflow.
        String remainingTime = AppUtils.formatRemainingTime(counselorInfo.endtime * 1000L);
        // An empty result clears the text rather than showing the prefix alone, which matters
        // because holders are recycled.
        if (AppUtils.isEmpty(remainingTime)) {
            yuYueViewHolder.countdownText.setText("");
        } else {
            yuYueViewHolder.countdownText.setText("倒计时:" + remainingTime);
        }
        yuYueViewHolder.itemView.setOnClickListener(new YuYueDetailClickListener(this, position));
        // The dial listener gets the record itself for the phone number plus its position for the
        // order code.
        yuYueViewHolder.callLayout.setOnClickListener(new YuYueDialClickListener(this, counselorInfo, position));
    }

    public YuYueViewHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuyue_ing, parent, false);
        return new YuYueViewHolder(this, view);
    }
}
