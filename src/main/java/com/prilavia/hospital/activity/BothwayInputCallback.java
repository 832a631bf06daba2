/*
 * Receives the picker's chosen text and id and writes them back into BothwayCallbackActivity.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.SelectCallback;

class BothwayInputCallback implements SelectCallback {

    final BothwayTimeClickListener outer;

    BothwayInputCallback(BothwayTimeClickListener listener1) {
        outer = listener1;
    }

    @Override
    public void onResult(String s, String id) {
        // The label shows the chosen text, while callId keeps the matching id for later use.
        outer.activity.broadcastTimeView.setText(s);
        outer.activity.callId = id;
    }
}
