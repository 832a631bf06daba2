/*
 * First sign-up step: the user enters a phone number, and tv_register_next validates it and
 * requests a captcha. The request is a CaptchaRequest of type "1", handled by
 * RegisterResponseHandler. A PhoneNumberTextWatcher is attached to the field, and hyphens are
 * stripped from the number before it is sent. RegisterLoginFinishReceiver is registered for
 * "login_finish" in initData() and unregistered in onDestroy(), so those two calls must stay
 * paired.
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

public class RegisterActivity extends BaseActivity {
    private EditText phoneEdit;
    private TextView nextText;
    private LinearLayout deleteLayout;
    private LinearLayout backLayout;
    private LinearLayout loginLayout;
    String phone;
    public static void start(Activity from){
        Intent intent = new Intent(from,RegisterActivity.class);
        from.startActivity(intent);
    }

    /**
     * Uses the activity field for both the progress dialog and the request. The dialog is shown
     * before the GET call starts.
     */
    public void requestCaptcha(Activity activity, String phone, String type) {
        DialogUtils.showProgressDialog(this.activity);
        CaptchaRequest request = new CaptchaRequest(this.activity, phone, type);
        HttpManager.getInstance().get(request, new RegisterResponseHandler(RegisterActivity.this));
    }

    @Override
    public void initViews() {
        nextText = (TextView) findView(R.id.tv_register_next);
        deleteLayout = (LinearLayout) findView(R.id.ll_register_delete);
        phoneEdit = (EditText) findView(R.id.et_register_phone);
        phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(phoneEdit));
        backLayout = (LinearLayout) findView(R.id.ll_register_back);
        loginLayout = (LinearLayout) findView(R.id.ll_register_login);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_finish");
        registerReceiver(loginFinishReceiver, filter);
    }

    @Override
    public void setListeners() {
        nextText.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    private BroadcastReceiver loginFinishReceiver = new RegisterLoginFinishReceiver(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_next:
                // Hyphens are removed from the number for the request, but both checks below use
                // the raw text of the field.
                phone = phoneEdit.getText().toString().trim().replaceAll("-", "");
                if ("".equals(phoneEdit.getText().toString().trim())) {
                    AppUtils.showToast("请输入手机号");
                    return;
                } else if (phoneEdit.length() < 13) {
                    AppUtils.showToast("手机号位数不对请重新输入");
                    return;
                } else {
                    requestCaptcha(activity, phone, "1");
                }
                break;
            case R.id.ll_register_delete:
                phoneEdit.setText("");
                break;
            case R.id.ll_register_back:
                finish();
                break;
            // Going to login just closes this screen, the same as the back row.
            case R.id.ll_register_login:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginFinishReceiver);
    }
}
