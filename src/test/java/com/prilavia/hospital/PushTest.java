/*
 * Simulates push delivery by sending JPush broadcasts to the app, then checks the notification the
 * app posts and where tapping it leads. message() builds the custom-message JSON from a type and
 * page_id and reads back the notification posted under id 1002. tap() fires that notification's
 * content intent. setUp leaves a logged-in Home on top before each test.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.prilavia.hospital.activity.ServiceConfirmSlipActivity;
import com.prilavia.hospital.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21: push messages arrive as JPush's broadcasts and lead to the page they name. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private AppRunner runner;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        runner = new AppRunner();
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        runner.top(HomeActivity.class);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Sends the broadcast the push service sends to this app. */
    private void push(String action, String extra, String value) {
        Intent intent = new Intent(action);
        // The app's package name is added as category, the form this test uses for broadcasts
        // addressed to the app.
        intent.addCategory(app.getPackageName());
        intent.putExtra(extra, value);
        app.sendBroadcast(intent);
        // settle lets the receiver, and anything it starts, run before the caller inspects the
        // result.
        runner.settle();
    }

    private Notification message(int type, String pageId) {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE,
                "{\"title\":\"新消息\",\"content\":\"请查看\",\"type\":" + type + ",\"page_id\":\"" + pageId + "\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects custom-message notifications under id 1002; with no such notification
        // the lookup yields none, and the callers fail.
        return shadowOf(manager).getNotification(1002);
    }

    private void tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        runner.settle();
    }

    @Test
    public void customMessageNotificationOpensWebPage() throws Exception {
        // Type 901 takes page_id as a URL: the notification shows title and content from the JSON,
        // cancels itself when tapped, and opens WebViewActivity on that URL.
        Notification notification = message(901, "http://www.example.com/news/1.html");
        assertEquals("新消息", shadowOf(notification).getContentTitle().toString());
        assertEquals("请查看", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        tap(notification);
        assertEquals("http://www.example.com/news/1.html", runner.top(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void confirmSlipMessageAndUnknownType() throws Exception {
        // Type 902 takes page_id as the order_no for the service confirm slip.
        tap(message(902, "C1001"));
        assertEquals("C1001", runner.top(ServiceConfirmSlipActivity.class).getIntent().getStringExtra("order_no"));
        runner.top().finish();
        runner.settle();
        // An unknown type, 903, leaves Home on top after the tap.
        tap(message(903, "x"));
        runner.top(HomeActivity.class);
    }

    @Test
    public void openedNotificationBringsHomeForward() {
        // A web page is opened first, so Home is not on top when the notification-opened broadcast
        // with empty extras arrives and must bring Home forward.
        runner.open(new Intent(app, WebViewActivity.class).putExtra("url", "http://www.example.com/a.html"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{}");
        runner.top(HomeActivity.class);
    }
}
