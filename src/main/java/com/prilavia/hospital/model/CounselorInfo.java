/*
 * A counselor order record. Unlike the other fields, endtime is a long and defaults to 0.
 */
package com.prilavia.hospital.model;

public class CounselorInfo extends Result {
    public String ytime;
    public String sex;
    public String mobile;
    public String model;
    public String name;
    public String price;
    public String ordercode;
    public long endtime;
}
