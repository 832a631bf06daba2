/*
 * Holds the views of one confirmation-order row, looked up once when the holder is created so that
 * each later bind only sets text and styles.
 */
package com.prilavia.hospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.R;

public class ConfirmOrderViewHolder extends RecyclerView.ViewHolder {

    final ConfirmOrderAdapter adapter;
    TextView orderNoText;
    TextView priceText;
    TextView serviceManText;
    TextView dateText;
    TextView confirmButton;

    public ConfirmOrderViewHolder(ConfirmOrderAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.orderNoText = (TextView) itemView.findViewById(R.id.tv_service_order);
        this.priceText = (TextView) itemView.findViewById(R.id.tv_service_money);
        this.serviceManText = (TextView) itemView.findViewById(R.id.tv_guwen_name);
        this.dateText = (TextView) itemView.findViewById(R.id.tv_service_date);
        // The confirm control is a TextView, which the adapter styles as a button through its
        // background, text and color.
        this.confirmButton = (TextView) itemView.findViewById(R.id.tv_confirm_service);
    }

}
