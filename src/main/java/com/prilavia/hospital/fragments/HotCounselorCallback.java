/*
 * Fills MyAppointmentFragment from the hot-counselor response: the recommended expert list behind
 * recommendAdapter, and a free-consultation box. The box is shown with a running countdown only
 * when a free time is present.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.HotCounselorInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class HotCounselorCallback extends ResultCallback {

    final MyAppointmentFragment fragment;

    HotCounselorCallback(MyAppointmentFragment mFragment) {

        fragment = mFragment;
    }

    @Override
    public void onResult(int resultCode, String msg, Result result) {

        super.onResult(resultCode, msg, result);

        // The list is replaced by reference, and ExpertAdapter treats a null list as zero rows.
        fragment.expertDetailList = ((HotCounselorInfo) result).hotlist;
        fragment.recommendAdapter.notifyDataSetChanged();

        // A missing freetime object or empty freetime text hides the box. Otherwise freeTimeInfo
        // is stored first, then startCountdown runs, and then the box is shown.
        if (((HotCounselorInfo) result).freetime == null || AppUtils.isEmpty(((HotCounselorInfo) result).freetime.freetime)) {

            fragment.consultLayout.setVisibility(View.GONE);

        } else {

            fragment.freeTimeInfo = ((HotCounselorInfo) result).freetime;
            fragment.startCountdown();
            fragment.consultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
    }
}
