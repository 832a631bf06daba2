/*
 * A list of message strings plus a visitnum string; HomePageBannerInfo embeds one.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class MessageInfo extends Result {
    public ArrayList<String> msg;
    public String visitnum;
}
