/*
 * A long-click listener for HomePageFragment that returns true, so each long press counts as
 * handled and no default long-press action follows.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

class LongClickConsumer implements View.OnLongClickListener {

    final HomePageFragment fragment;

    LongClickConsumer(HomePageFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public boolean onLongClick(View v) {

        // 消费长按事件
        return true;
    }
}
