/*
 * A video entry with img and url strings; HomePageBannerInfo embeds one.
 */
package com.prilavia.hospital.model;

public class VideoInfo extends Result {
    public String img;
    public String url;
}
