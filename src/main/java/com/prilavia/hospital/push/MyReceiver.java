/*
 * Receives JPush broadcasts and dispatches on the intent action. Every broadcast is first logged
 * with its extras rendered by bundleToString. Custom messages are parsed from JSON into a PushInfo
 * and shown as a system notification that opens HomeActivity, and a tap on a notification JPush
 * displayed starts HomeActivity. The other actions are only logged.
 */
package com.prilavia.hospital.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.model.PushInfo;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * Renders every extra as a "key:..., value:..." line, reading each known JPush key with the
	 * getter for its stored type; the JSON extra is expanded to one line per field, so
	 * {"a":"1","b":"2"} adds "value: [a - 1]" and "value: [b - 2]" under the same key.
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra adds nothing, and the loop moves on to the next key.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A malformed JSON extra is logged and skipped, so the remaining keys are
					// still rendered.
					Log.e("JPush", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// The registration id is only logged here, not stored.
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));


			Gson gson = new Gson();
			// The message body is parsed by Gson into PushInfo; its type, page_id, title and
			// content drive the intent and notification below.
			PushInfo push = gson.fromJson(bundle.getString(JPushInterface.EXTRA_MESSAGE), PushInfo.class);
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);


			Intent i = new Intent(context, HomeActivity.class);
			// type is concatenated into a String, so a numeric 3 arrives as "3" and HomeActivity
			// has to read it with getStringExtra.
			i.putExtra("type", push.type + "");
			i.putExtra("pageId", push.page_id);
			// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 for this
			// intent, so a tap carries this message's extras rather than a previous one's.
			PendingIntent pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);

			Notification.Builder builder = new Notification.Builder(context);
			builder.setContentTitle(push.title);
			builder.setContentText(push.content);
			builder.setSmallIcon(R.mipmap.ic_launcher);

			Notification n = builder.getNotification();
			// These are assignments, not ORs, so they replace what the builder set; auto-cancel
			// removes the notification once tapped, and DEFAULT_ALL uses the default sound,
			// vibration and lights.
			n.flags = Notification.FLAG_AUTO_CANCEL;
			n.defaults = Notification.DEFAULT_ALL;
			n.contentIntent = pi;
			// The fixed id 1002 makes each new custom message replace the one still shown instead
			// of stacking.
			nm.notify(1002, n);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			HomeActivity.start(context);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// A missing extra reads as false, i.e. disconnected.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}


}
