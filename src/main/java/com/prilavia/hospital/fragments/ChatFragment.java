/*
 * Paged list of experts, titled by getTitleText and filled from EmotionRequest replies. initView
 * only finds views. initData attaches a default load-more footer and the adapter, shows the
 * loading layout and sends the first page request. ChatListResponseHandler gets each reply. The
 * refresh, load-more and retry listeners all receive this fragment, so they can reach expertList,
 * pageIndex and loadPage, which are package-visible.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.request.EmotionRequest;
import com.prilavia.hospital.views.BHRecyclerView;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

public class ChatFragment extends BaseFragment {
    ArrayList<ExpertDetailInfo> expertList = new ArrayList<>();
    BHRecyclerView expertRecyclerView;
    ChatAdapter expertAdapter;
    /**
     * Starts at 1 and is the only page input to loadPage. Nothing in this class changes it.
     */
    int pageIndex = 1;
    BHRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;

    @Override
    public String getTitleText() {
        return "情感专家";
    }

    @Override
    public void initView() {
        expertRecyclerView = (BHRecyclerView) rootView.findViewById(R.id.rv_emotional_expert);
        refreshLayout = (BHRefreshLayout) rootView.findViewById(R.id.refreshlayout);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
    }

    @Override
    public void initData() {
        // The footer and adapter are attached before loadPage sends the first request, so
        // they are in place whenever the reply arrives.
        expertAdapter = new ChatAdapter(this);
        expertRecyclerView.setFootItem(new com.cjj.loadmore.DefaultFootItem());
        expertRecyclerView.setAdapter(expertAdapter);
        loadingLayout.setLoadingType(1);
        loadPage();
    }

    @Override
    public void initListener() {
        refreshLayout.setRefreshListener(new ChatPullRefreshListener(this));
        expertRecyclerView.setOnLoadMoreListener(new ChatLoadMoreListener(this));
        loadingLayout.setOnErrorListener(new ChatRetryListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onClick(View v) {

    }

    final void loadPage() {
        // pageIndex is turned into a string by concatenation, so page 1 goes out as "1".
        EmotionRequest emotionRequest = new EmotionRequest(getActivity(), "" + pageIndex);
        requestManager.get(emotionRequest, new ChatListResponseHandler(this));
    }
}
