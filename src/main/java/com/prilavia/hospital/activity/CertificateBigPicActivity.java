/*
 * Shows one image full-screen in a zoomable PhotoView. start passes the URL, initViews sets a tap
 * listener bound to this activity, and initData loads the image with Glide.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilavia.hospital.R;

import uk.co.senab.photoview.PhotoView;

public class CertificateBigPicActivity extends BaseActivity {

    private PhotoView photoView;
    private String imageUrl;

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, CertificateBigPicActivity.class).putExtra("imageurl", url));
    }

    @Override
    public void initViews() {
        photoView = (PhotoView) findViewById(R.id.iv_big);
        photoView.setOnPhotoTapListener(new CertificatePhotoTapListener(CertificateBigPicActivity.this));
    }

    @Override
    public void initData() {
        imageUrl = getIntent().getExtras().getString("imageurl");
        // The same drawable serves as the placeholder while loading and as the error image if
        // loading fails.
        com.bumptech.glide.Glide.with(CertificateBigPicActivity.this).load(imageUrl).placeholder(R.drawable.icon_qinggan).error(R.drawable.icon_qinggan).into(photoView);
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic;
    }

    @Override
    public void onClick(View view) {

    }
}
