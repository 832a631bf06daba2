/*
 * Binds MyOrderActivity's orders list to RecyclerView rows built from item_my_order, reading every
 * value straight from activity.orders by position. Each bind fills the text fields and loads the
 * image through activity.config with a corner transform of radius 5. It also joins the specialty
 * list, picks the confirm button's look from f_time and sets the divider lines by position. Last,
 * it attaches fresh click listeners that open order detail or service confirmation for that row.
 * The item count follows orders.size(), so changes to that list need a matching notify call on the
 * adapter.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.views.CornerRadiusTransform;

class MyOrderAdapter extends RecyclerView.Adapter<MyOrderViewHolder> {
    final MyOrderActivity activity;

    MyOrderAdapter(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.orders.size();
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MyOrderViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Every view is set on each bind, including empty text and visibility, because holders are
     * recycled and would otherwise show an earlier order's state.
     */
    public void bindItem(MyOrderViewHolder holder, int position) {
        holder.orderNumber.setText(activity.orders.get(position).ordercode);
        holder.statusView.setText(activity.orders.get(position).ftime);

        holder.orderName.setText(activity.orders.get(position).model);
        holder.orderTime.setText(activity.orders.get(position).addtime);
        holder.totalPrice.setText(activity.orders.get(position).total_price);
        holder.realPrice.setText(activity.orders.get(position).price);
        activity.config.loadWithTransform(activity, activity.orders.get(position).img, holder.expertImage, new CornerRadiusTransform(activity, 5));
        holder.detailName.setText(activity.orders.get(position).name);
        holder.detailIntro.setText(activity.orders.get(position).title);

        // A null specialty list empties detailLabel, so a recycled holder keeps no other order's text.
        if (activity.orders.get(position).specialty != null) {
            StringBuffer sb = new StringBuffer();
            // Items are joined with "  |  " between them but not after the last one; e.g. [a, b,
            // c] becomes "a  |  b  |  c".
            for (int i = 0; i < activity.orders.get(position).specialty.size(); i++) {
                sb.append(activity.orders.get(position).specialty.get(i));
                if (i != activity.orders.get(position).specialty.size() - 1) {
                    sb.append("  |  ");
                }
            }
            if (!AppUtils.isEmpty(sb.toString())) {
                holder.detailLabel.setText(sb.toString());
            } else {
                holder.detailLabel.setText("");
            }
        } else {
            holder.detailLabel.setText("");
        }
        // f_time "1" shows an active confirm button and "2" a grey completed one. Any other value,
        // null included, hides the confirm area.
        if ("1".equals(activity.orders.get(position).f_time)) {
            holder.confirmLayout.setVisibility(View.VISIBLE);
            holder.confirmButton.setBackgroundResource(R.drawable.select_confirm_service_button);
            holder.confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.confirmButton.setText("请确认服务");

        } else if ("2".equals(activity.orders.get(position).f_time)) {
            holder.confirmLayout.setVisibility(View.VISIBLE);
            holder.confirmButton.setBackgroundResource(R.drawable.btn_confirm_done);
            holder.confirmButton.setText("服务已完成");
            holder.confirmButton.setTextColor(Color.parseColor("#7a7a7a"));
        } else {
            holder.confirmLayout.setVisibility(View.GONE);
            // The last-row check below decides bottomLine's final visibility in every case.
            holder.bottomLine.setVisibility(View.GONE);
        }


        // The top divider is hidden only on the first row, and the bottom one is shown only on the
        // last. E.g. with 3 orders, row 0 has no top line and row 2 has a bottom line.
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == activity.orders.size() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }

        // The listeners capture the position at bind time; if orders changes without a rebind, a
        // click acts on whichever order is now at that index.
        holder.itemView.setOnClickListener(new OrderDetailClickListener(this, position));
        holder.confirmLayout.setOnClickListener(new ServiceConfirmClickListener(this, position));
    }

    public MyOrderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
    }

}
