/*
 * An update check result with url, version_name, force_upgrade and text, all strings.
 */
package com.prilavia.hospital.model;

public class CheckUpdateInfo extends Result {


    public String url;
    public String version_name;
    public String force_upgrade;
    public String text;
}
