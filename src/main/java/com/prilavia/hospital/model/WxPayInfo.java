/*
 * Payment parameters held in OrderPay.wxresult: noncestr, appid, partnerid, prepayid, sign,
 * wxpackage and timestamp, all strings.
 */
package com.prilavia.hospital.model;

public class WxPayInfo extends Result {
    public String noncestr;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String wxpackage;
    public String timestamp;
}
