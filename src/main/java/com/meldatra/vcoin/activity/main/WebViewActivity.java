/*
 * Shows one web page in a WebView, opened through the static start methods with a URL, an optional
 * title and an optional target flag, and lets the page call into the app through a JavaScript
 * bridge named apps. onCreate binds the views, reads the extras and calls loadUrl, which applies
 * settings, installs the bridge, sets cookies when target is present, attaches the page and chrome
 * clients and starts the load. File inputs on the page go through takePhoto, which checks storage
 * and camera permissions and then opens an image chooser. onActivityResult hands the picked or
 * captured image to whichever pending upload callback is set. The clients and bridge read the
 * DetailsWbview field at call time, so they follow the WebView that a retry puts in place.
 */
package com.meldatra.vcoin.activity.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.MhmallApp;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.mine.MyAssetsActivity;
import com.meldatra.vcoin.view.ErrorView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class WebViewActivity extends RxAppCompatActivity {

    ProgressBar progressbar;
    WebView DetailsWbview;
    private FrameLayout frameLayout;
    private String  weburl;
    private ErrorView errorView;
    /**
     * Pending callback from the single-Uri openFileChooser path; null when no pick is in flight,
     * and cleared by chooseBelow once a value is delivered.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris; set and cleared the
     * same way as the single-Uri one.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Shared by the image chooser and the QRCodeAct launch, so onActivityResult handles both
     * results the same way.
     */
    private int REQUEST_CODE = 1234;
    private String title;
    private WebAppInterface appInterface;
    RelativeLayout head;
    TextView m_tv_head_title;
    ImageView m_iv_back;




    /**
     * Opens the page with a title extra, which onCreate reads into the title field.
     */
    public static void startAct(Context context, String weburl, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("weburl",weburl);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Sends a target extra instead of a title; any non-null target makes loadUrl set the target,
     * telphone and token cookies for the URL, and stops onRestart from reloading.
     */
    public static void startCCAct(Context context, String weburl, String target) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("weburl",weburl);
        intent.putExtra("target",target);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with only the URL, so neither title nor target is set.
     */
    public static void startAct(Activity context, String weburl, int request) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("weburl",weburl);
        context.startActivityForResult(intent,request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        DetailsWbview = (WebView) findViewById(R.id.DetailsWbview);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        errorView = (ErrorView) findViewById(R.id.error_view);
        frameLayout = (FrameLayout) findViewById(R.id.container);
        head = (RelativeLayout) findViewById(R.id.head);
        m_tv_head_title = (TextView) findViewById(R.id.m_tv_head_title);
        m_iv_back = (ImageView) findViewById(R.id.m_iv_back);

        // weburl is overwritten by each in-page navigation, while the intent extra keeps the
        // launch URL that the bridge host check reads.
        Intent it = getIntent();
        weburl = it.getStringExtra("weburl");
        title = it.getStringExtra("title");


        loadUrl();

        // Retry replaces the WebView outright: the old one at index 0 of the container is removed
        // and destroyed, a fresh one is added at index 0 so it keeps the same child position, and
        // loadUrl sets it up again because settings, clients and the bridge belong to each WebView
        // instance.
        errorView.setBtnClickListenner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayout.removeViewAt(0);
                DetailsWbview.destroy();
                DetailsWbview = new WebView(WebViewActivity.this);
                DetailsWbview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.addView(DetailsWbview, 0);
                errorView.setVisibility(View.GONE);
                loadUrl();
            }
        });
        m_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * 加载网页
     */
    private void loadUrl(){
        // Runs on every load, including retries, onRestart reloads and request 3 returning result
        // 2, so settings, the bridge and both clients are applied again to the current WebView
        // each time.
        DetailsWbview.getSettings().setDomStorageEnabled(true);
        WebSettings actset = DetailsWbview.getSettings();
        actset.setJavaScriptEnabled(true);
        actset.setAllowContentAccess(true);
        actset.setAppCacheEnabled(false);
        actset.setBuiltInZoomControls(false);
        actset.setUseWideViewPort(true);
        actset.setUseWideViewPort(true);
        DetailsWbview.setDrawingCacheEnabled(true);
        //如果HTML的内容超过WebView的宽度，加载WebPage的时候会自动调整网页的比例来适应设备的屏幕，这样就不需要适配大图了！！！
        actset.setLoadWithOverviewMode(true);
        //设置是否使用缓存
        actset.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置：允许JS自动打开新窗口。
        actset.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置：允许访问文件。
        actset.setAllowFileAccess(true);
        //设置：获取或设置WebView类是否保存由用户输入的表单数据。
        actset.setSaveFormData(false);
        //设置：是否自动加载图像。
        actset.setLoadsImagesAutomatically(true);
        // Mixed content mode exists only from API 21; compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            actset.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        actset.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A new bridge object is made on each load; its url is the weburl at that moment, which
        // goback compares with the current page to decide when to finish.
        appInterface = new WebAppInterface(WebViewActivity.this);
        appInterface.setUrl(weburl);
        DetailsWbview.addJavascriptInterface(appInterface, "apps");//把JavaScript请求转移给 WebAppInterface
        /**
         * 让网页获取焦点
         */
        DetailsWbview.requestFocus();

        // Only the target flow gets cookies; the phone number comes from shared preferences and
        // the token from the app-wide static, and each name=value pair is set as its own cookie
        // for weburl.
        if(getIntent().getStringExtra("target")!=null){
            synCookies(this, weburl,"target=android");
            synCookies(this, weburl,"telphone="+ SharedPreferencesUtil.readString(SharedPreferencesUtil.MOBILE));
            synCookies(this, weburl,"token="+ MhmallApp.C_token);
        }

        DetailsWbview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorView.setVisibility(View.VISIBLE);
                DetailsWbview.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                weburl = url;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host of each page as it starts, so the bridge methods can compare it
                // with the host of the launch URL before acting.
                super.onPageStarted(view, url, favicon);
                appInterface.pageHost = Uri.parse(url).getHost();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >= 21) {
                    DetailsWbview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                handler.cancel();
            }

        });
        DetailsWbview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100 and feeds the bar directly; onPageFinished hides the
                // bar.
                progressbar.setProgress(newProgress);
            }








            /**
             * 选择文件，打开拍照或相册
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // The three openFileChooser overloads carry no @Override; each stores the
                // single-Uri callback and opens the chooser, ignoring accept type and capture.
                mUploadCallbackBelow = uploadMsg;

                takePhoto();
            }

            public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType ) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this callback will be answered; a later
                // chooseAbove call delivers the chosen Uri or null.
                mUploadCallbackAboveL = valueCallback;
                takePhoto();
                return true;
            }



        });
        DetailsWbview.loadUrl(weburl);
    }


    /**
     * File Uri the camera is asked to write to; takePhoto sets it fresh each time, and it is the
     * result whenever the returned intent has no data Uri.
     */
    private Uri imageUri;
    private final int CAMERA_OK = 564;

    private final int PHONE_OK = 201;

    /**
     * 调用拍照功能
     */
    private void takePhoto() {
        // Both permissions must already be granted; otherwise they are requested together under
        // PHONE_OK, and onRequestPermissionsResult calls takePhoto again once both are granted.
        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == (PackageManager.PERMISSION_GRANTED) ) {
            String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
            // The name comes from the current time with hh as a 12-hour hour, so a shot at
            // 15:05:09 gets the time part 030509.
            String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            imageUri = Uri.fromFile(new File(dirPath + fileName));

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The gallery pick is the chooser's main intent and the camera capture is added as an
            // initial intent, so both appear in one chooser.
            Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooserIntent = Intent.createChooser(getAlbum, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] {takePictureIntent});
            startActivityForResult(chooserIntent, REQUEST_CODE);
        } else {

            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PHONE_OK);


        }
    }

    private int load = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        load = 1;
        // Normally only one of the two pending callbacks is set; the single-Uri one is checked
        // first.
        if (requestCode == REQUEST_CODE) {
            if(mUploadCallbackBelow != null){
                chooseBelow(resultCode, data);
            }else if(mUploadCallbackAboveL != null){
                chooseAbove(resultCode, data);
            }
            if (data != null && data.getExtras() == null) {// 检查是否是拍摄
                return;
            }


        }

        // Result code 2 for request 3 reloads the page through loadUrl.
        if (requestCode == 3 && resultCode == 2) {
            loadUrl();
        }
    }

    /**
     * Picks the Uri for the single-Uri callback: on RESULT_OK a gallery pick's data Uri wins, and
     * a result with no data Uri falls back to imageUri; any other result sends null. Clearing the
     * callback afterwards lets onRestart reload and lets a new chooser start.
     */
    private void chooseBelow(int resultCode, Intent data) {
        if(RESULT_OK == resultCode){
            updatePhotos();
            if(data != null ) {
                Uri result = data.getData();
                if(result != null){
                    mUploadCallbackBelow.onReceiveValue(result);
                }else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            }else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        }else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void chooseAbove(int resultCode, Intent data) {
        if(RESULT_OK == resultCode){
            updatePhotos();
            if(data != null ){
                Uri result = data.getData();
                if(result != null){
                    Uri[] results = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(results);
                }else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            }else{
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        }else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * 通知图库刷新
     */
    private void updatePhotos() {
        // update gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index imageUri so a captured photo shows in the gallery; this
        // runs on any RESULT_OK, gallery picks included, where imageUri is the capture path
        // prepared in takePhoto.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
            // Reloads when the user returns to the activity, except in the target flow or while a
            // file chooser is waiting, because a reload there would drop the page that asked for
            // the file.
            if(getIntent().getStringExtra("target")==null && mUploadCallbackBelow == null && mUploadCallbackAboveL == null){
                loadUrl();
            }
    }

    /**
     * 键盘事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity whether or not the WebView has history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (DetailsWbview.canGoBack()) {
                finish();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void synCookies(Context context, String url ,String str) {//添加设备类型等信息
        // The CookieSyncManager instance is created before use and synced after, so the cookie is
        // flushed before the page requests it.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url,str);
        CookieSyncManager.getInstance().sync();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All cookies are removed on exit, including the target, phone and token ones set by
        // synCookies; the clients are detached before destroy so no callback reaches the finished
        // activity.
        CookieSyncManager.createInstance(this);
        //清除所有Cookie
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (DetailsWbview != null) {
            DetailsWbview.setWebChromeClient(null);
            DetailsWbview.setWebViewClient(null);
            DetailsWbview.clearCache(true);
            DetailsWbview.clearHistory();
            DetailsWbview.clearFormData();
            DetailsWbview.destroy();
        }
    }


    /**
     * Page script reaches the methods marked JavascriptInterface as apps.goback(), apps.finish()
     * and so on; they are called off the UI thread, which is why goback posts its WebView work to
     * it.
     */
    private class WebAppInterface {
        private Context context;
        private String url;
        public void setUrl(String url) {
            this.url = url;
        }
        public WebAppInterface(Context c) {
            this.context = c;
            this.url = "";
        }
        /** Host of the page now shown. Only pages on the host that the app opened may use the bridge. */
        private volatile String pageHost;
        private boolean fromOwnHost() {
            // Compares the hosts with TextUtils.equals, so two nulls count as equal; the reference
            // host is parsed from the intent extra, not from the weburl field, which changes on
            // navigation.
            return TextUtils.equals(pageHost, Uri.parse(getIntent().getStringExtra("weburl")).getHost());
        }
        /** 退出网页 */
        @JavascriptInterface
        public void goback() {
            if (!fromOwnHost()) return;
            // WebView calls must run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DetailsWbview.canGoBack()) {
                        // Finishes when the current page is the one the bridge was created with;
                        // otherwise it steps back in history.
                        if (DetailsWbview.getUrl().equals(url)) {
                            finish();
                        } else {
                            DetailsWbview.goBack();
                        }
                    } else {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void finish() {
            if (!fromOwnHost()) return;
            WebViewActivity.this.finish();
        }
        /** 设置token */
        @JavascriptInterface
        public void setToken(String token) {
            if (!fromOwnHost()) return;
            // Stores the token in the app-wide static that loadUrl sends as the token cookie on
            // the next target-flow load.
            MhmallApp.C_token = token;
        }
        /** 到“我的积分” */
        @JavascriptInterface
        public void goToIntegral() {
            if (!fromOwnHost()) return;
            // Opens MyAssetsActivity and closes this page, so back from there skips it.
            Intent itt = new Intent(WebViewActivity.this, MyAssetsActivity.class);
            startActivity(itt);
            WebViewActivity.this.finish();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // CAMERA_OK launches QRCodeAct once the first result is granted and shows a toast
        // otherwise; PHONE_OK needs both the storage and camera grants, in request order, to run
        // takePhoto again.
        switch (requestCode){
            case CAMERA_OK:
                if(grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    startActivityForResult( new Intent(WebViewActivity.this, QRCodeAct.class), REQUEST_CODE);


                }else{
                    ToastUtil.showShortToast("請手動打開相機權限");
                }
                break;
            case PHONE_OK:
                if(grantResults.length>1&&grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    takePhoto();
                }else if(mUploadCallbackBelow != null){
                    chooseBelow(RESULT_CANCELED, null);
                }else if(mUploadCallbackAboveL != null){
                    chooseAbove(RESULT_CANCELED, null);
                }
                break;
        }
    }
}
