package com.prilavia.hospital.fragments;

import android.os.Handler;
import android.os.Message;

class ScrollInfoTickHandler extends Handler {

    final HomeNewPageFragment fragment;

    ScrollInfoTickHandler(HomeNewPageFragment mFragment) {

        fragment = mFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.scrollInfoView, "alpha", new float[]{1F, 0F, 1F}).setDuration(1500).start();

        // Wraps the tick counter onto the list, e.g. tick 7 with 3 messages gives index 1.
        // scrollMessages must be non-empty, since modulo by zero throws.
        int index = msg.what % fragment.scrollMessages.size();

        fragment.scrollTextHandler.sendEmptyMessageDelayed(index, 750);

    }
}
