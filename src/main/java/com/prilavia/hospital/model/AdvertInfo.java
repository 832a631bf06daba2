/*
 * A Result subtype with a banner's id, title, type, url and jump_url.
 */
package com.prilavia.hospital.model;

public class AdvertInfo extends Result {
    public String bannerId;
    public String title;
    public String type;
    public String url;
    public String jump_url;
}
