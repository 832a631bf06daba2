/*
 * Numeric status codes that ResponseHandler compares with the code field of each server reply.
 */
package com.prilavia.hospital.config;

public class ResultCodes {

    public static int success = 100000;

    public static int needLogin = 100002;

    public static int silent = 100003;

}
