/*
 * A Result subtype that holds one added order's fields as strings, including num, price,
 * total_price and addtime.
 */
package com.prilavia.hospital.model;

public class AddOrderInfo extends Result {

    public String order_no;
    public String id;
    public String num; //产品数量
    public String model;
    public String sex; //性别
    public String name; //用户姓名
    public String mobile; //手机号
    public String price;
    public String source;
    public String total_price; //订单总价
    public String addtime;

}
