/*
 * Collects a phone number, checks it locally, and requests a verification code with type "2",
 * showing a progress dialog while the request runs. The response goes to AuthCodeRequestCallback,
 * which receives this activity. A receiver for the "login_finish" broadcast is registered in
 * initData and unregistered in onDestroy, and such broadcasts are handed to
 * ForgetPasswordFinishReceiver.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.CaptchaRequest;
import com.prilavia.hospital.views.PhoneNumberTextWatcher;

public class ForgetPasswordActivity extends BaseActivity {
    private LinearLayout backLayout;
    private EditText phoneEdit;
    private TextView nextText;
    private LinearLayout deleteLayout;
    String phone;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 请求验证码接口
     *
     * @param activity 上下文
     * @param phone    手机号
     * @param type     请求类型，忘记密码为2
     */
    public void requestCaptcha(Activity activity, String phone, String type) {
        // Both the dialog and the request use the inherited activity field, not the activity
        // parameter.
        DialogUtils.showProgressDialog(this.activity);
        CaptchaRequest captchaRequest = new CaptchaRequest(this.activity, phone, type);
        HttpManager.getInstance().get(captchaRequest, new AuthCodeRequestCallback(ForgetPasswordActivity.this));
    }

    @Override
    public void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_forget_phone);
        phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(phoneEdit));
        deleteLayout = (LinearLayout) findViewById(R.id.ll_forget_delete);
        backLayout = (LinearLayout) findViewById(R.id.ll_forget_back);
        nextText = (TextView) findViewById(R.id.tv_forget_next);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_finish");
        registerReceiver(loginFinishReceiver, filter);
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Created when the activity is constructed, so it already exists when initData registers it.
     */
    private BroadcastReceiver loginFinishReceiver = new ForgetPasswordFinishReceiver(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_forget_back:
                finish();
                break;
            case R.id.ll_forget_delete:
                phoneEdit.setText("");
                break;
            case R.id.tv_forget_next:
                // Hyphens are stripped from the stored number, but the checks below still look at
                // the displayed text with its hyphens: an entry shown as 138-1234-5678 has 13
                // characters, passes, and is sent as 13812345678.
                phone = phoneEdit.getText().toString().trim().replaceAll("-","");
                if ("".equals(phoneEdit.getText().toString().trim())) {
                    AppUtils.showToast("请输入手机号");
                } else if (phoneEdit.length() < 13) {
                    AppUtils.showToast("手机号位数不对请重新输入");
                } else {
                    requestCaptcha(activity, phone, "2");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in initData; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(loginFinishReceiver);
    }
}
