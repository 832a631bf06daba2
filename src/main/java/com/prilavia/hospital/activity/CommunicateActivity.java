/*
 * Edits a remark on a call. start passes an order code, a call id and any existing text, and
 * initData prefills the input. The title bar's "保存" item submits the remark, sending the user id,
 * code, call id and content through requestManager with a callback bound to this activity.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.request.CounselorAddSubmitRequest;

public class CommunicateActivity extends BaseActivity {

    private EditText contentInput;
    private String code, callId, content;

    public static void start(Activity activity, String code, String callId, String content) {
        activity.startActivity(new Intent(activity, CommunicateActivity.class)
                .putExtra("code", code)
                .putExtra("callid", callId)
                .putExtra("content", content));
    }

    /**
     * Sends the content field, not the live input, so onClick must copy the input into content
     * before calling this.
     */
    private void submitRemark() {
        requestManager.get(
                new CounselorAddSubmitRequest(this, ConfigPrefs.getInstance(this).getUserId(), code, callId, content),
                new CommunicateAddCallback(CommunicateActivity.this)
        );
    }

    @Override
    public void initViews() {
        contentInput = findView(R.id.et_communicate);
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("code");
        callId = getIntent().getStringExtra("callid");
        content = getIntent().getStringExtra("content");
        if (!AppUtils.isEmpty(content)) {
            contentInput.setText(content);
            // The cursor is placed at the end so edits continue the existing remark.
            contentInput.setSelection(content.length());
        }
    }

    @Override
    public String getTitleText() {
        return "沟通情况备注";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communicate;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // The keyboard is hidden through AppUtils on both back and save paths before
                // anything else happens.
                AppUtils.hideKeyboardDelayed(this, contentInput);
                finish();
                break;
            case R.id.title_ritht_text:
                AppUtils.hideKeyboardDelayed(this, contentInput);
                // Refreshes content from the input; if AppUtils.isEmpty reports it empty, a toast
                // is shown and the method returns without sending a request.
                content = contentInput.getText().toString();
                if (AppUtils.isEmpty(content)) {
                    AppUtils.showToast("请填写备注");
                    return;
                }
                submitRemark();
                break;
        }
    }

    @Override
    public String getRightText() {
        return "保存";
    }

}
