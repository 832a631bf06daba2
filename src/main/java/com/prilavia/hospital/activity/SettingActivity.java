/*
 * Settings menu that shows the app version and sends taps to logout, profile editing, a web page
 * or an update check. Logout first opens a confirmation dialog, and LogoutDialogListener receives
 * the user's choice. The update check shows a progress dialog and then sends CheckUpdateRequest,
 * with CheckUpdateCallback handling the reply.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.request.CheckUpdateRequest;

public class SettingActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    private TextView quitView, versionView;
    private LinearLayout editInfoLayout, lawLayout, checkLayout;

    @Override
    public void initViews() {
        quitView = (TextView) findViewById(R.id.tv_setting_quit);
        versionView = (TextView) findViewById(R.id.tv_setting_version);
        editInfoLayout = (LinearLayout) findViewById(R.id.ll_setting_editinfo);
        lawLayout = (LinearLayout) findViewById(R.id.ll_setting_law);
        checkLayout = (LinearLayout) findViewById(R.id.ll_setting_check);
    }

    @Override
    public void initData() {
        // The version name shown comes from AppUtils.getVersionName for this context.
        versionView.setText(AppUtils.getVersionName(this));
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        quitView.setOnClickListener(this);
        editInfoLayout.setOnClickListener(this);
        lawLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_setting_quit:
                DialogUtils.showAlertDialog(this, "确定退出？", "", "确定",
                        "取消", new LogoutDialogListener(this));
                break;
            case R.id.ll_setting_editinfo:
                PerfectInfoActivity.startWithInvokeType(this,1);
                break;
            case R.id.ll_setting_law:
                // Opens a fixed web page in WebViewActivity.
                WebViewActivity.start(this, "http://app.example/other/fuwuhetong.html");
                break;
            case R.id.ll_setting_check:
                // The progress dialog is shown before the update request goes out.
                DialogUtils.showProgressDialog(this);
                requestManager.get(new CheckUpdateRequest(this), new CheckUpdateCallback(this));
                break;
        }
    }
}
