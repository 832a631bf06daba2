/*
 * Holds the views of one order row, each found by id once in the constructor. OrderListAdapter
 * sets the text fields on every bind, shows or hides bottomLayout by order type, and attaches
 * click listeners to the row itself and to callButton, reserveButton and resultButton.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;

class OrderViewHolder extends RecyclerView.ViewHolder {
    LinearLayout detailLayout; //详情
    LinearLayout bottomLayout; //底部按钮布局
    TextView orderNumText; //订单编号
    TextView priceText; //服务金额
    TextView typeText;  //服务类型
    TextView nameText;  //姓名
    TextView genderText; //性别
    TextView phoneText; //电话

    TextView callButton; //呼叫用户
    TextView reserveButton; //预约回呼
    TextView resultButton; //查看报告

    /**
     * The owning adapter, kept for the life of the holder.
     */
    final OrderListAdapter adapter;

    /**
     * Each cast assumes item_counselor_order has that id with that view class. A missing id leaves
     * its field null, and the later setText on it throws.
     */
    public OrderViewHolder(OrderListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        detailLayout = (LinearLayout) itemView.findViewById(R.id.ll_counselor_order_detail);
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_order_bottom);
        orderNumText = (TextView) itemView.findViewById(R.id.tv_counselor_order_num);
        priceText = (TextView) itemView.findViewById(R.id.tv_counselor_order_price);
        typeText = (TextView) itemView.findViewById(R.id.tv_counselor_order_type);
        nameText = (TextView) itemView.findViewById(R.id.tv_counselor_order_name);
        genderText = (TextView) itemView.findViewById(R.id.tv_counselor_order_gender);
        phoneText = (TextView) itemView.findViewById(R.id.tv_counselor_order_phone);

        callButton = (TextView) itemView.findViewById(R.id.tv_order_phone_call);
        reserveButton = (TextView) itemView.findViewById(R.id.tv_order_phone_yuyue);
        resultButton = (TextView) itemView.findViewById(R.id.tv_order_result);
    }

}
