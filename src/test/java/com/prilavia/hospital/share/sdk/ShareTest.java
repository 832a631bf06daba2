/*
 * Checks that a web article shares itself to WeChat friends or to Moments through the app's share
 * dialog. setUp logs in and opens the first news article from the home screen. Each test then
 * calls pageShares, which taps the share button, answers as the page's JavaScript would through
 * the OCModel bridge, and picks a dialog choice. Before the choice, ShareHelper.wxApi is wrapped
 * in a proxy that records each sendReq into sent and forwards every call to the wrapped API.
 * assertPage then checks the recorded request's scene, title, description, link and thumbnail.
 */
package com.prilavia.hospital.share.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.activity.WebJsBridge;
import com.prilavia.hospital.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J27: a web page shares itself to WeChat through the share dialog and the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private AppRunner runner;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<SendMessageToWX.Req> sent = new ArrayList<>();

    @Before
    public void setUp() {
        runner = new AppRunner();
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        HomeActivity home = runner.top(HomeActivity.class);
        assertNotNull("Home sets up QQ", ShareHelper.qqShare);
        runner.runUntil("articles", () -> home.findViewById(R.id.tv_news_title) != null);
        View article = home.findViewById(R.id.tv_news_title);
        // The title view is usually not clickable itself, so the loop climbs to the first
        // clickable ancestor, the article row.
        while (!article.isClickable()) {
            article = (View) article.getParent();
        }
        article.performClick();
        runner.settle();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The page's share button asks the page to share; the page answers through OCModel.share. */
    private void pageShares(String image, String choice) {
        WebViewActivity page = runner.top(WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        runner.click(R.id.iv_detail_share);
        // The share button only asks the page to run its share function; the page's reply arrives
        // through the bridge.
        assertEquals("javascript:share_android()", shadowOf(web).getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) shadowOf(web).getJavascriptInterface("OCModel");
        bridge.share("婚姻里的冷暴力", "http://www.example.com/article/1.html", image, "比争吵更伤人");
        runner.settle();
        IWXAPI real = ShareHelper.wxApi;
        // The proxy is installed after the share dialog opens and before a choice is tapped, so
        // only requests made by that choice are recorded.
        ShareHelper.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((SendMessageToWX.Req) args[0]);
                    }
                    // Every call, sendReq included, still reaches the wrapped API.
                    return method.invoke(real, args);
                });
        runner.clickInDialog(choice);
    }

    private static void assertPage(SendMessageToWX.Req req, int scene) {
        assertEquals(scene, req.scene);
        assertTrue(req.transaction.startsWith("webpage"));
        assertEquals("婚姻里的冷暴力", req.message.title);
        assertEquals("比争吵更伤人", req.message.description);
        assertEquals("http://www.example.com/article/1.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The thumbnail must decode to 99 by 99 pixels, whatever the source image's size.
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(99, thumb.getWidth());
        assertEquals(99, thumb.getHeight());
        // checkArgs applies the SDK's own limits to the request.
        assertTrue("the SDK accepts the request", req.checkArgs());
    }

    private byte[] iconThumb() {
        // The expected thumbnail runs the app's share icon through the same scaling and encoding
        // that ShareHelper uses.
        return ShareHelper.bitmapToBytes(ShareHelper.scaleBitmap(
                BitmapFactory.decodeResource(runner.top().getResources(), R.drawable.icon_share)), true);
    }

    @Test
    public void wechatFriendGetsThePageWithTheShareIcon() {
        // Cancel closes the dialog without sending anything.
        pageShares("", "取消");
        assertNull(runner.dialog());
        assertTrue("cancel sends nothing", sent.isEmpty());
        // An empty image URL makes the share fall back to the app icon.
        pageShares("", "微信好友");
        assertEquals(1, sent.size());
        assertPage(sent.get(0), SendMessageToWX.Req.WXSceneSession);
        assertArrayEquals(iconThumb(), sent.get(0).message.thumbData);
    }

    @Test
    public void momentsGetThePageWithItsRemoteImage() {
        pageShares(runner.backend.url() + "/static/article.png", "朋友圈");
        // The remote image is downloaded before sending, so the test waits for the request rather
        // than reading it at once.
        runner.runUntil("remote thumbnail sent", () -> !sent.isEmpty());
        assertPage(sent.get(0), SendMessageToWX.Req.WXSceneTimeline);
        assertFalse(Arrays.equals(iconThumb(), sent.get(0).message.thumbData));
    }
}
