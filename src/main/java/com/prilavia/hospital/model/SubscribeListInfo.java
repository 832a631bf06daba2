/*
 * An entry with only a datetime string and a duration string.
 */
package com.prilavia.hospital.model;

public class SubscribeListInfo extends Result {
    public String datetime;
    public String duration;
}
