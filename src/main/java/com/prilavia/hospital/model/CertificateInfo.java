/*
 * A level entry with levelinfo, level and levelimg; ExpertDetailInfo.msg holds a list of these.
 */
package com.prilavia.hospital.model;

public class CertificateInfo extends Result {
    public String levelinfo;
    public String level;
    public String levelimg;
}
