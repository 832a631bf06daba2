/*
 * Static helpers used by the dialog code for screen measures, bitmap and image-file handling,
 * content paths, remaining-time text, app and device info, a shared toast and string checks. Image
 * compression runs compressImageFile into compressImageToSize, which reads the EXIF rotation,
 * decodes a downsampled bitmap, rotates it with rotateBitmap and writes it through saveBitmap
 * under StoragePaths.picDir. formatRemainingTime feeds formatDuration, which breaks a span into
 * units with the toX helpers. The only shared state is the toast and its text view, which the
 * first showToast call creates and later calls reuse.
 */
package com.prilavia.hospital.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavia.hospital.HospitalApp;
import com.prilavia.hospital.R;
import com.prilavia.hospital.config.StoragePaths;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppUtils {
    /**
     * One Toast and the TextView inside its custom layout are kept for the whole process, so
     * repeated calls replace the shown text rather than stacking new toasts.
     */
    private static Toast toast;
    private static TextView toastText;

    /**
     * Converts density-independent pixels to physical pixels with the current display density and
     * truncates the result; 16 dp at density 2.0 gives 32 px, and 15 dp at 1.5 gives 22.5, cut to
     * 22.
     */
    public static int dpToPx(Context context, int dp) {
        Resources resource = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
    }

    /**
     * Returns a copy rotated by the given degrees; when a new bitmap comes back the input is
     * recycled and the caller must not use it again, otherwise the input itself is returned.
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap tempBitmap) {
        Bitmap bitmap = tempBitmap;
        Matrix m = new Matrix();
        m.postRotate(rotate); // 旋转angle度
        Bitmap tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
        if (tmpBitmap != null && tmpBitmap != bitmap) {
            bitmap.recycle();
            bitmap = tmpBitmap;
        }
        return bitmap;
    }

    /**
     * Description:按屏幕高度与图片宽度之比等比缩放图片
     */
    public static Bitmap scaleBitmapToScreenHeight(Activity activity, final Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The factor is screen height divided by bitmap width and is applied to both axes, so the
        // aspect ratio holds; a 1080-wide bitmap on a 1920-pixel-high screen is scaled by about
        // 1.78.
        float scaleHeight = (float) getScreenHeight(activity) / (float) width;
        matrix.postScale(scaleHeight, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
    }


    /**
     * Requires external storage to be mounted and its root directory to report that it can be
     * written.
     */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * The context must be an Activity because the cast is needed to reach its window manager;
     * getScreenWidth reads the resources' display metrics instead.
     */
    public static int getScreenHeight(Context context) {

        DisplayMetrics metric = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other tag value, a missing tag
     * or an IOException while reading the file yields 0.
     */
    @SuppressLint("NewApi")
    @TargetApi(5)
    public static int getImageRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

        } catch (IOException e) {
        }
        return rotation;
    }

    /**
     * 根据Uri获取图片的绝对路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A null uri gives null. For content uris the image data column is read from the first
        // row, with loadInBackground running on the calling thread, and any failure there is
        // swallowed, leaving the path empty. Other schemes use the uri's own path. An empty, blank
        // or literal "null" result comes back as an empty string.
        String path = "";
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                String[] projection = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
                cursor = loader.loadInBackground();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(columnIndex);
            } catch (Exception e) {
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {

                }
            }

        } else {
            path = uri.getPath();
        }
        if (isEmpty(path)) {
            return "";
        }
        return path;
    }


    /**
     * 压缩图片文件
     */
    public static String compressImageFile(Context context, String file) {
        // A null path gives an empty string; otherwise the image is compressed with 512 as the
        // pixel limit for its larger side and JPEG quality 40.
        if (file == null) {
            return "";
        }
        return compressImageToSize(context, file, 512, 40);
    }

    /**
     * 按照大小压缩图片
     *
     * @param context
     * @param file
     * @param size
     * @param quality 图片压缩的质量
     * @return
     */
    public static String compressImageToSize(Context context, String file, int size, int quality) {
        // A missing file gives null, and a file under 150 KiB comes back as the same path
        // untouched. Larger files are decoded with a power-of-two sample size, turned upright from
        // their EXIF rotation and saved as a new JPEG whose path is returned; an image more than
        // three times taller than wide is refused with a toast and an empty string.
        File tempFile = new File(file);
        if (!tempFile.exists()) {
            return null;
        }
        String outputFile = file;

        long length = tempFile.length();
        if (length / 1024 >= 150) { // 大于150K 的才需要压缩
            // 获取图片被旋转的角度
            int rotate = getImageRotation(file);

            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // This first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixel memory.
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file, newOpts);

            if (newOpts.outHeight > 3*newOpts.outWidth) {
                AppUtils.showToast("图片过长");


                return "";
            } else {
                int inSampleSize = 1;  //设置图片的压缩率 例如我压缩后图片输出的宽为 w*inSampleSize
                if (newOpts.outWidth > size || newOpts.outHeight > size) {
                    // The sample size is 2 raised to the rounded base-0.5 logarithm of size over
                    // the larger side; for a 3000×2000 image and size 512, 512/3000 ≈ 0.171, whose
                    // log base 0.5 ≈ 2.55, rounds to 3, so the bitmap decodes at 1/8, about
                    // 375×250.
                    int scale = Math.max(newOpts.outHeight, newOpts.outWidth);
                    inSampleSize = (int) Math.pow(2, (int) Math.round(Math.log(size / (double) (scale)) / Math.log(0.5d))); //例如图片的宽为width，输出的宽为w，输入的宽占输出的宽w的比例
                }

                // The second pass decodes the pixels, so inJustDecodeBounds must be reset first.
                newOpts.inJustDecodeBounds = false;
                newOpts.inSampleSize = inSampleSize;
                Bitmap newBitmap = BitmapFactory.decodeFile(file, newOpts);

                if (rotate != 0) {
                    Bitmap tmpBitmap = rotateBitmap(rotate, newBitmap);
                    if (tmpBitmap != null && tmpBitmap != newBitmap) {
                        newBitmap.recycle();
                        newBitmap = tmpBitmap;
                    }
                }
                // The output name is the picDir prefix plus the current time in milliseconds, with
                // no extension, and the source file is left in place.
                String parent = StoragePaths.picDir;
                outputFile = parent + System.currentTimeMillis();
                if (!isEmpty(outputFile)) {
                    saveBitmap(outputFile, newBitmap, quality);
                }
            }
        }
        return outputFile;
    }

    /**
     * 关闭输入法,延迟处理
     */
    public static void hideKeyboardDelayed(Context context, EditText inputEditText) {
        // The handler is bound to the calling thread's Looper and hides the keyboard 150 ms later,
        // so this must be called from a thread that has a Looper.
        HideKeyboardHandler handler = new HideKeyboardHandler(context, inputEditText);
        handler.sendEmptyMessageDelayed(0, 150);
    }

    /**
     * Treats ruleDate as epoch milliseconds; a moment now or in the past gives an empty string,
     * and a future one gives the text from formatDuration.
     */
    public static String formatRemainingTime(long ruleDate) {

        long delta = ruleDate - System.currentTimeMillis();
        if (delta > 0) {
            return formatDuration(delta);
        }
        return "";
    }

    /**
     * The path comes from the current millisecond, so two calls within the same millisecond return
     * the same path.
     */
    public static String generateImagePath() {
        String parent = StoragePaths.picDir;
        return parent + System.currentTimeMillis();
    }

    /**
     * Returns null when the package info can't be read.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Compares dotted versions part by part as numbers, a missing part counting as 0: "1.1" comes
     * after "1.0.0", and "1.10" after "1.9". Negative, zero or positive, as compareTo.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Any part that is not a plain integer, as in "1.0-beta", makes Integer.parseInt throw
            // NumberFormatException.
            int difference = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    /**
     * Builds a "||"-separated line shaped
     * android||Android_<release>||<channel>||<model>||<manufacturer>. Any exception, including
     * missing meta-data, gives null, and a missing channel key appears as the text null.
     */
    public static String getChannelInfo(Context context) {
        String mPlatform = null;
        try {
            //从清单文件装的渠道号

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            String platform = "android";
            String system = "Android";
            String release = Build.VERSION.RELEASE;
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            mPlatform = platform + "||" + system + "_" + release + "||" + channel + "||" + model + "||" + manufacturer;
        } catch (Exception e) {
            mPlatform = null;
        }

        return mPlatform;
    }

    /**
     * A null bitmap only shows a failure toast. An existing file at the path is deleted and
     * recreated; otherwise missing parent directories are made first. The bitmap is written as
     * JPEG at the given quality, and every I/O error is swallowed, so the caller gets no sign of
     * failure.
     */
    public static void saveBitmap(String outputFile, Bitmap mBitmap, int quality) {
        if (mBitmap == null) {
            showToast("保存失败");
            return;
        }
        File pictureFile = new File(outputFile);
        if (!pictureFile.exists()) {
            if (!pictureFile.getParentFile().exists())
                pictureFile.getParentFile().mkdirs();
        } else {
            pictureFile.delete();
        }

        try {
            pictureFile.createNewFile();

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(pictureFile));
                mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            } catch (FileNotFoundException e) {
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {

                }
            }

        } catch (IOException e) {

        }
    }

    /**
     * Splits a span using 365-day years and 30-day months, each unit taken from what remains after
     * the larger ones. Only the largest of years, months or days is shown, with a later-suffix;
     * below a day the nonzero hours, minutes and seconds are joined, so 3,723,000 ms gives 1时2分3秒
     * and 90,061,000 ms gives 1天后. A span under one second yields an empty string.
     */
    private static String formatDuration(long du) {
        //转换为 天 时分秒
        int years = toYears(du);
        int months = toMonths(du - years * 1000L * 60 * 60 * 24 * 365);
        int days = toDays(du - years * 1000L * 60 * 60 * 24 * 365 - months * 1000L * 60 * 60 * 24 * 30);
        int hours = toHours(du - years * 1000L * 60 * 60 * 24 * 365 - months * 1000L * 60 * 60 * 24 * 30 - days * 1000L * 60 * 60 * 24);
        int minutes = toMinutes(du - years * 1000L * 60 * 60 * 24 * 365 - months * 1000L * 60 * 60 * 24 * 30 - days * 1000L * 60 * 60 * 24 - hours * 1000L * 60 * 60);
        int seconds = toSeconds(du - years * 1000L * 60 * 60 * 24 * 365 - months * 1000L * 60 * 60 * 24 * 30 - days * 1000L * 60 * 60 * 24 - hours * 1000L * 60 * 60 - minutes * 1000L * 60);

        StringBuffer buffer = new StringBuffer();

        return years > 0 ? years + "年后"
                : months > 0 ? months + "个月后"
                : days > 0 ? days + "天后" : buffer.append(hours == 0 ? "" : hours + "时")
                .append(minutes == 0 ? "" : minutes + "分")
                .append(seconds == 0 ? "" : seconds + "秒")
                .toString();
    }

    /**
     * Each converter truncates toward zero; toYears and toMonths need long divisors, while the
     * smaller divisors fit in int.
     */
    public static int toYears(long t) {
        return (int) (t / (1000L * 60 * 60 * 24 * 365));
    }

    public static int toMonths(long t) {
        return (int) (t / (1000L * 60 * 60 * 24 * 30));
    }

    public static int toDays(long t) {
        return (int) (t / (1000 * 60 * 60 * 24));
    }

    public static int toHours(long t) {
        return (int) (t / (1000 * 60 * 60));
    }

    public static int toMinutes(long t) {
        return (int) (t / (1000 * 60));
    }

    public static int toSeconds(long t) {
        return (int) (t / 1000);
    }

    /**
     * The first call inflates the custom layout with the application context and anchors the toast
     * at the bottom; later calls only swap the text on the kept view before showing it again.
     */
    public static void showToast(String toastText) {
        if (toastText != null) {
            if (toast == null) {
                toast = Toast.makeText(HospitalApp.getInstance(), toastText, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                View toastLayout = View.inflate(HospitalApp.getInstance(), R.layout.layout_toast, null);
                AppUtils.toastText = (TextView) toastLayout.findViewById(R.id.tv_content);
                AppUtils.toastText.setText(toastText);
                toast.setView(toastLayout);
            } else {
                AppUtils.toastText.setText(toastText);
            }
        }
        toast.show();
    }

    /**
     * Counts null, whitespace-only text and the literal string "null" as empty.
     */
    public static boolean isEmpty(String data) {
        if (data == null || "".equals(data.trim()) || "null".equals(data) || data == " ") {
            return true;
        }
        return false;
    }

    /**
     * True only when the whole string parses as an int, so decimals or values beyond the int range
     * give false.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Description:设置MIUI状态栏深色模式
     *
     */
    public static boolean setStatusBarDarkMode(Window window, boolean darkMode) {
        // Looks up a vendor window flag and a setExtraFlags method by reflection; both calls pass
        // the flag as the second argument, with the flag itself as the first to turn dark mode on
        // and 0 to turn it off. Returns false for a null window or when the class, field or method
        // can't be found or invoked.
        if (window == null) {
            return false;
        }
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkMode) {
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
            } else {
                setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

}
