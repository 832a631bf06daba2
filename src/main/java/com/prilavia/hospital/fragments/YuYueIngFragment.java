/*
 * Shows a paged list of counselor entries, requested with the user's id and a fixed "1" argument,
 * with pull-to-refresh, load-more and retry wired to helper listeners. initView builds the adapter
 * and sends the first request for pageIndex, and YuYueListResponseHandler receives this fragment
 * to apply the results. initData schedules RefreshTimerTask every second after a one-second delay,
 * and onDestroy cancels the timer.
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
import java.util.Timer;
import java.util.TimerTask;

public class YuYueIngFragment extends BaseFragment {
    BHRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;
    TextView emptyText;
    BHRecyclerView recyclerView;
    YuYueAdapter adapter;
    List<CounselorInfo> counselorList = new ArrayList<>();
    /**
     * 1-based page number sent as text with each CounselorRequest.
     */
    public int pageIndex = 1;
    /**
     * A Timer runs its tasks on its own background thread, not the main thread. Once cancelled, it
     * cannot schedule anything again.
     */
    Timer timer = new Timer();
    TimerTask refreshTask = new RefreshTimerTask(this);

    @Override
    public void initView() {
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
        refreshLayout = (BHRefreshLayout) rootView.findViewById(R.id.refreshlayout);
        adapter = new YuYueAdapter(this);
        recyclerView = (BHRecyclerView) rootView.findViewById(R.id.recyclerview_yuyue_ing);
        recyclerView.setAdapter(adapter);
        loadingLayout.setLoadingType(1);
        emptyText = (TextView) rootView.findViewById(R.id.tv_yuyue_null);
        // The first request goes out here, after loading type 1 is shown and before initListener
        // attaches the retry and refresh listeners.
        loadPage();
    }

    @Override
    public void initData() {
        timer.schedule(refreshTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further RefreshTimerTask runs and ends the timer thread once no task is
        // running.
        timer.cancel();
    }

    @Override
    public void initListener() {
        refreshLayout.setRefreshListener(new YuYuePullRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new YuYueLoadMoreListener(this));
        loadingLayout.setOnErrorListener(new YuYueRetryListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yuyue_ing;
    }

    @Override
    public void onClick(View v) {

    }

    public void loadPage() {
        HttpManager.getInstance().get(new CounselorRequest(getActivity(), ConfigPrefs.getInstance(getActivity()
        ).getUserId(), "1", String.valueOf(pageIndex)), new YuYueListResponseHandler(this));
    }
}
