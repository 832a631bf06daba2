/*
 * Shows the details of a finished order. initViews reads the order number, finds the views, sets
 * the loading layout's type and immediately requests the order detail, and ConfirmFinishCallback
 * handles the reply. showOrderInfo renders whatever orderInfo holds, so the field must be set
 * before it is called.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.GetOrderNoteInfo;
import com.prilavia.hospital.request.GetOrderDetailRequest;
import com.prilavia.hospital.views.LoadingLayout;

public class ConfirmFinishActivity extends BaseActivity {

    private TextView orderNoView, priceView, serviceManView, timeView, serviceView, suggestView, ctimeView, commentView;
    public String orderNo;
    public GetOrderNoteInfo orderInfo;
    LoadingLayout loadingLayout;

    public static void start(Activity activity, String orderNo) {
        Intent intent = new Intent(activity, ConfirmFinishActivity.class);
        intent.putExtra("order_no", orderNo);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Read before requestOrderDetail below, which sends it.
        orderNo = getIntent().getExtras().getString("order_no");
        orderNoView = (TextView) findViewById(R.id.tv_order_no);
        priceView = (TextView) findViewById(R.id.tv_price);
        serviceManView = (TextView) findViewById(R.id.tv_service_man);
        timeView = (TextView) findViewById(R.id.tv_time);
        serviceView = (TextView) findViewById(R.id.tv_service);
        suggestView = (TextView) findViewById(R.id.tv_suggest);
        ctimeView = (TextView) findViewById(R.id.tv_ctime);
        commentView = (TextView) findViewById(R.id.tv_comment);

        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);
        loadingLayout.setLoadingType(1);
        // The request starts from initViews, before initData runs and before the title bar is
        // built.
        requestOrderDetail();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return "服务已完结";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_finish;
    }

    public void requestOrderDetail() {
        HttpManager.getInstance().get(
                new GetOrderDetailRequest(activity, orderNo),
                new ConfirmFinishCallback(ConfirmFinishActivity.this)
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Requires orderInfo to be non-null. The price gets a 元 suffix, and the period is start and
     * end joined by a hyphen: a start of "9:00" and an end of "10:00" give "9:00-10:00".
     */
    public void showOrderInfo() {
        orderNoView.setText(orderInfo.order_no);
        priceView.setText(orderInfo.price + "元");
        serviceManView.setText(orderInfo.service_man);
        timeView.setText(orderInfo.startdate + "-" + orderInfo.enddate);
        serviceView.setText(orderInfo.service);
        suggestView.setText(orderInfo.suggest);
        ctimeView.setText("确认时间：" + orderInfo.ctime);
        // Comment code "1" maps to 满意 and "2" to 尚可; anything else, null included, gets 一般.
        if ("1".equals(orderInfo.comment)) {
            commentView.setText("评价：满意");
        } else if ("2".equals(orderInfo.comment)) {
            commentView.setText("评价：尚可");
        } else {
            commentView.setText("评价：一般");
        }
    }

}
