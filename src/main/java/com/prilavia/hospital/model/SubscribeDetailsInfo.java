/*
 * Has the same five string fields as OrderInfo, declared in a different order.
 */
package com.prilavia.hospital.model;

public class SubscribeDetailsInfo extends Result {
    public String ellipsis;
    public String ytime; //预约时间
    public String question;
    public String name;
    public String sex;

}
