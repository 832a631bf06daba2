/*
 * Tests payments started from JavaScript bridges. A web page's OCModel bridge pays with Alipay,
 * whose answer PayTask.answerPaidForTests switches. The Redeem tab's bridge hands the payment to
 * WeChat, which the shadow package manager makes look installed. An order is first created through
 * HttpManager, so both pay calls use a real order number. tearDown sets the Alipay answer back to
 * unpaid, because it is set on the class and would carry into the next test.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.prilavia.hospital.activity.WebJsBridge;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.fragments.PayJsBridge;
import com.prilavia.hospital.fragments.RedeemFragment;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.AddOrderInfo;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.request.AddOrderRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14 (payment): a web page's and the Redeem tab's pay calls, the pay result dialog and MIAPaySucess. */
@RunWith(RobolectricTestRunner.class)
public class WebPayTest {

    private AppRunner runner;

    /**
     * Keeps the AddOrderInfo delivered to the order request's callback; the test polls order until
     * it is non-null.
     */
    static class OrderMade extends ResultCallback {
        AddOrderInfo order;

        @Override
        public void onResult(int statusCode, String content, Result result) {
            order = (AddOrderInfo) result;
        }
    }

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // Reset before the runner stops, so every test starts with Alipay answering unpaid.
        PayTask.answerPaidForTests(false);
        runner.stop();
    }

    /** WeChat as the SDK finds it: the package and its pay entry named in its metadata. */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0a0b")};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // WeChat is installed before the app launches in the test below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void pagePaysWithAlipayAndRedeemTabWithWeChat() {
        installWeChat();
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        HomeActivity home = runner.top(HomeActivity.class);
        OrderMade made = new OrderMade();
        // Creates the order directly through the app's HTTP layer rather than through a screen;
        // its order_no is reused for both pay calls.
        HttpManager.getInstance().get(new AddOrderRequest(home, "王五", "13900000002", "0", "7"), made);
        runner.runUntil("order made", () -> made.order != null);

        runner.click(R.id.rl_into_test);
        WebViewActivity web = runner.top(WebViewActivity.class);
        // The page's bridge is registered on the WebView under the name OCModel; calling its
        // methods directly acts like the page's script calling them.
        WebJsBridge page = (WebJsBridge) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("OCModel");
        // The first attempt, with Alipay answering unpaid, gives the failure toast; the same call
        // after answerPaidForTests(true) gives the success toast and the MIA question dialog.
        page.jsAliPay(made.order.order_no, "12");
        runner.runUntil("unpaid", () -> "支付失败".equals(runner.toast()));
        PayTask.answerPaidForTests(true);
        page.jsAliPay(made.order.order_no, "12");
        runner.runUntil("paid", () -> runner.dialogTexts().contains("您已付款成功,是否要进行MIA测试?"));
        assertEquals("支付成功", runner.toast());
        // Accepting finishes the web page, moves Home to page 2 and leaves two test pages on the
        // stack, each with the same URL; the loop checks and closes them in turn, labelled by the
        // assertion messages.
        runner.clickInDialog("是的");
        assertTrue(web.isFinishing());
        assertEquals(2, home.viewPager.getCurrentItem());
        String test = "http://app.example/specialty_test/www/www/ajax/action.php?_act=autologin";
        for (String opener : new String[] {"HomeActivity", "MyFragment"}) {
            assertEquals(opener, test, runner.top(WebViewActivity.class).getIntent().getStringExtra("url"));
            runner.top().finish();
            runner.settle();
        }
        runner.top(HomeActivity.class);

        // Index 2 in home.fragments is cast to the Redeem tab; its bridge is given an amount of
        // 1310 and must send an intent to the WeChat package.
        RedeemFragment redeem = (RedeemFragment) home.fragments.get(2);
        ((PayJsBridge) shadowOf(redeem.webView).getJavascriptInterface("OCModel")).jsAliPay(made.order.order_no, "1310");
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] weChat = new Intent[1];
        runner.runUntil("WeChat asked to pay", () -> (weChat[0] = runner.nextOutsideIntent()) != null);
        assertEquals("com.tencent.mm", weChat[0].getComponent().getPackageName());
        // App id, partner id and package value are compared as one slash-joined string; the prepay
        // id is checked only by its "wx" prefix.
        assertEquals("wx00000000000000aa/1900000109/Sign=WXPay", weChat[0].getStringExtra("_wxapi_payreq_appid") + "/"
                + weChat[0].getStringExtra("_wxapi_payreq_partnerid") + "/" + weChat[0].getStringExtra("_wxapi_payreq_packagevalue"));
        assertTrue(weChat[0].getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
    }
}
