/*
 * A push message with content, title, an int type and a page_id string.
 */
package com.prilavia.hospital.model;

public class PushInfo extends Result {

    public String content;
    public String title;
    public int type;
    public String page_id;
}
