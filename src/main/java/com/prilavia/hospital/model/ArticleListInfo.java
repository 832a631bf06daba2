/*
 * Holds two HotListInfo lists that start empty, so they are non-null unless reassigned.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class ArticleListInfo extends Result {
    public ArrayList<HotListInfo> hotlist = new ArrayList<>();
    public ArrayList<HotListInfo> list = new ArrayList<>();


}
