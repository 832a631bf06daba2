/*
 * Opens the expert detail screen with the id passed from page script; it is posted to the UI
 * thread by WebJsBridge.detail.
 */
package com.prilavia.hospital.activity;

class ExpertDetailRunnable implements Runnable {

    final WebJsBridge bridge;
    final String content;

    ExpertDetailRunnable(WebJsBridge bridge, String content) {
        this.bridge = bridge;
        this.content = content;
    }

    @Override
    public void run() {
        ExpertDetailActivity.start(bridge.activity.activity, content);
    }

}
