/*
 * Holds an id, a tname and a freetime string; HotCounselorInfo embeds one.
 */
package com.prilavia.hospital.model;

public class FreeTimeInfo extends Result {
    public String id;
    public String tname;
    public String freetime;
}
