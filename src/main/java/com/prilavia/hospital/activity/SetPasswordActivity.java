/*
 * One password-entry step serves both registration (flag 1) and password reset (flag 2), with the
 * phone number and captcha carried in from the previous screen. flag sets the heading and button
 * text and decides which request the finish button posts. A receiver for the "login_finish"
 * broadcast is registered in initData and removed in onDestroy. The eye toggle switches the input
 * type between hidden and visible password.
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
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.UserRegisterRequest;
import com.prilavia.hospital.request.UserResetpwdRequest;

public class SetPasswordActivity extends BaseActivity {

    public static void start(Activity activity, int flag, String registerPhone, String captcha) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("registerPhone", registerPhone);
        intent.putExtra("captcha", captcha);
        activity.startActivity(intent);
    }

    /**
     * Registered in initData and unregistered in onDestroy. Those two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    private BroadcastReceiver loginFinishReceiver = new SetPasswordFinishReceiver(this);
    private LinearLayout lookLayout, backLayout;
    private ImageView lookIcon;
    private EditText passwordEdit;
    private boolean passwordVisible = false;
    private TextView flagView, finishView;
    private int flag;
    String registerPhone;
    private String captcha;

    @Override
    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_set_back);
        // A missing flag defaults to 0. That value gets the reset texts, but the finish button
        // then posts nothing, since only 1 and 2 are handled.
        flag = getIntent().getIntExtra("flag", 0);
        registerPhone = getIntent().getExtras().getString("registerPhone");
        captcha = getIntent().getExtras().getString("captcha");
        lookLayout = (LinearLayout) findViewById(R.id.ll_set_look);
        lookIcon = (ImageView) findViewById(R.id.iv_set_look);
        passwordEdit = (EditText) findViewById(R.id.et_set_password);
        flagView = (TextView) findViewById(R.id.tv_flag);
        finishView = (TextView) findViewById(R.id.tv_finish);
        if (flag == 1) {
            flagView.setText("设置密码");
            finishView.setText("下一步");
        } else {
            flagView.setText("重置密码");
            finishView.setText("完成");
        }
    }


    @Override
    public void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_finish");
        registerReceiver(loginFinishReceiver, intentFilter);
    }

    @Override
    public void setListeners() {
        lookLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_set_look:
                if (passwordVisible) {
                    lookIcon.setImageResource(R.drawable.icon_look_n);
                    passwordVisible = false;
                    // hidden password input
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    lookIcon.setImageResource(R.drawable.icon_look_p);
                    passwordVisible = true;
                    // visible password input
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_finish:
                // The emptiness test trims, so input of only spaces counts as empty. The length
                // check below counts raw characters, so at least six are required.
                if ("".equals(passwordEdit.getText().toString().trim())) {
                    AppUtils.showToast("请输入密码");
                } else if (passwordEdit.length() < 6) {
                    AppUtils.showToast("密码为6-16位字母/数字");
                } else {
                    if (flag == 1) {
                        DialogUtils.showProgressDialog(activity);
                        // The password is sent as typed, without trimming, together with the phone
                        // number and captcha from the intent.
                        HttpManager.getInstance().post(new UserRegisterRequest(activity, registerPhone, passwordEdit.getText().toString(), captcha), new SetPasswordLoginCallback(this));
                    } else if (flag == 2) {
                        DialogUtils.showProgressDialog(activity);
                        HttpManager.getInstance().post(new UserResetpwdRequest(activity, registerPhone, passwordEdit.getText().toString(), captcha), new ResetPasswordCallback(this));
                    }
                }
                break;
            case R.id.ll_set_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in initData.
        unregisterReceiver(loginFinishReceiver);
    }
}
