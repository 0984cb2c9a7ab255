/*
 * Shows either a web address or a block of HTML in a WebView, picked by the int extra "status"
 * from the launching intent. Status 1 loads the "param" extra as a URL. Status 2 wraps it in an
 * HTML shell. Status 0 fetches agreement text through LoginDao and renders it like status 2. The
 * isUrl flag, true by default, tells init which way to load, so it must be set before init runs.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.net.login.LoginDao;

public class GXWebViewActivity extends RvBaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.register_webView)
    WebView registerWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    private String mUrl;
    private String title;
    private int status=0;//0基本协议，1H5，2自定义文本
    @Override
    public int setLayoutResID() {
        return R.layout.activity_gxweb_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0 and takes the server-fetch path; any value other than 0, 1 and 2
        // matches no case and leaves the WebView empty.
        status=getIntent().getIntExtra("status",0);
        switch (status){
            case 0:
                getData();
                break;
            case 1:
                mUrl=getIntent().getStringExtra("param");
                title=getIntent().getStringExtra("h5title");
                titleBar.setCenterText(title);
                init(mUrl);
                break;
                case 2:
                    mUrl=getIntent().getStringExtra("param");
                    title=getIntent().getStringExtra("h5title");
                    titleBar.setCenterText(title);
                    // Cleared before init so the "param" text is wrapped as HTML markup instead of
                    // being loaded as an address.
                    isUrl=false;
                    init(mUrl);
                    break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    //初始化H5页面
    boolean isUrl=true;
    /**
     * Enables JavaScript, DOM storage, database storage, zoom and a wide viewport, and installs
     * the page and chrome clients. Then, when isUrl is false, it loads url as HTML body content;
     * otherwise it loads url as an address. Each call installs new clients, replacing the previous
     * ones.
     */
    private void init(String url) {
        WebSettings xwebSettings = registerWebView.getSettings();
        xwebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置与Js交互的权限
        xwebSettings.setJavaScriptEnabled(true);
        xwebSettings.setBuiltInZoomControls(true);
        xwebSettings.setSupportZoom(true);
        xwebSettings.setLoadWithOverviewMode(true);
        xwebSettings.setUseWideViewPort(true);
        xwebSettings.setDomStorageEnabled(true);
        xwebSettings.setDatabaseEnabled(true);
        registerWebView.setHorizontalScrollBarEnabled(false);
        registerWebView.setVerticalScrollbarOverlay(true);
        registerWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        registerWebView.setInitialScale(1);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets some HTTP content load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= 21) {
            xwebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        registerWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with "scheme:" are also sent to any app that handles ACTION_VIEW.
                // Returning false still lets the WebView load every URL itself, including those
                // links.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


        });
        registerWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // sets its progress, so 40 then 100 shows 40% and then hides it.
                if (progressBar1 != null) {
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        if (progressBar1.getVisibility() == View.GONE) {
                            progressBar1.setVisibility(View.VISIBLE);
                        }
                        progressBar1.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if(!isUrl){
            // Images are scaled to full width, and the body gets 15px top and side margins with a
            // 45px font. The url text follows this header and is closed with body and html tags.
            String styleString = "<html><header><style type=\"text/css\"> img {" +
                    "width:100%;height:auto;" +
                    "}" +
                    "body {" +
                    "margin-right:15px;margin-left:15px;margin-top:15px;font-size:45px;}</style></header>";
            String ur = "</body></html>";
            String html = styleString+  url +ur;
            registerWebView.loadData(html, "text/html", "uft-8");
        }else {
            registerWebView.loadUrl(url);
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public LoginDao onCreateRequestData() {

        return new LoginDao();
    }

    /**
     * Requests the agreement content and, on success, renders the returned string as HTML through
     * init. The error and failure callbacks are empty, which leaves the WebView blank.
     */
    private void getData() {
        ((LoginDao) createRequestData).homeAgreement(mContext, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String t) {
                isUrl=false;
                init(t);

            }

            @Override
            public void onError(ApiException netError) {

            }

            @Override
            public void onFail(String errorCode, String message) {

            }
        });
    }
}
