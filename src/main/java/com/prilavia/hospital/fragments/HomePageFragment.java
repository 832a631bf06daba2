/*
 * Shows a configured home page inside a WebView. initView binds the progress bar, web view and
 * loading layout. initData shows the loading state, loads the URL from ConfigManager with fixed
 * request headers, attaches a JavaScript bridge plus client, chrome and download handlers, and
 * picks a cache mode. initListener adds a retry action on the loading layout and a long-click
 * handler on the web view.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigManager;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class HomePageFragment extends BaseFragment {

    ProgressBar progressBar;
    WebView webView;
    LoadingLayout loadingLayout;
    String url;

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getTitleText() {
        return "\u5fc3\u6865\u9a7f\u7ad9";
    }

    @Override
    public void initView() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        webView = (WebView) rootView.findViewById(R.id.webview);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
    }

    @Override
    public void initData() {
        loadingLayout.setLoadingType(1);

        // A maximum of 100 lets a 0–100 page-load percentage fill the bar directly.
        progressBar.setMax(100);
        url = ConfigManager.getInstance(getActivity()).getHomePageUrl();
        // These headers go only with this first loadUrl call. Navigations inside the page do not
        // carry them.
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36");
        header.put("Accept-Encoding", "gzip, deflate, sdch");
        header.put("Referer", "http://care.heartbridge.example");
        header.put("Accept-Language", "zh-CN,zh;q=0.8");
        webView.loadUrl(url, header);

        // Page scripts reach the bridge through a global object named "OCModel". It only works
        // because JavaScript is enabled in the settings below.
        webView.addJavascriptInterface(new JsBridge(this, getActivity()), "OCModel");
        webView.setWebViewClient(new HomePageWebViewClient(this));
        webView.setWebChromeClient(new HomePageWebChromeClient(this));
        webView.setDownloadListener(new HomePageDownloadListener(this));

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);

        // If the stored home URL has not changed, cached content is served even when stale, and
        // the network is used only on a cache miss. After a URL change, normal cache rules apply,
        // so the new page is not shown from the old cache.
        if (!ConfigPrefs.getInstance(getActivity()).isHomeUrlChanged()) {//url未变
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {//url已变
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);//默认
        }
    }

    @Override
    public void initListener() {
        loadingLayout.setOnErrorListener(new HomePageRetryListener(this));
        webView.setOnLongClickListener(new LongClickConsumer(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

}
