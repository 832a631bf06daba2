/*
 * Lists one user's orders of a single type in pages, and lets a row ask for its result or place a
 * call. The refresh and load-more listeners, the list reply handler and the adapter all receive
 * this fragment. Through it they reach orderList, pageIndex and loadPage. lookResult and
 * dialCounselor take a row position and read that row from orderList, so the list must already
 * hold it.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.CounselorOrderInfo;
import com.prilavia.hospital.request.CounselorDialRequest;
import com.prilavia.hospital.request.CounselorLookResultRequest;
import com.prilavia.hospital.request.CounselorOrderRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

/**
 * Paged order list of one type, taken from the "type" argument. Unlike the other lists, initData
 * sends no request; loading starts from onResume.
 */
public class CounselorOrderFragment extends BaseFragment {
    BHRecyclerView orderRecyclerView;
    ArrayList<CounselorOrderInfo> orderList = new ArrayList<>();
    OrderListAdapter orderAdapter;
    LoadingLayout loadingLayout;
    BHRefreshLayout refreshLayout;
    TextView emptyView;
    /**
     * One-based page number sent by loadPage. onResume sets it back to 1, so every reload starts
     * from the first page.
     */
    int pageIndex = 1;
    String orderType;

    @Override
    public void initView() {
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
        refreshLayout = (BHRefreshLayout) rootView.findViewById(R.id.refreshlayout);
        orderRecyclerView = (BHRecyclerView) rootView.findViewById(R.id.recyclerview_order);
        emptyView = (TextView) findView(R.id.tv_order_null);
    }

    @Override
    public void initData() {
        loadingLayout.setLoadingType(1);
        // orderType goes out with every request, so it must be read before the first loadPage
        // call. getArguments must not be null here.
        orderType = getArguments().getString("type");
        orderAdapter = new OrderListAdapter(this);
        orderRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setRefreshListener(new OrderRefreshListener(this));
        orderRecyclerView.setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_counselor_order;
    }

    @Override
    public void onClick(View v) {
    }

    public void loadPage() {
        CounselorOrderRequest request = new CounselorOrderRequest(getActivity(),
                ConfigPrefs.getInstance(getActivity()).getUserId(), orderType, "" + pageIndex);
        requestManager.get(request, new OrderListResponseHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initData having set orderType and the adapter. Since this runs on every
        // resume, each return to the fragment reloads the list from page 1.
        orderRecyclerView.setLoading();
        pageIndex = 1;
        loadPage();
    }

    void lookResult(int position) {
        // position must be a valid index in orderList. Only the order code is sent, and
        // LookResultCallback handles the reply.
        String orderNo = orderList.get(position).ordercode;
        CounselorLookResultRequest request = new CounselorLookResultRequest(getActivity(), orderNo);
        requestManager.get(request, new LookResultCallback(this));
    }

    void dialCounselor(int position) {
        // Sends the user id from ConfigPrefs together with the row's mobile and order code.
        // EmptyResponseHandler receives the reply.
        CounselorDialRequest request = new CounselorDialRequest(getActivity(), ConfigPrefs
                .getInstance(getActivity()).getUserId(), orderList.get(position).mobile,
                orderList.get(position).ordercode);
        requestManager.get(request, new EmptyResponseHandler(this));
    }
}
