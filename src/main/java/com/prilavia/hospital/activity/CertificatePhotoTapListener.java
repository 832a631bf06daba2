/*
 * Closes the enlarged certificate picture screen on any tap on the photo.
 */
package com.prilavia.hospital.activity;

import android.view.View;

/**
 * 点击大图关闭页面
 */
class CertificatePhotoTapListener
        implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener
{

    final CertificateBigPicActivity activity;

    CertificatePhotoTapListener(CertificateBigPicActivity certificateBigPicActivity)
    {
        activity = certificateBigPicActivity;
    }

    @Override
    public void onPhotoTap(View view, float f, float f1)
    {
        // The tap coordinates are ignored, so a tap anywhere on the photo finishes the activity.
        activity.finish();
    }
}
