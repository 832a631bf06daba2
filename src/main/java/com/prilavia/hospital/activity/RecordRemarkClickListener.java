/*
 * Opens the communication screen for one service record, passing the order code with that record's
 * call id and remark.
 */
package com.prilavia.hospital.activity;

import android.view.View;

/**
 * 查看记录备注
 */
class RecordRemarkClickListener implements View.OnClickListener {


    RecordRemarkClickListener(ServiceRecordAdapter adapter1,int position1) {
        adapter = adapter1;
        position = position1;
    }

    final ServiceRecordAdapter adapter;

    final int position;

    @Override
    public void onClick(View v) {
        // The record is looked up by position at click time, so that index must still exist in
        // serviceRecords.
        CommunicateActivity.start(adapter.activity, adapter.activity.orderCode,
                adapter.activity.serviceRecords.get(position).callid,
                adapter.activity.serviceRecords.get(position).remark);
    }
}
