/*
 * Lists the user's orders in a paged recycler view with pull-to-refresh, load-more and a loading
 * layout that offers retry on error. Each of those listeners receives this activity, as does the
 * response callback. requestOrders sends the stored user id with the current page, and the page
 * field and the orders list are the state they share.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.MyOrderListInfo;
import com.prilavia.hospital.request.MyOrderRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(intent);
    }

    BHRecyclerView recyclerView;
    BHRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;
    MyOrderAdapter adapter;
    TextView emptyText;

    @Override
    public void initViews() {
        loadingLayout = (LoadingLayout)findViewById(R.id.loadinglayout);
        refreshLayout = (BHRefreshLayout)findViewById(R.id.refreshlayout);
        recyclerView = (BHRecyclerView)findViewById(R.id.recyclerview);
        emptyText = (TextView)findViewById(R.id.tv_order_null);
    }

    /**
     * Created at construction, so it is never null; nothing in this class adds rows to it.
     */
    ArrayList<MyOrderListInfo> orders = new ArrayList<>();
    /**
     * Pages start at 1. The value is read again each time requestOrders builds a request and is
     * sent as a string.
     */
    int page = 1;

    @Override
    public void initData() {
        // The adapter is attached before the first request, so the list exists by the time a
        // response arrives.
        adapter = new MyOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        loadingLayout.setLoadingType(1);
        requestOrders();
    }

    @Override
    public String getTitleText() {
        return "我的订单";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        recyclerView.setOnLoadMoreListener(new MyOrderLoadMoreListener(this));
        refreshLayout.setRefreshListener(new MyOrderRefreshListener(this));
        loadingLayout.setOnErrorListener(new MyOrderRetryListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    public void requestOrders() {
        // page is turned into a string at send time, so setting the field before calling selects
        // which page is fetched; page 1 is sent as "1".
        MyOrderRequest orderRequest = new MyOrderRequest(this, ConfigPrefs.getInstance(this).getUserId(), page + "");
        requestManager.get(orderRequest, new MyOrderCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
