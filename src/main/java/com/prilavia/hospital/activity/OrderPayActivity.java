/*
 * Shows an order passed in by intent, lets the user pick one of two payment rows and requests
 * payment for it while a one-hour countdown runs. start() stores the AddOrderInfo under
 * "orderinfo", and initData() reads it back, fills the labels, posts CountdownRunnable on the
 * handler and registers a receiver for "pay_success" and "pay_fail". Tapping tv_pay sends
 * OrdersPayRequest with the order number and the current payType, and PayResponseHandler receives
 * this activity. onDestroy() removes the pending countdown and unregisters the receiver, so both
 * must first have been set up by initData().
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.AddOrderInfo;
import com.prilavia.hospital.request.OrdersPayRequest;

public class OrderPayActivity extends BaseActivity {
    private TextView payMoneyText;
    private TextView priceText;
    private TextView typeText;
    private TextView orderNumText;
    private TextView payButton;
    private LinearLayout wechatLayout;
    private LinearLayout aliLayout;
    private ImageView wechatIcon;
    private ImageView aliIcon;
    AddOrderInfo orderInfo;
    /**
     * Payment code sent with the request. It starts as the same value the ll_wechat row sets, so
     * paying without tapping either row uses that code.
     */
    String payType = "1310";
    TextView countdownText;
    /**
     * Epoch milliseconds at which the countdown ends, set once in initData().
     */
    long deadline;
    Handler handler = new Handler();
    private CountdownRunnable countdownTask;
    private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);

    public static void start(Activity from, AddOrderInfo orderInfo) {
        Intent intent = new Intent(from, OrderPayActivity.class);
        intent.putExtra("orderinfo", orderInfo);
        from.startActivity(intent);
    }

    /**
     * Shows the progress dialog before the GET call starts. It reads orderInfo, so it only works
     * after initData() has run.
     */
    private void requestPay() {
        DialogUtils.showProgressDialog(activity);
        OrdersPayRequest request = new OrdersPayRequest(activity, orderInfo.order_no,payType);
        HttpManager.getInstance().get(request, new PayResponseHandler(this));
    }

    /**
     * Maps the model codes that PurchaseActivity assigns ("7", "8", "62", "9", "10", "3") to
     * display names. Any other code, or null, yields an empty string, and the spec label then
     * shows only its prefix.
     */
    public String getModelName(String model) {
        String modelName = "";
        if ("7".equals(model)) {
            modelName = "金百合";
        } else if ("8".equals(model)) {
            modelName = "珀金百合";
        } else if ("62".equals(model)) {
            modelName = "定制产品";
        } else if ("9".equals(model)) {
            modelName = "钻石百合";
        } else if ("10".equals(model)) {
            modelName = "红钻百合";
        }else if ("3".equals(model)){
            modelName = "深度定制服务";
        }
        return modelName;
    }

    @Override
    public void initViews() {
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
        priceText = (TextView) findViewById(R.id.tv_money);
        typeText = (TextView) findViewById(R.id.tv_type);
        payButton = (TextView) findViewById(R.id.tv_pay);
        wechatIcon = (ImageView) findViewById(R.id.iv_wechat);
        aliIcon = (ImageView) findViewById(R.id.iv_ali);
        wechatLayout = (LinearLayout) findViewById(R.id.ll_wechat);
        aliLayout = (LinearLayout) findViewById(R.id.ll_ali);
    }

    @Override
    public void initData() {
        // Requires the extra written by start(). Without it, orderInfo is null and the next line
        // throws.
        orderInfo = (AddOrderInfo) this.getIntent().getSerializableExtra("orderinfo");
        priceText.setText("¥ " + orderInfo.price);
        typeText.setText("规格：" + getModelName(orderInfo.model));
        orderNumText.setText("订单编号：" + orderInfo.order_no);
        // Replaces the handler built at field initialisation, so onDestroy() removes callbacks
        // from this instance, the one the countdown is posted on.
        handler = new Handler();
        countdownTask = new CountdownRunnable(this);
        //1小时倒计时
        deadline = System.currentTimeMillis() + 60 * 60 * 1000;
        handler.postDelayed(countdownTask, 1000);

        String untilStr = "应付金额：¥" + orderInfo.total_price;
        SpannableStringBuilder style = new SpannableStringBuilder(untilStr);
        // Colours everything after the full-width colon. The four-character label puts the colon
        // at index 4, so the span runs from index 5 to the end and covers the ¥ sign and the
        // amount.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6f32")), untilStr.indexOf("：") + 1, untilStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payMoneyText.setText(style);
        IntentFilter filter = new IntentFilter();
        filter.addAction("pay_success");
        filter.addAction("pay_fail");
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    public String getTitleText() {
        return "订单支付";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        aliLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each row shows its own check icon and hides the other one, so the visible icon
            // matches the payType just stored.
            case R.id.ll_wechat:
                wechatIcon.setVisibility(View.VISIBLE);
                aliIcon.setVisibility(View.GONE);
                payType = "1310";
                break;
            case R.id.ll_ali:
                aliIcon.setVisibility(View.VISIBLE);
                wechatIcon.setVisibility(View.GONE);
                payType = "12";
                break;
            case R.id.tv_pay:
                requestPay();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownTask);
        unregisterReceiver(payResultReceiver);
    }
}
