/*
 * One step, with a time string and a tip string.
 */
package com.prilavia.hospital.model;

public class YuYueProgressInfo extends Result {
    public String time;
    public String tip;

}
