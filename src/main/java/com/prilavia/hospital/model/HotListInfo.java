/*
 * An article entry with id, img, excerpt, title, hits and url; ArticleListInfo keeps two lists of
 * these.
 */
package com.prilavia.hospital.model;

public class HotListInfo extends Result {


    public String id;
    public String img;
    public String post_excerpt;
    public String post_title;
    public String post_hits;
    public String url;

}
