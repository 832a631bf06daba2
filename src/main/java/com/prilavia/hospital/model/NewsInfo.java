/*
 * A news entry with HotListInfo's fields plus post_modified; HomePageBannerInfo holds a list of
 * these.
 */
package com.prilavia.hospital.model;

public class NewsInfo extends Result {

    public String id;
    public String img;
    public String post_excerpt;
    public String post_title;
    public String post_hits;
    public String post_modified;
    public String url;
}
