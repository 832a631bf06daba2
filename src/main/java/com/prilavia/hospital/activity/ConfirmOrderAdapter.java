/*
 * Binds the activity's confirmation orders to RecyclerView rows. Each row is created through
 * ConfirmOrderViewHolder and filled from the order at that position. Its confirm button is styled
 * by the order's numeric status and wired to a ConfirmButtonClickListener that opens the matching
 * next screen. The adapter reads activity.orders directly, so the count and contents follow
 * whatever ConfirmListCallback last put there.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilavia.hospital.R;

public class ConfirmOrderAdapter extends RecyclerView.Adapter {

    final ServiceConfirmListActivity activity;

    public ConfirmOrderAdapter(ServiceConfirmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindOrderView((ConfirmOrderViewHolder) holder, position);
    }

    /**
     * Every call sets all fields and both button states, because recycled holders would otherwise
     * keep values from another order.
     */
    public void bindOrderView(final ConfirmOrderViewHolder holder, final int position) {

        holder.orderNoText.setText(activity.orders.get(position).order_no);
        holder.priceText.setText(activity.orders.get(position).price);
        holder.serviceManText.setText(activity.orders.get(position).service_man);
        holder.dateText.setText(activity.orders.get(position).startdate + "-" + activity.orders.get(position).enddate);

        // The status arrives as a string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException during binding.
        final int status = Integer.parseInt(activity.orders.get(position).status);
        // For example, status "3" or higher gives the grey done button with the already-confirmed
        // label; "2" gives the white-text button that asks for confirmation.
        if (status >= 3) {
            //确认完成
            holder.confirmButton.setBackgroundResource(R.drawable.btn_confirm_done);
            holder.confirmButton.setText("已确认本次服务");
            holder.confirmButton.setTextColor(Color.parseColor("#9a9a9a"));
        } else {
            holder.confirmButton.setBackgroundResource(R.drawable.select_confirm_service_button);
            holder.confirmButton.setText("请确认本次服务");
            holder.confirmButton.setTextColor(Color.parseColor("#ffffff"));
        }

        // A new listener is attached on each bind, so the tap uses this bind's status and position
        // rather than those of an earlier order shown in the same view.
        holder.confirmButton.setOnClickListener(new ConfirmButtonClickListener(this, status, position));

    }

    /**
     * Inflates with the parent but without attaching, so the RecyclerView can take the row's
     * layout parameters and add it itself.
     */
    public ConfirmOrderViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_confirm_service, parent, false));
    }


}
