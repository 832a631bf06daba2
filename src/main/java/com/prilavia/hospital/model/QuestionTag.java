/*
 * A tag with an int pic and two lines of text; isSelect starts as false.
 */
package com.prilavia.hospital.model;

//问题标签
public class QuestionTag extends Result {
    public String id;
    public int pic; //问题的图标
    public String oneText; //第一行文字
    public String twoText; //第二行文字
    public boolean isSelect = false;
}
