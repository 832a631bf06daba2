package com.prilavia.hospital.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

class ScrollInfoTextHandler extends Handler {

    final HomeNewPageFragment fragment;

    ScrollInfoTextHandler(HomeNewPageFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * msg.what indexes scrollMessages, already wrapped by ScrollInfoTickHandler. The span runs from the
     * first space up to the last one, e.g. "a bc d" colours " bc". Text that fails hasTwoSpaces
     * leaves the previous line showing.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (fragment.hasTwoSpaces(fragment.scrollMessages.get(msg.what))) {

            SpannableStringBuilder style = new SpannableStringBuilder(fragment.scrollMessages.get(msg.what));
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F32")), fragment.scrollMessages.get(msg.what).indexOf(" "), fragment.scrollMessages.get(msg.what).lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            fragment.scrollInfoView.setText(style);
        }
    }
}
