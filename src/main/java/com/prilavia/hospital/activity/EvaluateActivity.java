/*
 * Lists the evaluations for a user id page by page in a recycler view, with pull-to-refresh,
 * load-more and a retry on the loading layout. requestEvaluations always sends the current value
 * of page. The refresh, load-more and retry listeners and EvaluateListCallback are each built with
 * this activity. Because page, evaluateList and adapter are package-visible, those classes can
 * reach them.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilavia.hospital.R;
import com.prilavia.hospital.model.EvaluateInfo;
import com.prilavia.hospital.request.EvaluateRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

public class EvaluateActivity extends BaseActivity {

    public static void start(Activity activity, String id) {
        activity.startActivity(new Intent(activity, EvaluateActivity.class).putExtra("userid", id));
    }

    BHRecyclerView recyclerView;
    BHRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;
    private String userId;
    EvaluateAdapter adapter;
    /**
     * Starts at 1, so the first request asks for page "1".
     */
    int page = 1; //加载的页码
    ArrayList<EvaluateInfo> evaluateList = new ArrayList<>();

    final void requestEvaluations() {
        // page is sent as a string; for example, page 2 becomes "2".
        requestManager.get(new EvaluateRequest(this, userId, page + ""), new EvaluateListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initViews() {
        recyclerView = (BHRecyclerView) findViewById(R.id.rv_expert_evaluate);
        refreshLayout = (BHRefreshLayout) findViewById(R.id.refreshlayout);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);
    }

    @Override
    public void initData() {
        loadingLayout.setLoadingType(1);
        userId = getIntent().getStringExtra("userid");
        adapter = new EvaluateAdapter(this);
        recyclerView.setAdapter(adapter);
        // The first page is loaded once here; unlike the counselor order screen, there is no
        // reload in onResume.
        requestEvaluations();
    }

    @Override
    public String getTitleText() {
        return "评价";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        refreshLayout.setRefreshListener(new EvaluateRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new EvaluateLoadMoreListener(this));
        loadingLayout.setOnErrorListener(new EvaluateRetryListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
