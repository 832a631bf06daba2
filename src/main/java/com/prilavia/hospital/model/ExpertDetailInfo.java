/*
 * An expert profile made of string fields, a specialty list and a CertificateInfo list in msg.
 * HomePageBannerInfo and HotCounselorInfo hold lists of it.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class ExpertDetailInfo extends Result {
    public String img;
    public ArrayList<String> specialty;
    public String name;
    public String title;
    public String comment_num;

    public String id;
    public String adminid;
    public String people;
    public String area;
    public String mobile;

    public String about;
    public ArrayList<CertificateInfo> msg;
}
