/*
 * Turns the chosen share dialog button into a ShareConfig built from ShareRunnable's title,
 * description, link and image, then hands it to ShareHelper.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.IndexSelectListener;
import com.prilavia.hospital.share.config.ShareConfig;
import com.prilavia.hospital.share.sdk.ShareHelper;

//分享弹出框按钮点击事件
class ShareSceneListener implements IndexSelectListener {

    final ShareRunnable outer;

    ShareSceneListener(ShareRunnable shareRunnable1) {
        outer = shareRunnable1;

    }

    @Override
    public void onIndexSelected(int i) {
        // Button 0 shares with scene 1 and button 1 with scene 0. Any other index shares nothing.
        switch (i) {
            case 0:
                // A new config is built for each share, so no settings carry over between shares.
                final ShareConfig fqconfig = new ShareConfig();
                fqconfig.shareScene = 1;
                fqconfig.title = outer.shareTitle;
                fqconfig.description = outer.shareDesc;
                fqconfig.downloadUrl = outer.shareLink;
                fqconfig.imageUrl = outer.shareImage;
                ShareHelper.share(fqconfig);

                break;
            case 1:
                final ShareConfig wxconfig = new ShareConfig();
                wxconfig.shareScene = 0;
                wxconfig.title = outer.shareTitle;
                wxconfig.description = outer.shareDesc;
                wxconfig.downloadUrl = outer.shareLink;
                wxconfig.imageUrl = outer.shareImage;
                ShareHelper.share(wxconfig);
                break;
        }

    }

}
