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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((CallRecordViewHolder) viewHolder, i);
    }

    public void bindHolder(CallRecordViewHolder callRecordViewHolder, int i) {
        fragment.counselorInfo = fragment.records.get(i);
        callRecordViewHolder.timeText.setText("最新预约时间：" + fragment.counselorInfo.ytime);
        callRecordViewHolder.moneyText.setText(fragment.counselorInfo.price);
        callRecordViewHolder.modelText.setText(fragment.counselorInfo.model);
        callRecordViewHolder.nameText.setText("姓名：" + fragment.counselorInfo.name);
        callRecordViewHolder.genderText.setText("性别：" + fragment.counselorInfo.sex);
        callRecordViewHolder.phoneText.setText("电话：" + fragment.counselorInfo.mobile);
        callRecordViewHolder.itemView.setOnClickListener(new CallRecordDetailClickListener(this, i));
        callRecordViewHolder.checkLayout.setOnClickListener(new CallRecordCheckClickListener(this, i));
    }

    public CallRecordViewHolder newHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_call_record, viewGroup, false);
        return new CallRecordViewHolder(this, view);
    }
}
