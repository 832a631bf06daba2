package com.prilavia.hospital.fragments;

import android.view.View;

class BlockLongClickListener implements View.OnLongClickListener {
    final RedeemFragment fragment;

    BlockLongClickListener(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes every long click so that nothing else handles it
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
