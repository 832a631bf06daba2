/*
 * One service record with callid, datetime, duration and remark, listed in
 * CounselorOrderDetailInfo.server.
 */
package com.prilavia.hospital.model;

public class ServiceRecordInfo extends Result {
    public String callid; //回拨唯一标识
    public String datetime;
    public String duration;
    public String remark; //备注说明
}
