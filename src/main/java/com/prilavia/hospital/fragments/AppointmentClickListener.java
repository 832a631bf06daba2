/*
 * Handles a tap on an appointment row's progress button. It uses the same status test as
 * AppointmentAdapter to choose between opening the appointment detail and opening the rating
 * screen.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.activity.ServiceAssessmentActivity;
import com.prilavia.hospital.activity.YuYueDetailActivity;
import com.prilavia.hospital.model.ExpertDetailInfo;

class AppointmentClickListener implements View.OnClickListener {

    final AppointmentAdapter adapter;
    final int position;

    AppointmentClickListener(AppointmentAdapter mAdapter, int mPosition) {
        adapter = mAdapter;
        position = mPosition;
    }

    @Override
    public void onClick(View v) {

        // Status "0" opens YuYueDetailActivity with the row's id. Any other status builds an
        // ExpertDetailInfo from the row's id, name, title, img and specialty and hands it to
        // ServiceAssessmentActivity. The position is looked up in expertList when the tap happens.
        if("0".equals(adapter.fragment.status)) {

            YuYueDetailActivity.start(adapter.fragment.getActivity(), adapter.fragment.expertList.get(position).id);

        }else{

            ExpertDetailInfo expertInfo = new ExpertDetailInfo();
            expertInfo.id = adapter.fragment.expertList.get(position).id;
            expertInfo.name = adapter.fragment.expertList.get(position).name;
            expertInfo.title = adapter.fragment.expertList.get(position).title;
            expertInfo.img = adapter.fragment.expertList.get(position).img;
            expertInfo.specialty = adapter.fragment.expertList.get(position).specialty;

            ServiceAssessmentActivity.start(adapter.fragment.getActivity(), expertInfo);
        }
    }
}
