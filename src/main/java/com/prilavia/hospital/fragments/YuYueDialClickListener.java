/*
 * Handles taps on the call area of a YuYueAdapter row: it shows the call dialog and sends a dial
 * request built from the stored user id, the counselor's phone number and the order code, with the
 * reply going to DialResponseHandler.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.CounselorInfo;
import com.prilavia.hospital.request.CounselorDialRequest;

class YuYueDialClickListener implements View.OnClickListener {
    final YuYueAdapter adapter;
    final CounselorInfo info;
    final int position;

    YuYueDialClickListener(YuYueAdapter adapter, CounselorInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showCallPhoneDialog(adapter.fragment.getActivity());
        // The phone number comes from the record captured at bind time, while the order code is
        // read from the current list at the stored position.
        HttpManager.getInstance().get(new CounselorDialRequest(adapter.fragment.getActivity(), ConfigPrefs.getInstance(adapter.fragment.getActivity()).getUserId(), info.mobile, adapter.fragment.counselorList.get(position).ordercode), new DialResponseHandler(this));
    }
}
