/*
 * A registration result with the user's id, status, and profile strings such as nickname, gender,
 * birthday and age.
 */
package com.prilavia.hospital.model;

public class RegisterInfo extends Result {
    public String userId;
    public String slogan;
    public String nickname;
    public String gender;
    public String status;
    public String cityCode;
    public String avatarUrl;
    public String birthday;
    public String age;
}
