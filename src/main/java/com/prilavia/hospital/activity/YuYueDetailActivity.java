/*
 * Shows an appointment's detail: the expert card, the appointment time, type and service text, and
 * a progress timeline. initData reads the order id, attaches the progress adapter and starts the
 * request. showDetail and buildProgress read detail, which must be set before they run. The ask
 * button passes the expert to the assessment screen, and the change-time button opens the phone
 * dialer.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.YuYueDetailInfo;
import com.prilavia.hospital.model.YuYueProgressInfo;
import com.prilavia.hospital.request.YuYueInfoRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.CornerRadiusTransform;
import com.prilavia.hospital.views.LoadingLayout;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class YuYueDetailActivity extends BaseActivity {

    private BHRecyclerView recyclerView;
    private RoundedImageView expertImage;
    private TextView nameText;
    private TextView labelText;
    private TextView introText;
    private TextView timeText;
    private TextView typeText;
    private TextView contentText;
    private TextView askButton;
    private TextView changeTimeButton;

    private ProgressStepAdapter progressAdapter;
    private String orderId;
    LoadingLayout loadingLayout;
    YuYueDetailInfo detail;
    /**
     * Created in the constructor, before initData builds the adapter, so the list is never null.
     */
    ArrayList<YuYueProgressInfo> progressList;

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, YuYueDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    public YuYueDetailActivity() {
        progressList = new ArrayList<>();
    }

    /**
     * Used for the first load and again by the loading layout's error listener.
     */
    final void requestDetail() {
        requestManager.get(
                new YuYueInfoRequest(this, orderId),
                new YuYueDetailCallback(this)
        );
    }

    /**
     * Requires detail to be set, because its fields are read without a null check.
     */
    final void showDetail() {
        config.loadWithTransform(this, detail.img, expertImage, new CornerRadiusTransform(this, 5));
        nameText.setText(detail.name);
        introText.setText(detail.title);
        // Specialties are joined with "  |  " between them and none after the last: ["A", "B",
        // "C"] gives "A  |  B  |  C". Without a specialty list, the label keeps its previous text.
        if (detail.specialty != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < detail.specialty.size(); i++) {
                buffer.append(detail.specialty.get(i));
                if (i != detail.specialty.size() - 1) {
                    buffer.append("  |  ");
                }
            }
            labelText.setText(buffer.toString());
        }
        timeText.setText(detail.exeTime);
        typeText.setText(detail.type);
        contentText.setText(detail.server);
    }

    /**
     * Appends up to three steps without clearing progressList, so each call adds to what is
     * already there.
     */
    final void buildProgress() {
        YuYueProgressInfo createInfo = new YuYueProgressInfo();
        createInfo.tip = "咨询时间建立";
        createInfo.time = detail.createTime;
        progressList.add(createInfo);

        YuYueProgressInfo callInfo = new YuYueProgressInfo();
        callInfo.tip = "发起呼叫";
        callInfo.time = detail.callTime;
        progressList.add(callInfo);

        YuYueProgressInfo endInfo = new YuYueProgressInfo();
        // The end step appears only once an end time exists. With no duration it reads as a user
        // hang-up waiting for another call; otherwise it reads as a finished call with its
        // duration.
        if (!AppUtils.isEmpty(detail.endTime)) {
            if (AppUtils.isEmpty(detail.duration)) {
                endInfo.tip = "用户挂断，等待再次呼叫";
            } else {
                endInfo.tip = "本次通话结束，时长" + detail.duration;
            }

            endInfo.time = detail.endTime;
            progressList.add(endInfo);
        }
        // Refreshes the adapter so the appended steps are drawn.
        progressAdapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuyue_detail;
    }

    @Override
    public void initViews() {
        recyclerView = (BHRecyclerView) findViewById(R.id.recyclerview);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);
        expertImage = (RoundedImageView) findViewById(R.id.iv_expert);
        nameText = (TextView) findViewById(R.id.tv_detail_name);
        labelText = (TextView) findViewById(R.id.tv_detail_lable);
        introText = (TextView) findViewById(R.id.tv_detail_introduce);
        timeText = (TextView) findViewById(R.id.tv_yuyue_time);
        typeText = (TextView) findViewById(R.id.tv_yuyue_type);
        contentText = (TextView) findViewById(R.id.tv_yuyue_content);
        askButton = (TextView) findViewById(R.id.tv_detail_tiwen);
        changeTimeButton = (TextView) findViewById(R.id.tv_yuyue_changetime);
    }

    @Override
    public void initData() {
        // orderId must be read before requestDetail, which sends it with the request.
        orderId = getIntent().getStringExtra("orderId");
        progressAdapter = new ProgressStepAdapter(this);
        recyclerView.setAdapter(progressAdapter);
        loadingLayout.setLoadingType(1);
        requestDetail();
    }

    @Override
    public String getTitleText() {
        return "预约详情";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        askButton.setOnClickListener(this);
        changeTimeButton.setOnClickListener(this);
        loadingLayout.setOnErrorListener(new YuYueDetailRetryListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_detail_tiwen:
                // Copies the expert's fields from detail into an ExpertDetailInfo, using pid as
                // the expert id. This requires detail to be loaded already.
                ExpertDetailInfo info = new ExpertDetailInfo();
                info.id = detail.pid;
                info.name = detail.name;
                info.img = detail.img;
                info.specialty = detail.specialty;
                info.title = detail.title;
                ServiceAssessmentActivity.start(this, info);
                break;
            case R.id.tv_yuyue_changetime:
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
