/*
 * Lets the user crop the image at a given path to a fixed aspect ratio and saves the result on a
 * background thread. start launches the screen for a result. initViews decodes the file, scales it
 * to the screen height and shows it, or closes at once when the path is empty. Tapping the title's
 * right-hand text takes the cropped bitmap and hands it to CropSaveThread with this activity.
 * saveBitmapToFile writes a bitmap as a JPEG to a newly generated path.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪页面
 */
public class CropActivity extends BaseActivity {

    private CropImageView cropImageView;
    private String imagePath;
    Handler handler = new CropResultHandler(this);

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra("imagePath", path);
        // The caller's onActivityResult must check for request code 10002 to pick up the crop.
        activity.startActivityForResult(intent, 10002);
    }

    /**
     * 把bitmap保存成文件
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        // Writes a JPEG at quality 70. The stream is flushed only when compress reports success,
        // and try-with-resources closes it in every case. On a write error the stack trace is
        // printed and the path is still returned, so the caller gets a path whether or not the
        // file was written.
        File path = new File(AppUtils.generateImagePath());
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initViews() {
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        imagePath = getIntent().getStringExtra("imagePath");
        // Without a path there is nothing to crop, so the screen finishes before any decoding.
        if (AppUtils.isEmpty(imagePath)) {
            finish();
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            bitmap = AppUtils.scaleBitmapToScreenHeight(this, bitmap);
            cropImageView.setImageBitmap(bitmap);
            cropImageView.setFixedAspectRatio(true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return "截取";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_ritht_text:
                // The crop is taken on the UI thread; only the saving runs on the new thread,
                // which keeps file I/O off the main thread.
                Bitmap croppedImage = cropImageView.getCroppedImage();
                CropSaveThread cropSaveThread = new CropSaveThread(this, croppedImage);
                cropSaveThread.start();
                break;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public String getRightText() {
        // Label for the title's right-hand text; its click is handled in onClick as the confirm
        // action.
        return "确定";
    }
}
