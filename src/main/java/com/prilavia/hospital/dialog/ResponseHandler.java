package com.prilavia.hospital.dialog;

/**
 * No-op defaults, so subclasses override only the outcome they need.
 */
public class ResponseHandler {
    public void onSuccess(me.a.a.a response) {
    }

    public void onFailure(me.a.a.a response) {
    }
}
