/*
 * Receives the reply to the dial request sent by YuYueDialClickListener; a result gets only the
 * base ResultCallback handling, with nothing further done here.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

class DialResponseHandler extends ResultCallback {
    final YuYueDialClickListener listener;

    DialResponseHandler(YuYueDialClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int i,String s, Result result) {
        super.onResult(i,s, result);
    }
}
