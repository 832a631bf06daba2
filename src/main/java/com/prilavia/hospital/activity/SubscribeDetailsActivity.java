/*
 * Shows one appointment's details for a patient in a list. The list header carries the appointment
 * time, name, gender and question text, and the order's records follow below it. The order code
 * and patient name come from the intent extras written by start. initViews builds the header,
 * shows the loading state and fires the details and records requests independently. The question
 * is shown either shortened or in full, switched by the unfold and pack-up controls.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.SubscribeDetailsInfo;
import com.prilavia.hospital.model.SubscribeListInfo;
import com.prilavia.hospital.request.SubscribeDetailsRequest;
import com.prilavia.hospital.request.SubscribeListRequest;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDetailsActivity extends BaseActivity {

    private ListView recordList;
    private LinearLayout unfoldLayout;
    private LinearLayout packUpLayout;
    private TextView partText;
    private TextView allText;
    private TextView timeText;


    private TextView nameText;
    private TextView genderText;


    private String orderCode;


    /**
     * Starts empty, not null, so code reading it before the records response sees zero entries.
     */
    List<SubscribeListInfo> records = new ArrayList<>();
    SubscribeDetailsInfo details;
    SubscribeListAdapter recordAdapter;

    LoadingLayout loadingLayout;

    LinearLayout recordLayout;
    View verticalLine;


    LinearLayout backgroundLayout;


    private String patientName;

    /**
     * Launch helper. The extra keys it writes are the ones initViews reads back, so both must
     * change together.
     */
    public static void start(Activity activity, String orderCode,
                             String name) {
        Intent intent = new Intent(activity, SubscribeDetailsActivity.class);
        intent.putExtra("ordercode", orderCode);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_details;
    }

    @Override
    public void initViews() {
        // Assumes the activity was started with extras, as start does; getExtras would return null
        // otherwise and the next line would throw.
        Bundle bundle = this.getIntent().getExtras();
        orderCode = bundle.getString("ordercode");
        patientName = bundle.getString("name");
        View headerView = LayoutInflater.from(this).inflate(R.layout.subscribe_details_header, null);
        recordList = (ListView) findViewById(R.id.lv_record);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        recordList.addHeaderView(headerView);
        recordAdapter = new SubscribeListAdapter(this);
        recordList.setAdapter(recordAdapter);
        // 去掉listview的黑线
        recordList.setDivider(null);
        unfoldLayout = (LinearLayout) headerView.findViewById(R.id.ll_unfold);
        packUpLayout = (LinearLayout) headerView.findViewById(R.id.ll_pack_up);
        partText = (TextView) headerView.findViewById(R.id.tv_part);
        allText = (TextView) headerView.findViewById(R.id.tv_all);
        timeText = (TextView) headerView.findViewById(R.id.tv_detail_time);
        nameText = (TextView) headerView.findViewById(R.id.tv_detail_name);
        genderText = (TextView) headerView.findViewById(R.id.tv_detail_gender);
        nameText = (TextView) headerView.findViewById(R.id.tv_detail_name);
        recordLayout = (LinearLayout) headerView.findViewById(R.id.ll_record);
        backgroundLayout = (LinearLayout) findViewById(R.id.ll_background);
        verticalLine = (View) headerView.findViewById(R.id.ve_line);


        // 加载框
        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);
        // The loading state is shown before both requests start. The two requests run
        // independently and may finish in either order.
        loadingLayout.setLoadingType(1);
        requestDetails();
        // 获取列表数据
        requestRecords();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        // Uses patientName, which is only set once initViews has read the intent extras.
        return patientName + "的预约";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        unfoldLayout.setOnClickListener(this);
        packUpLayout.setOnClickListener(this);
    }

    /**
     * Call only after details has been set, because every field is read without a null check.
     */
    public void showDetails() {
        timeText.setText("本次预约时间：" + details.ytime);
        nameText.setText(details.name);
        genderText.setText(details.sex);


        // ellipsis fills the collapsed view and question fills the expanded one; onClick switches
        // which one is visible.
        partText.setText(details.ellipsis);
        allText.setText(details.question);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            // Expand: show the full text and swap the unfold control for pack-up.
            case R.id.ll_unfold:
                partText.setVisibility(View.GONE);
                allText.setVisibility(View.VISIBLE);
                unfoldLayout.setVisibility(View.GONE);
                packUpLayout.setVisibility(View.VISIBLE);
                break;
            // Collapse: the reverse, back to the shortened text and the unfold control.
            case R.id.ll_pack_up:
                partText.setVisibility(View.VISIBLE);
                allText.setVisibility(View.GONE);
                unfoldLayout.setVisibility(View.VISIBLE);
                packUpLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Both requests send the order code read in initViews, so they must run after it.
     */
    public void requestDetails() {
        HttpManager.getInstance().get(new SubscribeDetailsRequest(activity, orderCode),
                new SubscribeDetailsCallback(this));
    }

    public void requestRecords() {
        HttpManager.getInstance().get(new SubscribeListRequest(activity, orderCode),
                new SubscribeListCallback(this));
    }
}
