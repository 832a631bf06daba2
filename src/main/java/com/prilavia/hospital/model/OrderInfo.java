/*
 * The order fields held in CounselorOrderDetailInfo.orderinfo: ytime, ellipsis, question, name and
 * sex.
 */
package com.prilavia.hospital.model;

public class OrderInfo extends Result {
    public String ytime;
    public String ellipsis;
    public String question;
    public String name;
    public String sex;
}
