/*
 * Checks the app's web pages through Robolectric's ShadowWebView, which records loaded URLs, extra
 * headers, JavaScript interfaces and the web and chrome clients. On the app's own sites a page
 * gets a query tail with channel, version, user_id and a token, where the token is the MD5 hex of
 * the user id followed by a salt. Other sites get neither the tail nor the OCModel bridge. The
 * Redeem tab builds its page from the login saved at start, which is why its test relaunches the
 * app first.
 */
package com.prilavia.hospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.SplashActivity;
import com.prilavia.hospital.fragments.RedeemFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.security.MessageDigest;
import java.util.HexFormat;

/** J14, the web pages: WebViewActivity (bars, headers, cookies, token, the OCModel bridge) and the Redeem tab's page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The tail follows "?&" or "&&" and ends with the token. User id 100 belongs to the logged-in
     * counsellor account.
     */
    private static final String TAIL = "channel=android&version=1.0.0&user_id=100&token=";
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private HomeActivity home() {
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        return runner.top(HomeActivity.class);
    }

    /** The home tab's first article, tapped. */
    private WebViewActivity article() {
        LinearLayout articles = home().findViewById(R.id.ll_home_article);
        // Articles load asynchronously, so the test waits until the list has children before
        // tapping one.
        runner.runUntil("home data", () -> articles.getChildCount() > 0);
        articles.getChildAt(0).performClick();
        runner.settle();
        return runner.top(WebViewActivity.class);
    }

    private static ShadowWebView web(android.app.Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view));
    }

    /**
     * Returns lowercase hex, for example md5 of "100" plus the salt, which is the token at the end
     * of TAIL.
     */
    private static String md5(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
    }

    @Test
    public void articlePageHasFloatingBarHeadersSessionCookieAndProgress() throws Exception {
        WebViewActivity page = article();
        // The article page hides the title bar and shows the floating share bar.
        assertEquals(View.GONE, page.findViewById(R.id.ll_title).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.common_share_title).getVisibility());
        String url = "http://www.qinggan.example/article/1.html";
        // A URL without a query gets "?&" before the tail.
        assertEquals(url + "?&" + TAIL + md5("100SALT_PLACEHOLDER"), web(page).getLastLoadedUrl());
        assertEquals("http://portal.example", web(page).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(web(page).getLastAdditionalHttpHeaders().get("User-Agent").contains("Chrome/51"));
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(url)).contains("HSESSID="));

        // Progress below 100 shows the bar with that value, and 100 hides it.
        web(page).getWebChromeClient().onProgressChanged(page.findViewById(R.id.web_view), 40);
        assertEquals(View.VISIBLE + "/40", page.progressBar.getVisibility() + "/" + page.progressBar.getProgress());
        web(page).getWebChromeClient().onProgressChanged(page.findViewById(R.id.web_view), 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        runner.click(R.id.iv_detail_share);
        // Share calls the page's own JavaScript function through loadUrl.
        assertEquals("javascript:share_android()", web(page).getLastLoadedUrl());
        runner.click(R.id.iv_detail_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeOpensExpertAndOwnSitePagesWithTokenAndCloses() throws Exception {
        WebViewActivity page = article();
        // The bridge is the object registered under the name OCModel.
        WebJsBridge bridge = (WebJsBridge) web(page).getJavascriptInterface("OCModel");
        // detail opens the expert screen with the id passed as pid.
        bridge.detail("2");
        runner.settle();
        assertEquals("2", runner.top(ExpertDetailActivity.class).getIntent().getStringExtra("pid"));
        runner.top().finish();
        runner.settle();

        String own = "http://zixun.prilavia.example/case?id=1";
        // A URL with a query gets "&&" and the tail. One without a query gets "?&". One that
        // already carries user_id and token is loaded unchanged.
        String[][] urls = {{own, own + "&&" + TAIL + md5("100SALT_PLACEHOLDER")},
                {"http://qinggan.example/a", "http://qinggan.example/a?&" + TAIL + md5("100SALT_PLACEHOLDER")},
                {own + "&user_id=7&token=abc", own + "&user_id=7&token=abc"}};
        for (String[] url : urls) {
            bridge.jsNewPage(url[0], "");
            runner.settle();
            assertEquals(url[1], web(runner.top(WebViewActivity.class)).getLastLoadedUrl());
            runner.top().finish();
            runner.settle();
        }

        // The path holds a keyword but the host is someone else's, so no page opens and the
        // article stays on top.
        bridge.jsNewPage("http://www.example.com/zixun/case?id=1", "");
        runner.settle();
        assertEquals("another site's page is not opened", page, runner.top());
        bridge.jsNewPage(own, "");
        runner.settle();
        WebViewActivity titled = runner.top(WebViewActivity.class);
        // Unlike the article page, a page opened through jsNewPage shows the title bar.
        assertEquals(View.VISIBLE, titled.findViewById(R.id.ll_title).getVisibility());
        // The title the chrome client reports is shown beside the close label.
        web(titled).getWebChromeClient().onReceivedTitle(titled.findViewById(R.id.web_view), "情感案例");
        assertTrue(runner.visibleTexts().contains("关闭\n情感案例\n"));
        runner.click(R.id.title_back);
        assertTrue(titled.isFinishing());
        // back finishes the page that hosts the bridge.
        bridge.back();
        assertTrue(page.isFinishing());
    }

    /** Another site's page, though its address holds the keywords: no token, no bridge, its links stay in it. */
    @Test
    public void otherSitesGetNoTokenNorBridge() {
        String other = "http://www.example.com/zixun/prilavia.html?from=qinggan";
        WebViewActivity.start(home(), other);
        runner.settle();
        WebViewActivity page = runner.top(WebViewActivity.class);
        assertEquals(other, web(page).getLastLoadedUrl());
        assertNull(web(page).getJavascriptInterface("OCModel"));
        // Returning false keeps the navigation inside this WebView.
        assertFalse(web(page).getWebViewClient().shouldOverrideUrlLoading(page.findViewById(R.id.web_view), "http://www.example.com/2"));

        WebViewActivity.start(page, "http://zixun.prilavia.example/case?id=1");
        runner.settle();
        WebView own = runner.top().findViewById(R.id.web_view);
        // On a bridged page, another site's URL returns true and goes out in an intent carrying
        // the URL, while links to the app's own sites stay inside.
        assertTrue("the bridged page sends other sites to the browser",
                shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, other));
        runner.settle();
        assertEquals(other, runner.nextOutsideIntent().getDataString());
        assertFalse(shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, "http://www.qinggan.example/article/2.html"));
    }

    @Test
    public void redeemPageCarriesTokenAndShowsErrorWithRetry() throws Exception {
        home();
        // The Redeem page is built with the home screen: the user's token comes with the next start.
        runner.relaunch();
        runner.runUntil("splash closed", () -> runner.find(SplashActivity.class) == null);
        RedeemFragment redeem = null;
        // Keeps the last RedeemFragment found among the home screen's fragments.
        for (android.support.v4.app.Fragment fragment : runner.top(HomeActivity.class).getSupportFragmentManager().getFragments()) {
            redeem = fragment instanceof RedeemFragment ? (RedeemFragment) fragment : redeem;
        }
        // This page uses its own host and salt. Its URL already has a query, so the tail follows
        // "&&".
        String url = "https://consult.heartbridge.example/index.php?g=care&m=product&a=detailapp&&" + TAIL + md5("100YOUR_TOKEN_SALT");
        ShadowWebView web = shadowOf(redeem.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("http://care.heartbridge.example", web.getLastAdditionalHttpHeaders().get("Referer"));
        ViewGroup loading = redeem.getView().findViewById(R.id.loadinglayout);
        web.getWebChromeClient().onReceivedTitle(redeem.webView, "服务方案");
        // The loading view hides only after a delay, so the test waits 1.2 seconds before checking
        // child 1.
        runner.runFor(1200);
        assertEquals("服务方案", ((TextView) redeem.getView().findViewById(R.id.title_content)).getText().toString());
        assertEquals(View.GONE, loading.getChildAt(1).getVisibility());

        // A load error shows child 0, the error view.
        web.getWebViewClient().onReceivedError(redeem.webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.VISIBLE, loading.getChildAt(0).getVisibility());
        // Loads a blank page so that the next assertion proves the retry reloads the original URL.
        redeem.webView.loadUrl("about:blank");
        loading.getChildAt(0).performClick();
        assertEquals(url, web.getLastLoadedUrl());
        // A retry shows the loading view again.
        assertEquals(View.VISIBLE, loading.getChildAt(1).getVisibility());
        // A not-found page title also switches back to the error view.
        web.getWebChromeClient().onReceivedTitle(redeem.webView, "找不到网页");
        assertEquals(View.VISIBLE, loading.getChildAt(0).getVisibility());
    }
}
