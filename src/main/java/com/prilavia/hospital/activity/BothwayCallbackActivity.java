/*
 * Shows an order's details and lets the counselor confirm a call-back booking. start packs six
 * strings into the intent, initViews reads them and looks up the views, and initData fills the
 * views and prefills the counselor's phone with the stored mobile. setListeners attaches a time
 * listener and a create-order listener, both bound to this activity. addDial then sends the
 * booking with a callback that receives the server reply. Only the back item of the title bar is
 * shown, so onClick handles just that one.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.CounselorAdddialRequest;

public class BothwayCallbackActivity extends BaseActivity {

    private String orderCode, orderName, serverName, userName, sex, mobile;
    private TextView orderCodeView, orderNameView, serverNameView, userNameView, sexView, mobileView;
    private EditText counselorMobileInput;
    private TextView createOrderView;
    public String callId;
    TextView broadcastTimeView;

    /**
     * Keys must match those read in initViews. serverName is stored as "servername" and userName as
     * "name".
     */
    public static void start(Activity activity, String code, String name, String serverName, String userName, String sex, String mobile) {
        Intent intent = new Intent(activity, BothwayCallbackActivity.class);
        intent.putExtra("ordercode", code);
        intent.putExtra("oname", name);
        intent.putExtra("servername", serverName);
        intent.putExtra("name", userName);
        intent.putExtra("sex", sex);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        orderCode = getIntent().getExtras().getString("ordercode");
        orderName = getIntent().getExtras().getString("oname");
        serverName = getIntent().getExtras().getString("servername");
        userName = getIntent().getExtras().getString("name");
        sex = getIntent().getExtras().getString("sex");
        mobile = getIntent().getExtras().getString("mobile");

        orderCodeView = (TextView) findViewById(R.id.tv_ordercode);
        orderNameView = (TextView) findViewById(R.id.tv_oname);
        serverNameView = (TextView) findViewById(R.id.tv_servername);
        userNameView = (TextView) findViewById(R.id.tv_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        mobileView = (TextView) findViewById(R.id.tv_mobile);
        counselorMobileInput = (EditText) findViewById(R.id.ed_counselor_moblie);
        broadcastTimeView = (TextView) findViewById(R.id.tv_broadcast_time);
    }

    @Override
    public void initData() {
        orderCodeView.setText("订单编号：" + orderCode);
        orderNameView.setText(orderName);
        serverNameView.setText(serverName);
        userNameView.setText(userName);
        sexView.setText(sex);
        mobileView.setText(mobile);
        // Prefilled from stored prefs; the cursor then moves to the end so typing appends to the
        // number.
        counselorMobileInput.setText(ConfigPrefs.getInstance(activity).getMobile());
        Editable etext = counselorMobileInput.getText();
        Selection.setSelection(etext, etext.length());
        // Looked up here rather than in initViews, which still works because setListeners runs
        // next and needs it non-null.
        createOrderView = (TextView) findViewById(R.id.tv_create_order);
    }

    @Override
    public String getTitleText() {
        return "预约电话";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        BothwayTimeClickListener listener = new BothwayTimeClickListener(BothwayCallbackActivity.this);
       broadcastTimeView.setOnClickListener(listener);
        /*创建回拨单*/
       createOrderView.setOnClickListener(new BothwayCreateOrderClickListener(BothwayCallbackActivity.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bothway_callback;
    }

    /**
     * Sends the stored user id, the counselor number as typed, the customer mobile, callId and the
     * order code. callId goes out as it stands when this runs, since this class never assigns it.
     */
    public void addDial() {
        /*确认预约回拨*/
        HttpManager.getInstance().get(new CounselorAdddialRequest(activity, ConfigPrefs.getInstance(activity).getUserId(), counselorMobileInput.getText().toString(),
                mobile, callId, orderCode), new BothwayOrderCallback(BothwayCallbackActivity.this));
    }

    @Override
    public void onClick(View view) {
        // Only title_back needs handling: the other title items stay hidden because their hooks
        // keep the null and 0 defaults.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

}
