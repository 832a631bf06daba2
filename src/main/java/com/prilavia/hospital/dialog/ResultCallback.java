/*
 * Callback that receives a command string together with its data.
 */
package com.prilavia.hospital.dialog;

public interface ResultCallback {
    void onResult(String cmd,String data);
}
