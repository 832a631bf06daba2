/*
 * Validates a phone number and password, shows a progress dialog, then posts a login request whose
 * response goes to LoginCallback with this activity. The shared onClick handler covers login,
 * back, clearing the phone field, toggling password visibility and opening password recovery. The
 * phone field is formatted by PhoneNumberTextWatcher, and phone holds the hyphen-free number only
 * after a tap passes every check, so login must run after that assignment. A "login_finish"
 * receiver is registered in initData and removed in onDestroy.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.UserLoginInfo;
import com.prilavia.hospital.request.UserLoginRequest;
import com.prilavia.hospital.views.PhoneNumberTextWatcher;

public class LoginActivity extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView loginText;
    private LinearLayout lookPasswordLayout;
    private EditText passwordEdit;
    /**
     * Starts false to match a masked password and flips on each tap of the eye control.
     */
    private boolean passwordVisible = false;
    private ImageView lookIcon;
    private EditText phoneEdit;
    private LinearLayout clearPhoneLayout;
    String phone;
    private TextView forgetPasswordText;
    UserLoginInfo loginInfo;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        lookPasswordLayout = (LinearLayout) findViewById(R.id.ll_login_look);
        passwordEdit = (EditText) findViewById(R.id.et_login_password);
        phoneEdit = (EditText) findViewById(R.id.et_login_phone);
        clearPhoneLayout = (LinearLayout) findViewById(R.id.ll_login_delete);
        forgetPasswordText = (TextView) findViewById(R.id.tv_forget_password);
        lookIcon = (ImageView) findViewById(R.id.iv_login_look);
        phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(phoneEdit));
        loginText = (TextView) findViewById(R.id.tv_login);
        backLayout = (RelativeLayout) findViewById(R.id.login_back);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_finish");
        registerReceiver(loginFinishReceiver, filter);
    }

    @Override
    public void setListeners() {
        lookPasswordLayout.setOnClickListener(this);
        clearPhoneLayout.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public void login() {
        DialogUtils.showProgressDialog(activity);
        // The password is read from the field at call time and trimmed, while the phone comes from
        // the field set in onClick.
        UserLoginRequest userLoginRequest = new UserLoginRequest(activity, phone, passwordEdit.getText().toString().trim());
        HttpManager.getInstance().post(userLoginRequest, new LoginCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty phone, phone text under 13 characters counting separators, empty password,
                // then password under 6 characters. Only when all of them pass is phone assigned
                // and login started.
                if ("".equals(phoneEdit.getText().toString().trim())) {
                    AppUtils.showToast("请输入手机号");
                } else if (phoneEdit.length() < 13) {
                    AppUtils.showToast("手机号位数不对请重新输入");
                } else if ("".equals(passwordEdit.getText().toString().trim())) {
                    AppUtils.showToast("请输入密码");
                } else if (passwordEdit.length() < 6) {
                    AppUtils.showToast("密码为6-16位字母/数字");
                } else {
                    phone = phoneEdit.getText().toString().trim().replaceAll("-", "");
                    login();
                }
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.ll_login_delete:
                phoneEdit.setText("");
                break;
            case R.id.ll_login_look:
                // Changing the input type switches masking on or off, and the icon is swapped in
                // the same branch so it matches passwordVisible.
                if (passwordVisible) {
                    passwordVisible = false;
                    lookIcon.setImageResource(R.drawable.icon_look_n);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordVisible = true;
                    lookIcon.setImageResource(R.drawable.icon_look_p);
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_forget_password:
                ForgetPasswordActivity.start(activity);
                break;
        }
    }


    /**
     * Initialized at construction so it is ready before initData registers it; the same instance
     * must be passed to unregisterReceiver.
     */
    private BroadcastReceiver loginFinishReceiver = new LoginFinishReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginFinishReceiver);
    }
}
