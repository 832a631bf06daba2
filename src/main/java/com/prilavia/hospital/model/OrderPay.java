/*
 * A payment result with a Signature string and a nested WxPayInfo in wxresult.
 */
package com.prilavia.hospital.model;

public class OrderPay extends Result {
    public String Signature;
    public WxPayInfo wxresult;
}
