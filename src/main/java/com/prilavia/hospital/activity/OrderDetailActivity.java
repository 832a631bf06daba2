/*
 * Shows one order's details, fetched by the order code that start passes under the extra
 * "ordercode". initData reads that code before requestOrderInfo sends it, and
 * OrderDetailResponseHandler receives this activity. bindInfo copies the fields into text views
 * and hides the counsel, emotional and contract rows whose values are empty. The loading layout
 * starts in type 1, and its retry listener also receives this activity.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.model.OrderDetailInfo;
import com.prilavia.hospital.request.OrderInfoRequest;
import com.prilavia.hospital.views.LoadingLayout;

public class OrderDetailActivity extends BaseActivity {
    /**
     * The order code is the only input; without it initData reads null, and that null is sent in
     * the request.
     */
    public static void start(Activity activity, String orderCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class).putExtra("ordercode", orderCode);
        activity.startActivity(intent);
    }

    private RelativeLayout counselLayout;
    private RelativeLayout emotionalLayout;
    private RelativeLayout contractLayout;
    private TextView orderNumText;
    private TextView nameText;
    private TextView timeText;
    private TextView totalPriceText;
    private TextView paidText;
    private TextView contractTimeText;
    private TextView payTypeText;
    LoadingLayout loadingLayout;
    private String orderCode;
    private TextView counselText;
    private TextView emotionalText;

    /**
     * Reads orderCode at call time, so initData must set it first.
     */
    final void requestOrderInfo() {
        OrderInfoRequest orderInfoRequest = new OrderInfoRequest(this, orderCode);
        requestManager.get(orderInfoRequest, new OrderDetailResponseHandler(this));
    }

    /**
     * Sets the basic fields unconditionally, then decides each optional row with AppUtils.isEmpty.
     * A non-empty value shows the row and fills its text, and an empty one hides the row with GONE
     * so it takes no space. For example, an order with a name but empty tname and contracttime
     * shows only the counsel row.
     */
    void bindInfo(OrderDetailInfo detailInfo) {
        orderNumText.setText(detailInfo.ordercode);
        nameText.setText(detailInfo.model);
        timeText.setText(detailInfo.addtime);
        totalPriceText.setText(detailInfo.total_price);
        paidText.setText(detailInfo.price);
        payTypeText.setText(detailInfo.paytpey);
        counselText.setText(detailInfo.name);

        if (!AppUtils.isEmpty(detailInfo.name)) {
            counselLayout.setVisibility(View.VISIBLE);
            counselText.setText(detailInfo.name);
        } else {
            counselLayout.setVisibility(View.GONE);
        }

        if (!AppUtils.isEmpty(detailInfo.tname)) {
            emotionalLayout.setVisibility(View.VISIBLE);
            emotionalText.setText(detailInfo.tname);
        } else {
            emotionalLayout.setVisibility(View.GONE);
        }

        if(!AppUtils.isEmpty(detailInfo.contracttime)) {
            contractLayout.setVisibility(View.VISIBLE);
            contractTimeText.setText(detailInfo.contracttime);
        } else {
            contractLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        nameText = (TextView) findViewById(R.id.tv_order_name);
        timeText = (TextView) findViewById(R.id.tv_order_time);
        totalPriceText = (TextView) findViewById(R.id.tv_order_totalprice);
        paidText = (TextView) findViewById(R.id.tv_order_paid);
        contractTimeText = (TextView) findViewById(R.id.tv_order_contract_time);
        payTypeText = (TextView) findViewById(R.id.tv_order_paytype);

        counselText = (TextView) findViewById(R.id.tv_order_counsel);
        emotionalText = (TextView) findViewById(R.id.tv_order_emotional);

        contractTimeText = (TextView) findViewById(R.id.tv_order_contract_time);
        contractLayout = (RelativeLayout) findViewById(R.id.rl_order_contract_time);
        emotionalLayout = (RelativeLayout) findViewById(R.id.rl_order_emotional);
        counselLayout = (RelativeLayout) findViewById(R.id.rl_order_counsel);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);


    }

    @Override
    public void initData() {
        orderCode = getIntent().getStringExtra("ordercode");
        // Type 1 is set before the request starts, so the layout is already in that mode.
        loadingLayout.setLoadingType(1);
        requestOrderInfo();
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        loadingLayout.setOnErrorListener(new OrderDetailRetryListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Only the title back id is handled; any other id falls through and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
