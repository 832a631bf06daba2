/*
 * Pairs one OrderInfo with its list of ServiceRecordInfo entries.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

//专业咨询订单详情
public class CounselorOrderDetailInfo extends Result {
    public OrderInfo orderinfo;
    public ArrayList<ServiceRecordInfo> server;
}
