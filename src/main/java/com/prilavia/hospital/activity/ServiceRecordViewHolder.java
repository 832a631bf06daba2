/*
 * Holds the four text views of one service record row so a recycled row can be refilled without
 * searching its view tree again.
 */
package com.prilavia.hospital.activity;

import android.widget.TextView;

/**
 * 服务记录
 */
public class ServiceRecordViewHolder {

    public ServiceRecordViewHolder(ServiceRecordAdapter adapter1){
        adapter = adapter1;
    }

    final ServiceRecordAdapter adapter;

    /**
     * 记录号
     */
    TextView recordIdText;

    /**
     * 通话时间
     */
    TextView callTimeText;

    /**
     * 通话时长
     */
    TextView callDurationText;

    /**
     * 沟通情况备注
     */
    TextView describeText;


}
