package com.prilavia.hospital.fragments;

class ChatLoadMoreListener implements com.cjj.loadmore.e {
    final ChatFragment fragment;

    ChatLoadMoreListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.setupTitleBar();
    }
}
