/*
 * One FreeTimeInfo plus a hotlist of ExpertDetailInfo profiles.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class HotCounselorInfo extends Result {
    public FreeTimeInfo freetime;
    public ArrayList<ExpertDetailInfo> hotlist;
}
