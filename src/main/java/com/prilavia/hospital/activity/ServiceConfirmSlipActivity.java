/*
 * Shows a service completion slip for one order and lets the user confirm it with one of three
 * satisfaction levels. initViews reads "order_no" and at once requests the slip, with
 * ConfirmSlipCallback handling the reply. showOrderNote fills the text views from orderNote, so
 * orderNote has to be set before it runs. Tapping one of the three option rows sets rating to 1, 2
 * or 3 and switches the icons so only that option shows its pressed image. The finish button shows
 * a progress dialog and sends the order number with the rating.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.GetOrderNoteInfo;
import com.prilavia.hospital.request.GetOrderNoteRequest;
import com.prilavia.hospital.request.UpdateOrdersRequest;
import com.prilavia.hospital.views.LoadingLayout;

public class ServiceConfirmSlipActivity extends BaseActivity {

    public static void start(Activity activity, String orderNo) {
        Intent intent = new Intent(activity, ServiceConfirmSlipActivity.class);
        intent.putExtra("order_no", orderNo);
        activity.startActivity(intent);
    }

    public String orderNo;
    public GetOrderNoteInfo orderNote;
    /**
     * Defaults to 1, the first option, so finishing without tapping any option submits "1".
     */
    public int rating = 1;

    private TextView orderNoView, priceView, serviceManView, timeView, serviceView, suggestView, finishView;
    private LinearLayout satisfactionLayout, fairLayout, ordinaryLayout;
    private ImageView satisfactionIcon, fairIcon, ordinaryIcon;
    LoadingLayout loadingLayout;

    @Override
    public void initViews() {
        // getExtras() relies on the intent carrying extras, which start always does by putting
        // "order_no".
        orderNo = getIntent().getExtras().getString("order_no");
        orderNoView = (TextView) findViewById(R.id.tv_order_no);
        priceView = (TextView) findViewById(R.id.tv_price);
        serviceManView = (TextView) findViewById(R.id.tv_service_man);
        timeView = (TextView) findViewById(R.id.tv_time);
        serviceView = (TextView) findViewById(R.id.tv_service);
        suggestView = (TextView) findViewById(R.id.tv_suggest);
        satisfactionLayout = (LinearLayout) findViewById(R.id.ll_satisfaction);
        fairLayout = (LinearLayout) findViewById(R.id.ll_fair);
        ordinaryLayout = (LinearLayout) findViewById(R.id.ll_ordinary);
        satisfactionIcon = (ImageView) findViewById(R.id.iv_satisfaction);
        fairIcon = (ImageView) findViewById(R.id.iv_fair);
        ordinaryIcon = (ImageView) findViewById(R.id.iv_ordinary);
        finishView = (TextView) findViewById(R.id.tv_finish);
        loadingLayout= (LoadingLayout) findViewById(R.id.loadinglayout);
        loadingLayout.setLoadingType(1);
        // The request has to come after orderNo is read above, because requestOrderNote builds its
        // request from it.
        requestOrderNote();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return "服务完结确认单";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        satisfactionLayout.setOnClickListener(this);
        fairLayout.setOnClickListener(this);
        ordinaryLayout.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_confirm_slip;
    }

    /**
     * Requires orderNote to be non-null. The price gets a "元" suffix (300 becomes "300元"), and the
     * start and end dates are joined with "-".
     */
    public void showOrderNote() {
        orderNoView.setText(orderNote.order_no);
        priceView.setText(orderNote.price + "元");
        serviceManView.setText(orderNote.service_man);
        timeView.setText(orderNote.startdate + "-" + orderNote.enddate);
        serviceView.setText(orderNote.service);
        suggestView.setText(orderNote.suggest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_satisfaction:
                // Each branch gives the chosen option its _p image and the other two their _n
                // images, so exactly one option looks selected.
                rating = 1;
                satisfactionIcon.setImageResource(R.drawable.icon_satisfaction_p);
                fairIcon.setImageResource(R.drawable.icon_fair_n);
                ordinaryIcon.setImageResource(R.drawable.icon_ordinary_n);
                break;
            case R.id.ll_fair:
                rating = 2;
                satisfactionIcon.setImageResource(R.drawable.icon_satisfaction_n);
                fairIcon.setImageResource(R.drawable.icon_fair_p);
                ordinaryIcon.setImageResource(R.drawable.icon_ordinary_n);
                break;
            case R.id.ll_ordinary:
                rating = 3;
                satisfactionIcon.setImageResource(R.drawable.icon_satisfaction_n);
                fairIcon.setImageResource(R.drawable.icon_fair_n);
                ordinaryIcon.setImageResource(R.drawable.icon_ordinary_p);
                break;
            case R.id.tv_finish:
                // The progress dialog appears before the request is sent.
                DialogUtils.showProgressDialog(this);
                submitOrder();
                break;
        }
    }

    public void requestOrderNote() {
        HttpManager.getInstance().get(new GetOrderNoteRequest(activity, orderNo), new ConfirmSlipCallback(this));
    }

    public void submitOrder(){
        // Concatenating with "" turns the int rating into text, so 2 is sent as "2".
        HttpManager.getInstance().get(new UpdateOrdersRequest(activity,orderNo,rating+""),new ConfirmSubmitCallback(this));
    }
}
