/*
 * A home page result that bundles banners, news, an xpert list of ExpertDetailInfo, one
 * MessageInfo, one VideoInfo, and count strings.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class HomePageBannerInfo extends Result {
    public String isMIA;
    public ArrayList<BannerInfo> banner;
    public ArrayList<NewsInfo> news;
    public ArrayList<ExpertDetailInfo> xpert;
    public MessageInfo msg;
    public String visitnum;
    public VideoInfo video;
    public String savenums;


}
