/*
 * One evaluation, with mobile, level, info and uid, all strings.
 */
package com.prilavia.hospital.model;

public class EvaluateInfo extends Result {
    public String mobile;
    public String level;
    public String info;
    public String uid;
}
