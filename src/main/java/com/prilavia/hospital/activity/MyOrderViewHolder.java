/*
 * Holds the views of one item_my_order row. They are looked up by id once, in the constructor, so
 * MyOrderAdapter can fill them on every bind without calling findViewById again. The fields are
 * package-visible so the adapter writes to them directly. Each cast assumes the layout holds a
 * view of exactly that type under each id; otherwise the lookup returns null or the cast throws.
 */
package com.prilavia.hospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

public class MyOrderViewHolder extends RecyclerView.ViewHolder {
    TextView orderName;
    TextView orderTime;
    TextView totalPrice;
    TextView realPrice;
    TextView detailName;
    TextView detailLabel;
    TextView detailIntro;

    RoundedImageView expertImage;
    ImageView topLine;
    ImageView bottomLine;

    TextView statusView;
    TextView orderNumber;
    TextView confirmButton;
    LinearLayout confirmLayout;

    private final MyOrderAdapter adapter;

    /**
     * The view must be an inflated item_my_order layout; all lookups run once here, and the
     * adapter reference is stored alongside them.
     */
    public MyOrderViewHolder(MyOrderAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        orderName = (TextView) view.findViewById(R.id.tv_order_name);
        orderTime = (TextView) view.findViewById(R.id.tv_order_time);
        totalPrice = (TextView) view.findViewById(R.id.tv_order_totalprice);
        realPrice = (TextView) view.findViewById(R.id.tv_order_realprice);
        detailName = (TextView) view.findViewById(R.id.tv_detail_name);
        detailLabel = (TextView) view.findViewById(R.id.tv_detail_lable);
        detailIntro = (TextView) view.findViewById(R.id.tv_detail_introduce);

        expertImage = (RoundedImageView) view.findViewById(R.id.iv_expert);
        topLine = (ImageView) view.findViewById(R.id.iv_line);
        bottomLine = (ImageView) view.findViewById(R.id.iv_bottom_line);

        statusView = (TextView) view.findViewById(R.id.tv_order_status);
        orderNumber = (TextView) view.findViewById(R.id.tv_order_num);
        confirmButton = (TextView) view.findViewById(R.id.tv_order_confirm_service);
        confirmLayout = (LinearLayout) view.findViewById(R.id.ll_order_confirm_service);
    }
}
