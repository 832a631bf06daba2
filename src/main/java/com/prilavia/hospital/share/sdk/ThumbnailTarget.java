package com.prilavia.hospital.share.sdk;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.e;
import com.bumptech.glide.request.b.g;
import com.prilavia.hospital.share.config.ShareConfig;
import com.tencent.b.b.f.h;
import com.tencent.b.b.f.m;

/**
 * Finishes the remote-image branch of ShareHelper.share. It scales and encodes the loaded image as
 * the thumbnail, then sends the request.
 */
final class
ThumbnailTarget extends g {
    final m shareMessage;
    final ShareConfig shareConfig;

    ThumbnailTarget(int i, int i1, m shareMessage, ShareConfig shareConfig) {
        super(i, i1);
        this.shareMessage = shareMessage;
        this.shareConfig = shareConfig;
    }

    @Override
    public void a(Object o, e animation) {
        Bitmap bmp = ShareHelper.scaleBitmap((Bitmap) o);
        shareMessage.d = ShareHelper.bitmapToBytes(bmp, true);
        h req = new h();
        req.a_3 = ShareHelper.buildUniqueId("webpage");
        req.c = shareMessage;
        // Same scene mapping as ShareHelper.share; keep the two in step.
        req.d = shareConfig.shareScene != 0 ? 0 : 1;
        ShareHelper.wxApi.a(req);
    }
}
