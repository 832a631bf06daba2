/*
 * Runnable that makes the blocking Alipay PayTask.pay call off the UI thread. It hands the result
 * string back to the manager's handler as a message with what = 1, the only case PayHandler
 * processes.
 */
package com.prilavia.hospital.manager;

import android.app.Activity;
import android.os.Message;

class AlipayTask implements Runnable {
    final AlipayManager manager;
    final Activity activity;
    final String orderInfo;

    AlipayTask(AlipayManager alipayManager,Activity activity,String orderInfo) {
         manager = alipayManager;
         this.activity=activity;
        this.orderInfo=orderInfo;
    }

    @Override
     public void run() {

         com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
         String result = alipay.pay(orderInfo, true);

         Message msg = new Message();
         msg.what = 1;
         msg.obj = result;
         manager.handler.sendMessage(msg);
     }
 }
