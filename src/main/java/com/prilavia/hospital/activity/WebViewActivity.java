/*
 * Opens a web address in an in-app WebView and manages its title bar, back navigation and payment
 * result broadcasts. For the service's own site, initData appends the user id and a digest-based
 * token when the address lacks them, and it exposes the OCModel JavaScript bridge. Other sites
 * load unchanged and without the bridge. Cookies from the HTTP client's persistent store are
 * copied into the WebView's cookie manager before loading. The payment receiver registered in
 * initData is unregistered in onDestroy.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DigestUtil;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.share.sdk.ShareHelper;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用WebView
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private LinearLayout titleLayout;
    private View backButton;
    private View shareButton;
    /**
     * Defaults to showing the normal title bar; start leaves the extra unset, so this default
     * applies.
     */
    private boolean showTitle = true;
    ProgressBar progressBar;
    private BroadcastReceiver payReceiver = new WebPayResultReceiver(this);
    /** The page opened is on the service's own site, so it has the OCModel bridge. */
    boolean ownSite;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Passing show as false hides the normal title bar and shows the share title bar instead.
     */
    public static void startWithTitle(Activity activity, String url, boolean show) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowTitle", show);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        View shareTitleView = findViewById(R.id.common_share_title);
        backButton = findViewById(R.id.iv_detail_back);
        shareButton = findViewById(R.id.iv_detail_share);
        progressBar = (ProgressBar) this.findViewById(R.id.pb);
        progressBar.setMax(100);

        titleLayout = (LinearLayout) findViewById(R.id.ll_title);

        showTitle = this.getIntent().getBooleanExtra("isShowTitle", true);
        // Exactly one of the two title bars is visible.
        if (showTitle) {
            titleLayout.setVisibility(View.VISIBLE);
            shareTitleView.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.GONE);
            shareTitleView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * True for an address on the service's own site: a keyword in the host's domain name (the
     * label before the top-level domain), not anywhere in the address.
     */
    static boolean isOwnSite(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String[] labels = host.split("\\.");
        String domain = labels.length > 1 ? labels[labels.length - 2] : host;
        return domain.contains("zixun") || domain.contains("prilavia") || domain.contains("qinggan");
    }

    /**
     * 给web页面添加cookies登录信息
     */
    private void syncCookies(Context context, String sessionkey) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Clears session cookies, then copies every cookie from the HTTP client's persistent
            // store. Each one is rebuilt as name=value with its domain and path and set under the
            // address being loaded.
            cookieManager.removeSessionCookie();
            cookieManager.getCookie(sessionkey);
            PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
            List<Cookie> cookies = myCookieStore
                    .getCookies();
            for (Cookie cookie : cookies) {
                String cookieString = cookie.getName() + "="
                        + cookie.getValue() + "; domain="
                        + cookie.getDomain() + "; path="
                        + cookie.getPath();
                cookieManager.setCookie(sessionkey, cookieString);
                CookieSyncManager.getInstance().sync();
            }
            cookieManager.getCookie(sessionkey);

            // If any step in this method throws, the rest is skipped silently and the page still
            // loads afterwards.
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
        } catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        final String url = this.getIntent().getStringExtra("url");

        // These fixed headers go with the first page load only; later navigation inside the page
        // uses the WebView's own headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36");
        headers.put("Accept-Encoding", "gzip, deflate, sdch");
        headers.put("Referer", "http://portal.example");
        headers.put("Accept-Language", "zh-CN,zh;q=0.8");

        String tempParam;

        ownSite = isOwnSite(url);
        if (ownSite) {
            // Credentials are added only when the address lacks user_id or token. An address
            // without '?' gets "?&channel=android&version=…&user_id=…&token=…", and one that has a
            // query gets '&' in place of the '?'.
            if (!url.contains("user_id") || !url.contains("token")) {
                // The token is a digest of the stored user id joined to a fixed suffix.
                tempParam = DigestUtil.digest(ConfigPrefs.getInstance(activity).getUserId() + "SALT_PLACEHOLDER");
                tempParam = url + (!url.contains("?") ? "?" : "&") + "&channel=android&version=" + AppUtils.getVersionName(activity) + "&user_id=" + ConfigPrefs.getInstance(activity).getUserId() + "&token=" + tempParam;
            } else {
                tempParam = url;
            }
        } else {
            tempParam = url;
        }

        webView.setWebViewClient(new WebViewClientImpl(this));

        webView.setWebChromeClient(new WebViewChromeClient(this));

        webView.setDownloadListener(new WebDownloadListener(this));

        this.webView.getSettings().setJavaScriptEnabled(true);


        // Cookies are synced before loadUrl so the first request already carries them.
        syncCookies(activity, tempParam);
        webView.loadUrl(tempParam, headers);

        if (ownSite) {
            webView.addJavascriptInterface(new WebJsBridge(this, activity), "OCModel");
        }

        // The receiver for the pay_success and pay_fail broadcasts is registered here and released
        // in onDestroy, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("pay_success");
        filter.addAction("pay_fail");
        registerReceiver(payReceiver, filter);
        //分享助手
        ShareHelper.init(activity);
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        webView.setOnLongClickListener(new WebViewLongClickListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_back:
                WebViewActivity.this.finish();
                break;
            case R.id.iv_detail_share:
                // Asks the page to run its share_android function, so sharing works only on pages
                // that define it.
                webView.loadUrl("javascript:share_android()");
                break;
            case R.id.title_back:
                // Title back steps back in the page history first and closes the screen only when
                // there is no history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    WebViewActivity.this.finish();
                }
                break;
            case R.id.title_colse:
                WebViewActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule: page history first, then the activity's
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        webView.reload();
        super.onPause();
    }

    @Override
    public String getCloseText() {
        return "关闭";
    }
}
