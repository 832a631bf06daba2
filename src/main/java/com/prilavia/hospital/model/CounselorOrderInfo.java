package com.prilavia.hospital.model;

public class CounselorOrderInfo extends Result {
    /**
     * One row of the counselor order list, as read by OrderListAdapter.
     */
    public String oname; //预约名称
    public String servername; //专家名称
    public String name; //用户名称
    public String mobile; //手机号
    public String sex; //性别
    public String price; //价格
    public String ordercode; //订单号
    public String model; //专业类型
}
