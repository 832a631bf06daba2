/*
 * Web screen for the redeem page: initView finds the views and shows the loading state, initData
 * builds the page URL, loads it with browser-like headers and wires the JS bridge, clients and
 * download hook, and initListener attaches retry and long-click handling. initView must run before
 * initData, which uses progressBar and webView. The package-visible fields are shared with
 * RedeemWebViewClient and RedeemRetryListener, which read progressBar, loadingLayout and url.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DigestUtil;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class RedeemFragment extends BaseFragment {
    ProgressBar progressBar;
    public WebView webView;
    LoadingLayout loadingLayout;
    String url;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        webView = (WebView) rootView.findViewById(R.id.webview);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadinglayout);
        // Starts in type 1; RedeemWebViewClient switches it to 2 when the main page fails.
        loadingLayout.setLoadingType(1);
    }

    @Override
    public void initData() {
        // A max of 100 matches WebView progress, which runs from 0 to 100.
        progressBar.setMax(100);
        url = "https://consult.heartbridge.example/index.php?g=care&m=product&a=detailapp";

        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36");
        header.put("Accept-Encoding", "gzip, deflate, sdch");
        header.put("Referer", "http://care.heartbridge.example");
        header.put("Accept-Language", "zh-CN,zh;q=0.8");

        // User parameters are added only when the URL names one of these sites and lacks user_id
        // or token; with the fixed URL here both checks pass.
        if ((url.contains("consult") || url.contains("heartbridge") || url.contains("care")) && (!url.contains("user_id") || !url.contains("token"))) {
            // token is DigestUtil's 32-character MD5 hex of the user id joined to a fixed suffix.
            String token = DigestUtil.digest(ConfigPrefs.getInstance(getActivity()).getUserId() + "YOUR_TOKEN_SALT");
            // The URL already has "?", so the joiner is "&", and the appended text starts with
            // another "&", giving
            // "...detailapp&&channel=android&version=...&user_id=...&token=...".
            url += ((url.contains("?") ? "&" : "?")
                    + "&channel=android"
                    + "&version=" + AppUtils.getVersionName(getActivity())
                    + "&user_id=" + ConfigPrefs.getInstance(getActivity()).getUserId()
                    + "&token=" + token);
        }

        // The extra headers apply to this load only; the bridge, clients and settings below are
        // set after this call returns.
        webView.loadUrl(url, header);

        // Page scripts reach PayJsBridge under the name OCModel.
        webView.addJavascriptInterface(new PayJsBridge(this, getActivity()), "OCModel");
        webView.setWebViewClient(new RedeemWebViewClient(this));
        webView.setWebChromeClient(new RedeemWebChromeClient(this));
        webView.setDownloadListener(new RedeemDownloadListener(this));

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);

        // Cached copies are preferred while the home URL is unchanged; once it has changed, normal
        // cache rules apply.
        if (!ConfigPrefs.getInstance(getActivity()).isHomeUrlChanged()) {//url未变
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {//url已变
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);//默认
        }
    }

    @Override
    public void initListener() {
        loadingLayout.setOnErrorListener(new RedeemRetryListener(this));
        webView.setOnLongClickListener(new BlockLongClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_redeem;
    }
}
