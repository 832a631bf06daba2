/*
 * Sets up QQ and WeChat clients and shares a web page to WeChat. init stores the activity and
 * builds the clients in static fields, so it must run before share. share fills a web-page message
 * from ShareConfig and either sends it at once with a thumbnail made from a drawable resource, or
 * hands it to ThumbnailTarget, which sends it once Glide has loaded the remote image. Both paths
 * shrink the thumbnail to 99×99 and encode it as PNG bytes.
 */
package com.prilavia.hospital.share.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.prilavia.hospital.share.config.ShareConfig;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;

public class ShareHelper {

    public static Tencent tencent;
    public static IUiListener qqListener = new QQShareListener();
    public static QQShare qqShare;
    /**
     * Package-visible so that ThumbnailTarget sends through the same client.
     */
    static IWXAPI wxApi;

    private static Activity activity;


    /**
     * The latest activity passed in is kept. Every call rebuilds the QQ and WeChat clients.
     */
    public static void init(Activity activity) {
        ShareHelper.activity = activity;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", ShareHelper.activity.getApplicationContext());
        qqShare = new QQShare(ShareHelper.activity.getApplicationContext(), tencent.getQQToken());
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    public static void share(final ShareConfig data) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = data.downloadUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = data.title;
        msg.description = data.description;
        if (!data.imageUrl.contains("http://")) {
            Bitmap bmp = scaleBitmap(BitmapFactory.decodeResource(activity.getResources(), data.iconRes));
            msg.thumbData = bitmapToBytes(bmp, true);
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildUniqueId("webpage");
            req.message = msg;
            req.scene = data.shareScene != 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            Glide.with(activity.getApplicationContext()).load(data.imageUrl)
                    .asBitmap().centerCrop()
                    .into(new ThumbnailTarget(THUMB_SIZE, THUMB_SIZE, msg, data));
        }

    }

    /**
     * Size requested from Glide. scaleBitmap still forces the result to SHARE_WX_PIC_SIZE.
     */
    private static final int THUMB_SIZE = 250;
    private static final int SHARE_WX_PIC_SIZE = 99;

    /**
     * Encodes as PNG; when needRecycle is true the input is recycled after encoding, and the
     * caller must not use it again.
     */
    public static byte[] bitmapToBytes(final Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Width and height are scaled separately to 99 pixels each, so the aspect ratio is not kept; a
     * 200×100 bitmap gets the factors 0.495 and 0.99.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) (SHARE_WX_PIC_SIZE) / width;
        float scaleHeight = (float) (SHARE_WX_PIC_SIZE) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

    }

    /**
     * Appends the current milliseconds to the type, or uses the milliseconds alone when type is
     * null.
     */
    public static String buildUniqueId(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return type + System.currentTimeMillis();
    }
}
