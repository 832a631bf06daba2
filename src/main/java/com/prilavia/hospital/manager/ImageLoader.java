/*
 * Singleton wrapper around Glide that loads an image URL into an ImageView, scaled with fitCenter
 * and cross-faded. The same bundled drawable is shown while loading and when loading fails.
 */
package com.prilavia.hospital.manager;

import android.content.Context;
import android.widget.ImageView;

import com.prilavia.hospital.R;

public class ImageLoader {

    private static ImageLoader instance = null;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(Context context, String imageUrl, ImageView view) {
        // Glide.with(context) ties the load to that context, and into(view) starts it
        // asynchronously; the method returns before the image is shown.
        com.bumptech.glide.Glide.with(context).load(imageUrl).fitCenter()
                .crossFade()
                .placeholder(R.drawable.icon_qinggan)
                .error(R.drawable.icon_qinggan)
                .into(view);
    }

    /**
     * Same chain as load, with one more crossFade() call and the caller's transform.
     */
    public void loadWithTransform(Context context, String imageUrl, ImageView view,
                                  com.bumptech.glide.load.resource.bitmap.BitmapTransformation transform) {
        // The caller's BitmapTransformation is added to the same chain before into(view), so it is
        // applied to the loaded bitmap before display.
        com.bumptech.glide.Glide.with(context).load(imageUrl).fitCenter()
                .crossFade()
                .placeholder(R.drawable.icon_qinggan)
                .crossFade().error(R.drawable.icon_qinggan)
                .transform(transform)
                .into(view);
    }

}
