/*
 * An order row that combines ordercode, model, price, total_price and addtime with name, img,
 * title, mobile and a specialty list; ftime and f_time are separate strings.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class MyOrderListInfo extends Result {


    public String id;
    public String ordercode;
    public String model;
    public String ftime;
    public ArrayList<String> specialty;
    public String name;
    public String img;
    public String title;
    public String mobile;
    public String price;
    public String total_price;
    public String addtime;
    public String f_time;
}
