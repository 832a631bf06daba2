/*
 * A detail result with img, name, pid, a specialty list, type, title, server, and the exeTime,
 * callTime, createTime, endTime and duration strings.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class YuYueDetailInfo extends Result {
    public String img;
    public ArrayList<String> specialty;
    public String name;
    public String pid;
    public String type;
    public String exeTime;
    public String title;
    public String server;
    public String callTime;
    public String createTime;
    public String endTime;
    public String duration;

}
