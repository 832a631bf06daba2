/*
 * Carries the single url that LookResultCallback opens in WebViewActivity.
 */
package com.prilavia.hospital.model;

public class LookResultUrl extends Result {
    public String url; //报告地址
}
