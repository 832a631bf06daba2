/*
 * Order note fields as strings; ConfirmOrder declares all nine of them, plus more.
 */
package com.prilavia.hospital.model;

public class GetOrderNoteInfo extends Result {

    public String order_no;
    public String service;
    public String service_man;
    public String suggest;
    public String comment;
    public String startdate;
    public String enddate;
    public String price;
    public String ctime;
}
