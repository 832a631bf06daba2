/*
 * Feeds a RecyclerView from the fragment's records list: newHolder inflates an item_call_record
 * row, and bindHolder fills its text fields from the record at that position and attaches two
 * click listeners that both open the record's details. The adapter keeps no list of its own, so
 * the fragment must call notifyDataSetChanged after changing records.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.hospital.R;

class CallRecordAdapter extends RecyclerView.Adapter {
    final CallRecordFragment fragment;

    CallRecordAdapter(CallRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CallRecordViewHolder) holder, position);
    }

    public void bindHolder(CallRecordViewHolder callRecordViewHolder, int position) {
        // The bound record is stored in the fragment's counselorInfo field, so after a binding
        // pass that field holds whichever row was bound last.
        fragment.counselorInfo = fragment.records.get(position);
        callRecordViewHolder.timeText.setText("最新预约时间：" + fragment.counselorInfo.ytime);
        callRecordViewHolder.moneyText.setText(fragment.counselorInfo.price);
        callRecordViewHolder.modelText.setText(fragment.counselorInfo.model);
        callRecordViewHolder.nameText.setText("姓名：" + fragment.counselorInfo.name);
        callRecordViewHolder.genderText.setText("性别：" + fragment.counselorInfo.sex);
        callRecordViewHolder.phoneText.setText("电话：" + fragment.counselorInfo.mobile);
        // Both listeners capture the position, not the record, and look the record up again when
        // clicked.
        callRecordViewHolder.itemView.setOnClickListener(new CallRecordDetailClickListener(this, position));
        callRecordViewHolder.checkLayout.setOnClickListener(new CallRecordCheckClickListener(this, position));
    }

    public CallRecordViewHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_record, parent, false);
        return new CallRecordViewHolder(this, view);
    }
}
