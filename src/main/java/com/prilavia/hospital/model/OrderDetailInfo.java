/*
 * Order detail strings: tname, ordercode, both prices, addtime, contracttime, name, paytpey and
 * model.
 */
package com.prilavia.hospital.model;

public class OrderDetailInfo extends Result {
    public String tname;
    public String ordercode;
    public String price;
    public String total_price;
    public String addtime;
    public String contracttime;
    public String name;
    public String paytpey;
    public String model;
}
