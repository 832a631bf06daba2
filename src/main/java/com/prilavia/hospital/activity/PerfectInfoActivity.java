/*
 * Collects a nickname and a gender and posts them as a user update. The gender is kept in an int
 * field that the two icons toggle, and tv_finish validates the name before submitUserInfo() sends
 * UserUpdateRequest with LoginResponseHandler. initData() reads the optional invoke type and
 * registers PerfectInfoFinishReceiver for "login_finish". onDestroy() unregisters it, so the two
 * calls must stay paired.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.UserLoginInfo;
import com.prilavia.hospital.request.UserUpdateRequest;

public class PerfectInfoActivity extends BaseActivity {
    private EditText nameEdit;
    private ImageView manIcon;
    private ImageView womanIcon;
    private TextView finishText;
    /**
     * Holds 1 for the man icon and 0 for the woman icon. It starts at 1, so if the user never taps
     * an icon, "1" is submitted.
     */
    private int gender = 1;
    UserLoginInfo userInfo;
    private LinearLayout backLayout;
    private LinearLayout deleteLayout;
    /**
     * 调用来源；未传入时为 -1
     */
    int invokeType;

    /**
     * 打开完善信息页面
     *
     * @param from 发起跳转的页面
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, PerfectInfoActivity.class);
        from.startActivity(intent);
    }

    /**
     * 打开完善信息页面，并传入调用来源
     *
     * @param from 发起跳转的页面
     * @param type 调用来源
     */
    public static void startWithInvokeType(Activity from, int type) {
        Intent intent = new Intent(from, PerfectInfoActivity.class);
        intent.putExtra("invokeType", type);
        from.startActivity(intent);
    }

    @Override
    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_info_back);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_info_delete);
        nameEdit = (EditText) findViewById(R.id.et_info_name);
        manIcon = (ImageView) findViewById(R.id.iv_info_man);
        womanIcon = (ImageView) findViewById(R.id.iv_info_woman);
        finishText = (TextView) findViewById(R.id.tv_finish);
    }

    @Override
    public void initData() {
        // -1 marks the case where start() was used instead of startWithInvokeType().
        invokeType = getIntent().getIntExtra("invokeType", -1);
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_finish");
        registerReceiver(loginFinishReceiver, filter);
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        womanIcon.setOnClickListener(this);
        manIcon.setOnClickListener(this);
        finishText.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    /**
     * The name is sent as typed and untrimmed, while the check in onClick() trims it. The logo is
     * always sent as an empty string, and the request goes out by POST.
     */
    public void submitUserInfo() {
        String name = nameEdit.getText().toString();
        String sex = String.valueOf(gender);
        String logo = "";
        DialogUtils.showProgressDialog(activity);
        UserUpdateRequest request = new UserUpdateRequest(activity, name, sex, logo);
        HttpManager.getInstance().post(request, new LoginResponseHandler(PerfectInfoActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_info_back:
                finish();
                break;
            case R.id.ll_info_delete:
                nameEdit.setText("");
                break;
            case R.id.iv_info_man:
                gender = 1;
                manIcon.setImageResource(R.drawable.icon_man_p);
                womanIcon.setImageResource(R.drawable.icon_woman_n);
                break;
            case R.id.iv_info_woman:
                gender = 0;
                manIcon.setImageResource(R.drawable.icon_man_n);
                womanIcon.setImageResource(R.drawable.icon_woman_p);
                break;
            case R.id.tv_finish:
                // A name made only of spaces counts as empty, so the toast shows and nothing is
                // sent.
                if ("".equals(nameEdit.getText().toString().trim())) {
                    AppUtils.showToast("请输入用户昵称");
                    return;
                } else {
                    submitUserInfo();
                }
                break;
        }
    }

    /**
     * Field initialisers run when the activity is constructed, so this receiver exists before
     * initData() registers it, even though it is declared below the methods.
     */
    private BroadcastReceiver loginFinishReceiver = new PerfectInfoFinishReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginFinishReceiver);
    }
}
