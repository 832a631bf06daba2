/*
 * A login result with userId, nickname, avatarUrl, status, end_time, is_expert and a push status,
 * all strings.
 */
package com.prilavia.hospital.model;

public class UserLoginInfo extends Result {
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String status;
    public String end_time;
    public String is_expert;
    public String iospush_status; //ios推送状态


}
