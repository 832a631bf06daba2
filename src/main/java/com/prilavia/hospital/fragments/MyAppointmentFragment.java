/*
 * Lists the user's appointments filtered by the "status" argument, next to a recommended list from
 * a hot-list request, and can show a countdown for a free consult slot. initData attaches both
 * adapters and sends the first page request and the hot-list request. The callbacks and the
 * load-more, refresh and retry listeners all receive this fragment and work through its
 * package-visible fields, such as expertList, page and freeTimeInfo. startCountdown posts a
 * CountdownRunnable on the shared handler, and onDestroy clears that handler.
 */
package com.prilavia.hospital.fragments;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.activity.ExpertLimitTimeDetailActivity;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.ExpertListInfo;
import com.prilavia.hospital.model.FreeTimeInfo;
import com.prilavia.hospital.request.HotListRequest;
import com.prilavia.hospital.request.MyOrderedRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

public class MyAppointmentFragment extends BaseFragment {

    LoadingLayout loadingLayout;
    BHRefreshLayout refreshLayout;
    BHRecyclerView expertRecyclerView;
    AppointmentAdapter expertAdapter;
    ArrayList<ExpertListInfo> expertList = new ArrayList<>();
    /**
     * 1-based page number, sent as text with each MyOrderedRequest in loadPage.
     */
    int page = 1;
    String status;

    private String userId;
    private BHRecyclerView recommendRecyclerView;
    ExpertAdapter recommendAdapter;
    ArrayList<ExpertDetailInfo> expertDetailList = new ArrayList<>();
    LinearLayout noDataLayout;
    FreeTimeInfo freeTimeInfo;
    /**
     * Seconds value parsed from freeTimeInfo.freetime in startCountdown and passed to the detail
     * screen on a consult tap. It stays 0 until a non-empty freetime is parsed.
     */
    long deadline = 0;
    LinearLayout consultLayout;
    TextView consultTimeText;
    private TextView expertTypeText;
    /**
     * Created on the thread that builds the fragment. Every countdown post goes through it, so
     * onDestroy can remove all of them at once.
     */
    Handler handler = new Handler();
    private TextView consultText;
    private TextView orderNullText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zixun:
                // freeTimeInfo must already be set when the consult text is tapped. deadline may
                // still be 0 if freetime was empty.
                ExpertLimitTimeDetailActivity.start(getActivity(), freeTimeInfo.id, deadline);
                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The fragment must be created with arguments holding "status". That value is passed
        // unchanged to every page request.
        status = getArguments().getString("status");
        userId = ConfigPrefs.getInstance(getActivity()).getMobile();

        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
        refreshLayout = (BHRefreshLayout) rootView.findViewById(R.id.refreshlayout);
        expertRecyclerView = (BHRecyclerView) rootView.findViewById(R.id.recyclerview_expert);
        recommendRecyclerView = findViewTyped(R.id.recyclerview_tuijian);

        noDataLayout = findViewTyped(R.id.ll_no_data);
        consultTimeText = findViewTyped(R.id.tv_zixun_time);
        consultLayout = findViewTyped(R.id.ll_zixun);
        consultText = findViewTyped(R.id.tv_zixun);
        orderNullText = findViewTyped(R.id.tv_order_null);
        expertTypeText = findViewTyped(R.id.tv_expert_type);
    }

    @Override
    public void initData() {
        expertAdapter = new AppointmentAdapter(this);
        expertRecyclerView.setAdapter(expertAdapter);

        recommendAdapter = new ExpertAdapter(this);
        recommendRecyclerView.setAdapter(recommendAdapter);

        // Loading type 1 is set before the requests go out, so the loading state shows until a
        // callback changes it.
        loadingLayout.setLoadingType(1);
        loadPage();
        loadHotList();

    }

    @Override
    public void initListener() {
        expertRecyclerView.setOnLoadMoreListener(new AppointmentLoadMoreListener(this));
        refreshLayout.setRefreshListener(new AppointmentRefreshListener(this));

        loadingLayout.setOnErrorListener(new AppointmentRetryListener(this));
        consultText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_appointment;
    }

    public void loadPage() {
        requestManager.get(new MyOrderedRequest(
                getActivity(), ConfigPrefs.getInstance(getActivity()).getUserId(), status, page + ""
        ), new AppointmentListCallback(this));
    }

    private void loadHotList() {
        requestManager.get(new HotListRequest(getActivity()), new HotCounselorCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null token removes every pending runnable and message, so no countdown tick runs
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void startCountdown() {
        // With an empty freetime no countdown starts and the type text keeps its old value.
        // Otherwise, for example, "3600" gives a deadline of 3600 and the first tick runs after
        // 1000 ms. Non-numeric text makes Long.parseLong throw NumberFormatException.
        if (!AppUtils.isEmpty(freeTimeInfo.freetime)) {
            expertTypeText.setText(freeTimeInfo.tname);
            deadline = Long.parseLong(freeTimeInfo.freetime);
            handler.postDelayed(new CountdownRunnable(this), 1000);
        }
    }

}
