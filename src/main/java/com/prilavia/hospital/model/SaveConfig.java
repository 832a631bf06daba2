/*
 * Nested in ConfigInfo, it holds the tel, filmurl and testulr strings and a TopUrl.
 */
package com.prilavia.hospital.model;

public class SaveConfig extends Result {
    public String tel;
    public String filmurl;
    public TopUrl topurl;
    public String testulr;
}
