/*
 * A lighter expert entry with id, img, name, title, a specialty list and a few string attributes.
 */
package com.prilavia.hospital.model;

import java.util.ArrayList;

public class ExpertListInfo extends Result {
    public String id;
    public String img;
    public ArrayList<String> specialty;
    public String name;
    public String title;
    public String type;
    public String exeTime;
    public String server;
}
