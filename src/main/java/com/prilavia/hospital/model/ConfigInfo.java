/*
 * A configuration result: string settings sit beside a nested SaveConfig that holds further
 * settings.
 */
package com.prilavia.hospital.model;

public class ConfigInfo extends Result {
    public String payMode;
    public String androidBaiduQiao;
    public String homePageUrl;
    public String visitnum;
    public String savenums;

    public SaveConfig saveconfig ;
}
