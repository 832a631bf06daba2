/*
 * A Result subtype for one banner, with its type, jumpid and img strings.
 */
package com.prilavia.hospital.model;

public class BannerInfo extends Result {
    public String type;
    public String jumpid;
    public String img;
}
