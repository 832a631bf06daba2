/*
 * Glide target that finishes a WeChat web-page share once the remote thumbnail has loaded at the
 * requested size. It repeats the resource branch of ShareHelper.share: it scales the image to
 * 99×99, PNG-encodes it into the message, then sends the message with a timestamped transaction
 * through ShareHelper.wxApi, which init must have set.
 */
package com.prilavia.hospital.share.sdk;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prilavia.hospital.share.config.ShareConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

final class ThumbnailTarget extends SimpleTarget<Bitmap> {
    final WXMediaMessage shareMessage;
    final ShareConfig shareConfig;

    ThumbnailTarget(int width, int height, WXMediaMessage shareMessage, ShareConfig shareConfig) {
        super(width, height);
        this.shareMessage = shareMessage;
        this.shareConfig = shareConfig;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
        Bitmap bmp = ShareHelper.scaleBitmap(resource);
        shareMessage.thumbData = ShareHelper.bitmapToBytes(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareHelper.buildUniqueId("webpage");
        req.message = shareMessage;
        // shareScene is read when the image arrives, not when share was called, so later changes
        // to the same ShareConfig take effect.
        req.scene = shareConfig.shareScene != 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        ShareHelper.wxApi.sendReq(req);
    }
}
