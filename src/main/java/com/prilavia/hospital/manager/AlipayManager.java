/*
 * Singleton that starts an Alipay payment on a background thread. The task posts the raw result
 * string to handler, and PayHandler turns it into a broadcast sent through the static context.
 */
package com.prilavia.hospital.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class AlipayManager {

    private static AlipayManager instance = null;

    public static Context context;

    public static synchronized AlipayManager getInstance(Context mContext) {
        // context is replaced on every call, so PayHandler broadcasts through whichever context
        // was passed last.
        context = mContext;
        if (instance == null) {
            instance = new AlipayManager();
        }
        return instance;
    }

    /**
     * Created when the singleton is constructed, so PayHandler is bound to that thread's Looper;
     * the first getInstance call must come from a thread that has a Looper, such as the main
     * thread.
     */
    Handler handler = new PayHandler(this);

    public void pay(Activity activity, String orderInfo) {
        AlipayTask task = new AlipayTask(this,activity,orderInfo);
        new Thread(task).start();
    }
}
