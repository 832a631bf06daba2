/*
 * Four url strings, held by SaveConfig.topurl.
 */
package com.prilavia.hospital.model;

public class TopUrl extends Result {
    public String emotionurl;
    public String helpurl;
    public String leaveurl;
    public String lawurl;
}
