/*
 * Adapts the fragment's orderList to a RecyclerView of order rows. It reads the list, the order
 * type and all click actions through the CounselorOrderFragment it holds, so the list is shared
 * state: the response handler fills it and calls notifyDataSetChanged, while this adapter only
 * reads it. Each bind attaches four click listeners that carry the row position back to that
 * fragment.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.hospital.R;

public class OrderListAdapter extends RecyclerView.Adapter {

    final CounselorOrderFragment orderFragment;


    public OrderListAdapter(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of zero, so no rows are bound before the
        // first response arrives.
        return orderFragment.orderList != null && orderFragment.orderList.size() > 0 ? orderFragment.orderList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder makes an OrderViewHolder for every view type.
        bindOrderItem((OrderViewHolder) holder, position);
    }

    public void bindOrderItem(OrderViewHolder holder, final int position) {
        holder.orderNumText.setText("订单编号：" + orderFragment.orderList.get(position).ordercode);//订单编号
        holder.typeText.setText(orderFragment.orderList.get(position).model);  //服务类型
        holder.nameText.setText("姓名：" + orderFragment.orderList.get(position).name); //姓名
        holder.genderText.setText("性别：" + orderFragment.orderList.get(position).sex); //性别
        holder.phoneText.setText("电话：" + orderFragment.orderList.get(position).mobile); //电话
        holder.priceText.setText(orderFragment.orderList.get(position).price); //服务金额
        // Type "1" shows the bottom button bar and "2" hides it. Any other value leaves whatever
        // visibility the recycled row already had.
        if ("1".equals(orderFragment.orderType)) {
            //进行中的订单
            holder.bottomLayout.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderFragment.orderType)) {
            //已完成的订单
            holder.bottomLayout.setVisibility(View.GONE);
        }

        //订单详情
        holder.itemView.setOnClickListener(new OrderItemClickListener(this,position));
        //呼叫用户
        holder.callButton.setOnClickListener(new PhoneCallClickListener(this,position));
        //预约回呼
        holder.reserveButton.setOnClickListener(new ReserveClickListener(this,position));
        //查看报告
        holder.resultButton.setOnClickListener(new ResultClickListener(this,position));
    }


    public OrderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counselor_order, parent, false));
    }
}
