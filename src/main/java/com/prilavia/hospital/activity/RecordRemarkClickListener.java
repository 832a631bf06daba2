package com.prilavia.hospital.activity;

import android.view.View;

/**
 * 查看记录备注
 */
class RecordRemarkClickListener implements View.OnClickListener {


    RecordRemarkClickListener(com.prilavia.hospital.activity.ServiceRecordAdapter adapter1,int position1) {
        adapter = adapter1;
        position = position1;
    }

    final com.prilavia.hospital.activity.ServiceRecordAdapter adapter;

    final int position;

    @Override
    public void onClick(View v) {
        CommunicateActivity.start(adapter.activity, adapter.activity.orderCode,
                adapter.activity.serviceRecords.get(position).callid,
                adapter.activity.serviceRecords.get(position).remark);
    }
}
