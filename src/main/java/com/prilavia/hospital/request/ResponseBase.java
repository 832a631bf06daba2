package com.prilavia.hospital.request;

/**
 * The reply envelope without its result: {"code":..., "message":..., "result":...}.
 */
public class ResponseBase {

    public int code;

    public String message;
}
