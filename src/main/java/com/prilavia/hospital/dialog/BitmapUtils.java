/*
 * Decodes image files downsampled toward 480×800 and saves them as new JPEG files. compressAndSave
 * runs decodeSampledBitmap, which measures the file first and passes the bounds to
 * calculateInSampleSize, then writes the result to the path from AppUtils.generateImagePath.
 */
package com.prilavia.hospital.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

public class BitmapUtils {
    /**
     * 根据目标宽高计算图片的缩小比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        //图片原始高宽
        final int height = options.outHeight;
        // Takes the smaller of the rounded height and width ratios, so the side closer to its
        // target drives the reduction; a 1080×1920 image against 480×800 gives ratios 2 and 2, so
        // 2, and an image within both limits keeps 1.
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String pathName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth and outHeight without pixel memory; the second
        // decode then uses the computed sample size.
        BitmapFactory.decodeFile(pathName, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(pathName, options);
    }

    // 同步方法 压缩图片
    public static String compressAndSave(String path) {
        // Without a path, an image that decodes or a file to write, this returns "". Otherwise it
        // returns the generated path, at JPEG quality 60.
        if (AppUtils.isEmpty(path)) {
            return "";
        }
        Bitmap bitmap = decodeSampledBitmap(path);
        if (bitmap == null) {
            return "";
        }
        String newPath = AppUtils.generateImagePath();
        new File(newPath).getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(new File(newPath))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } catch (IOException e1) {
            e1.printStackTrace();
            return "";
        }
        return newPath;
    }

}
