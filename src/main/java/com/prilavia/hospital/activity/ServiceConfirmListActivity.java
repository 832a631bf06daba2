/*
 * Lists confirmation entries for one order number passed as the "orderno" extra. initData reads
 * that number and attaches an adapter built around the activity. onResume calls requestOrders, so
 * the list is fetched again each time the screen returns to the foreground. The pull-to-refresh
 * listener and the error-retry listener also receive the activity, and ConfirmListCallback handles
 * each response.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilavia.hospital.R;
import com.prilavia.hospital.model.ConfirmOrder;
import com.prilavia.hospital.request.ConfirmOrderListRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

public class ServiceConfirmListActivity extends BaseActivity{

    public static void start(Activity activity,String orderno){
        activity.startActivity(new Intent(activity,ServiceConfirmListActivity.class).putExtra("orderno",orderno));
    }

    LoadingLayout loadingLayout;
    BHRefreshLayout refreshLayout;
    private BHRecyclerView recyclerView;
    ConfirmOrderAdapter adapter;

    ArrayList<ConfirmOrder> orders = new ArrayList<ConfirmOrder>();

    private String orderNo;
    private int pageNo = 1;

    /**
     * The request is built from orderNo alone, and its result goes to ConfirmListCallback with
     * this activity.
     */
    final void requestOrders(){
        requestManager.get(new ConfirmOrderListRequest(this,orderNo), new ConfirmListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_service;
    }

    @Override
    public void initViews() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);
        refreshLayout = (BHRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = (BHRecyclerView) findViewById(R.id.rv_confirm_service);
    }

    @Override
    public void initData() {
        loadingLayout.setLoadingType(1);
        orderNo = getIntent().getStringExtra("orderno");
        adapter = new ConfirmOrderAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitleText() {
        return "客户服务完结确认单";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        refreshLayout.setRefreshListener(new ConfirmListRefreshListener(this));
        loadingLayout.setOnErrorListener(new ConfirmListRetryListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the list reloads
        // after the user comes back from another screen.
        requestOrders();
    }
}
