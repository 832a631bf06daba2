/*
 * Variant of the expert profile with a countdown banner and an inline question box. start passes
 * pid and a time value. initData starts the countdown before requesting the details, so the banner
 * appears without waiting for the network. If the time is above zero, the banner is shown and
 * LimitTimeCountdownTask is posted one second later on handler; otherwise the banner is hidden.
 * LimitTimeDetailCallback receives the response and bindData fills the views. submitQuestion sends
 * the user id, pid and typed text, or shows a toast when nothing was typed.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.request.EmotionAddSubmitRequest;
import com.prilavia.hospital.request.EmotionDetailRequest;
import com.prilavia.hospital.views.LoadingLayout;

/**
 * 专家详情页面
 */
public class ExpertLimitTimeDetailActivity extends BaseActivity {

    public static void start(Activity activity, String pid, long time) {
        activity.startActivity(new Intent(activity, ExpertLimitTimeDetailActivity.class)
                .putExtra("pid", pid)
                .putExtra("time", time));
    }

    LinearLayout limitTimeLayout;
    TextView limitTimeView;
    private ImageView photoView;
    private TextView nameView;
    private TextView zixunNumView;
    private TextView labelView;
    private TextView introduceView;
    private TextView describeView;
    private TextView tiwenView;
    private EditText questionEdit;
    private ImageView backView;
    ScrollView scrollView;
    LoadingLayout loadingLayout;
    private String pid;
    ExpertDetailInfo detailInfo;
    /**
     * Defaults to 0 when the intent carries no "time" extra, which hides the countdown banner.
     */
    long limitTime;
    /**
     * Created when the activity is constructed on the main thread, so tasks posted to it run on
     * the UI thread.
     */
    Handler handler = new Handler();

    private void startCountdown() {
        //显示倒计时时间
        if (limitTime > 0) {
            limitTimeLayout.setVisibility(View.VISIBLE);
            handler.postDelayed(new LimitTimeCountdownTask(this), 1000);
        } else {
            limitTimeLayout.setVisibility(View.GONE);

        }
    }

    /**
     * 请求专家详情
     */
    private void requestDetail() {
        requestManager.get(new EmotionDetailRequest(this, pid),
                new LimitTimeDetailCallback(this));
    }

    /**
     * 根据得到的数据绑定控件
     */
    final void bindData() {
        // detailInfo must be set before this runs. Unlike the other profile screen, the name here
        // has no prefix and the count ends with its own suffix.
        config.load(this, detailInfo.img, photoView);
        nameView.setText(detailInfo.name);
        zixunNumView.setText(detailInfo.people + "咨询");
        describeView.setText(detailInfo.about);
        introduceView.setText(detailInfo.title);
        // Same join as the other profile screen: for example, ["A","B"] becomes "A  |  B", and an
        // empty list leaves an empty label.
        if (detailInfo.specialty != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < detailInfo.specialty.size(); i++) {
                buffer.append(detailInfo.specialty.get(i));
                if (i != detailInfo.specialty.size() - 1) {
                    buffer.append("  |  ");
                }
            }
            labelView.setText(buffer.toString());
        }

    }

    /**
     * 提交问题
     */
    private void submitQuestion() {
        // Submits only when the box has non-empty text; otherwise a toast asks the user to
        // describe the problem and no request is sent.
        if (questionEdit.getText() != null && !AppUtils.isEmpty(questionEdit.getText().toString())) {
            requestManager.get(new EmotionAddSubmitRequest(this, ConfigPrefs.getInstance(this).getUserId(), pid,
                    questionEdit.getText().toString()), new LimitTimeSubmitCallback(this));
        } else {
            AppUtils.showToast("请描述您遇到的问题！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_limittime_detail;
    }

    @Override
    public void initViews() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        photoView = (ImageView) findViewById(R.id.iv_detail_photo);
        zixunNumView = (TextView) findViewById(R.id.tv_detail_zixunnum);
        labelView = (TextView) findViewById(R.id.tv_detail_lable);
        introduceView = (TextView) findViewById(R.id.tv_detail_introduce);
        describeView = (TextView) findViewById(R.id.tv_detail_describe);
        questionEdit = (EditText) findViewById(R.id.et_detail_question);
        tiwenView = (TextView) findViewById(R.id.tv_detail_tiwen);
        nameView = (TextView) findViewById(R.id.tv_detail_name);
        backView = (ImageView) findViewById(R.id.iv_detail_back);
        scrollView = findView(R.id.scrollView);
        limitTimeView = findView(R.id.tv_limit_time);
        limitTimeLayout = findView(R.id.ll_limit_time);
    }

    @Override
    public void initData() {
        pid = getIntent().getStringExtra("pid");
        limitTime = getIntent().getLongExtra("time", 0);
        loadingLayout.setLoadingType(1);
        startCountdown();
        requestDetail();
    }

    @Override
    public void setListeners() {
        tiwenView.setOnClickListener(this);
        backView.setOnClickListener(this);
        questionEdit.setOnTouchListener(new ScrollToBottomTouchListener(this));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_detail_tiwen:
                submitQuestion();
                break;
            case R.id.iv_detail_back:
                // The keyboard for the question box is hidden before finishing, so it is not left
                // open after this screen closes.
                AppUtils.hideKeyboardDelayed(this, questionEdit);
                finish();
                break;
        }
    }
}
