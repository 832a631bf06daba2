/*
 * Carries share data from page script to the UI thread and opens the share dialog, whose scene
 * choice goes to ShareSceneListener.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;

class ShareRunnable implements Runnable {

    final WebJsBridge bridge;
    final String shareTitle;
    final String shareDesc;
    final String shareLink;
    final String shareImage;

    /**
     * Parameter order is title, description, link, image; WebJsBridge.share receives them in a
     * different order and reorders them for this call.
     */
    ShareRunnable(WebJsBridge bridge, String shareTitle, String shareDesc, String shareLink, String shareImage) {
        this.bridge = bridge;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareLink = shareLink;
        this.shareImage = shareImage;
    }

    @Override
    public void run() {
        DialogUtils.showShareDialog(bridge.activity.activity, new ShareSceneListener(this));
    }

}
