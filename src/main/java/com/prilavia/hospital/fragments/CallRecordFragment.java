/*
 * Paged list of call records for the signed-in user. initView wires the views, attaches the
 * adapter and sends the first request at once. initListener then hooks up refresh, load-more and
 * retry listeners, and each of them receives this fragment. CallRecordCallback handles each reply.
 * records and pageIndex are not private, so helpers in this package can read and change them.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.CounselorInfo;
import com.prilavia.hospital.request.CounselorRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class CallRecordFragment extends BaseFragment {
    List<CounselorInfo> records = new ArrayList<>();
    BHRecyclerView recyclerView;
    TextView emptyView;
    CallRecordAdapter recordAdapter;
    CounselorInfo counselorInfo;
    BHRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;
    public int pageIndex = 1;

    @Override
    public void initView() {
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
        refreshLayout = (BHRefreshLayout) rootView.findViewById(R.id.refreshlayout);
        recordAdapter = new CallRecordAdapter(this);
        recyclerView = (BHRecyclerView) rootView.findViewById(R.id.recyclerview_call_record);
        recyclerView.setAdapter(recordAdapter);
        emptyView = (TextView) findView(R.id.tv_record_null);
        loadingLayout.setLoadingType(1);
        // The first request goes out here, before initListener has attached the retry listener.
        // loadPage reads pageIndex, which starts at 1.
        loadPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setRefreshListener(new CallRecordRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new CallRecordLoadMoreListener(this));
        loadingLayout.setOnErrorListener(new CallRecordRetryListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_record;
    }

    @Override
    public void onClick(View v) {
    }

    public void loadPage() {
        // The user id comes from ConfigPrefs, "2" is passed as given, and the page number is sent
        // as text, for example "1" for the first page.
        CounselorRequest request = new CounselorRequest(getActivity(), ConfigPrefs
                .getInstance(getActivity()).getUserId(), "2", String.valueOf(pageIndex));
        HttpManager.getInstance().get(request, new CallRecordCallback(this));
    }
}
