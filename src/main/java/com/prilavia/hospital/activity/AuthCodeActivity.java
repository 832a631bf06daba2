/*
 * Collects a captcha for a phone number and either resends it or checks it against the server.
 * start puts the phone and flag into the intent. initViews shows the phone, initData registers a
 * receiver for the "login_finish" broadcast and starts a countdown thread, and setListeners reads
 * the flag. Clicks on resend or next call requestCaptcha or checkCaptcha. Each shows a progress
 * dialog and hands HttpManager a request plus a callback bound to this activity. The receiver and
 * countdown handler are created with the instance, and the receiver is unregistered in onDestroy.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.CaptchaRequest;
import com.prilavia.hospital.request.CheckRegisterCaptchaRequest;

/**
 * Captcha entry screen for the phone number passed to start. flag picks the captcha type, "1" or
 * "2", that is sent with each request.
 */
public class AuthCodeActivity extends BaseActivity {

    private LinearLayout deleteLayout, closeLayout;
    EditText captchaInput;
    private TextView captchaTextView, captchaNextView;
    TextView getAgainView;
    private String captcha;
    String registerPhone;
    int flag;
    /**
     * The keys "registerPhone" and "flag" must match the reads in initViews and setListeners; flag
     * travels as an int extra.
     */
    public static void start(Activity activity, String registerPhone, int flag) {
        Intent intent = new Intent(activity, AuthCodeActivity.class);
        intent.putExtra("registerPhone", registerPhone);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    /**
     * 获取验证码
     */
    public void requestCaptcha(Activity context, String mobile, final String type) {
        // Shows the dialog on the inherited activity field, which BaseActivity.onCreate sets to
        // this screen; AuthCodeCallback receives the reply.
        DialogUtils.showProgressDialog(activity);
        HttpManager.getInstance().get(
                new CaptchaRequest(activity, mobile, type),
                new AuthCodeCallback(AuthCodeActivity.this)
        );
    }



    /**
     * 校验验证码
     */
    public void checkCaptcha(final Activity activity, final String mobile, final String captcha, String type) {
        // Same pattern as requestCaptcha: the request carries mobile, captcha and type, and
        // SetPasswordCallback handles the reply.
        DialogUtils.showProgressDialog(this.activity);
        HttpManager.getInstance().get(
                new CheckRegisterCaptchaRequest(this.activity, mobile, captcha, type),
                new SetPasswordCallback(AuthCodeActivity.this)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    public void initViews() {
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        captchaTextView = (TextView) findViewById(R.id.tv_captcha_text);
        captchaNextView = (TextView) findViewById(R.id.tv_captcha_next);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_captcha_delete);
        closeLayout = (LinearLayout) findViewById(R.id.ll_captcha_close);
        getAgainView = (TextView) findViewById(R.id.tv_get_again);
        // getExtras() is non-null here only when the launching intent carried extras, as start
        // always does.
        registerPhone = getIntent().getExtras().getString("registerPhone");
        captchaTextView.setText("验证码已发送至手机 " + registerPhone);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_finish");
        // Registered here and unregistered in onDestroy, so the two must stay paired;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(loginFinishReceiver, filter);
        // Each call starts a new CountdownThread bound to this activity.
        startCountdown();
    }

    @Override
    public void setListeners() {
        captchaNextView.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        captchaTextView.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        getAgainView.setOnClickListener(this);
        // Read after initData but before any click can arrive; a missing extra gives 0, and then
        // neither resend nor next sends anything.
        flag = getIntent().getIntExtra("flag",0);
    }

    public void startCountdown() {
        new CountdownThread(this).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /*关闭界面*/
            case R.id.ll_captcha_close:
                finish();
                break;
            /*删除验证码*/
            case R.id.ll_captcha_delete:
                captchaInput.setText("");
                break;
            /*重新获取验证码*/
            case R.id.tv_get_again:

                // Only flags 1 and 2 send a request; any other value falls through without
                // feedback.
                if (flag == 1){
                    requestCaptcha(activity, registerPhone, "1");
                }else if (flag == 2){
                    requestCaptcha(activity, registerPhone, "2");
                }
                break;
            /*下一步*/
            case R.id.tv_captcha_next:
                // The trimmed input drives the checks: empty input shows one toast and fewer than
                // 6 characters another, so "12345" is rejected while "123456" or anything longer
                // is sent.
                captcha = captchaInput.getText().toString().trim();
                if ("".equals(captchaInput.getText().toString().trim())) {
                    AppUtils.showToast("请输入验证码");
                } else {
                    if (captcha.length() < 6) {
                        AppUtils.showToast("验证码位数有误");
                    } else {
                        if (flag == 1){
                            checkCaptcha(activity, registerPhone, captcha, "1");
                        }else if (flag == 2){
                            checkCaptcha(activity, registerPhone, captcha, "2");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run when the instance is built, so the receiver and handler already exist
     * when onCreate calls initData.
     */
    private BroadcastReceiver loginFinishReceiver = new AuthCodeFinishReceiver(AuthCodeActivity.this);

    Handler handler = new CountdownHandler(AuthCodeActivity.this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginFinishReceiver);
    }
}
