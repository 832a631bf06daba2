/*
 * A confirmed order: order and confirm numbers, service details, a start and end date, price,
 * times, and a status string.
 */
package com.prilavia.hospital.model;

public class ConfirmOrder extends Result {
    public String order_no;
    public String confirm_no;
    public String service;
    public String service_man;
    public String suggest;
    public String comment;
    public String startdate;
    public String enddate;
    public String price;
    public String ctime;
    public String  confirmId;
    public String status; //订单状态
    public String intime;
}
