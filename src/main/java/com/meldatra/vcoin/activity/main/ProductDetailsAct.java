/*
 * Shows one product's detail screen. It reads a product id, and optionally ready-made description
 * HTML, from the launching Intent, then sends two requests: one for the product description and
 * one for a share link plus referral code. The product callback fills the banner, WebView
 * description, price, stock, coupon, VIP and rebate views. Buy and cart taps open a SKU dialog
 * whose callback either sends an add-to-cart request, with a fly-to-cart animation, or opens order
 * confirmation; SKU picks also arrive as EventBus events that update the shown price. Fields such
 * as productDescBean, lisPics, shareUrl, referralCode, unit, Spread and swi are set by network
 * callbacks and read later by click handlers and popups, so those handlers depend on the loads
 * having finished. Pull-to-refresh repeats the three load steps, while sharing goes through
 * ShareSDK's OnekeyShare and coupons through a separate CouponDao.
 */
package com.meldatra.vcoin.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.QRcodeUtils;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.TimeUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldatra.vcoin.MhmallApp;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.promotion.ShareMoneyAct;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;
import com.meldatra.vcoin.adapter.ProductVIPItemAdapter;
import com.meldatra.vcoin.adapter.ShoppCouponAdapter;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.bean.CouponItemBean;
import com.meldatra.vcoin.bean.CouponLabelDtoBean;
import com.meldatra.vcoin.bean.GetShareInfoBean;
import com.meldatra.vcoin.bean.PmsSkuStocksBean;
import com.meldatra.vcoin.bean.ProductDescBean;
import com.meldatra.vcoin.bean.ShoppItemBean;
import com.meldatra.vcoin.bean.rebateMapProBean;
import com.meldatra.vcoin.listener.OnCouponAdapterListener;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.coupon.CouponDao;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.utils.BitmapUtils;
import com.meldatra.vcoin.utils.GlideImageLoader;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.MyDiv;
import com.meldatra.vcoin.utils.NumUtils;
import com.meldatra.vcoin.utils.RecyViewHelper;
import com.meldatra.vcoin.utils.SDFileHelper;
import com.meldatra.vcoin.utils.StringUtils;
import com.meldatra.vcoin.view.CountDownView;
import com.meldatra.vcoin.view.MyProductScrollView;
import com.meldatra.vcoin.view.MyiOSPopupWindow;
import com.meldatra.vcoin.view.ProductSkuDialog;
import com.meldatra.vcoin.view.anmation.AddToCartAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/******************
 * 商品详情
 *******************/

public class ProductDetailsAct extends RvBaseActivity {

    /**
     * View references are injected by ButterKnife from the layout ids; the handlers and network
     * callbacks below dereference them directly, mostly without null checks.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_OfferV)
    TextView tv_OfferV;
    /**
     * Holds the struck-through original price, written as unit plus original price when anchor
     * pricing is on; the share poster copies its text.
     */
    @BindView(R.id.tv_price_x)
    TextView tvPriceXV;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.image_sc)
    ImageView image_sc;
    @BindView(R.id.tv_Tag)
    TextView tv_Tag;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_in_stock)
    TextView tvInStock;
    @BindView(R.id.tv_Sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.image_shop)
    ImageView imageShop;
    @BindView(R.id.tvspecification)
    TextView tvspecification;
    @BindView(R.id.rela_specification)
    RelativeLayout rela_specification;
    @BindView(R.id.view_web)
    View view_web;
    @BindView(R.id.tv_shopping_cart_num)
    TextView tvShoppingCartNum;
    @BindView(R.id.iv_add_cart_anim)
    ImageView ivAddCartAnim;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Custom scroll view whose reported y offset decides whether the back-to-top button is
     * visible.
     */
    @BindView(R.id.scroll)
    MyProductScrollView scroll;
    /**
     * This id comes from the base library's R class rather than the app's own R.
     */
    @BindView(com.base.baseutillib.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.view_offer)
    View view_offer;
    @BindView(R.id.rela_offer)
    RelativeLayout rela_offer;
    @BindView(R.id.lin_Collection)
    RelativeLayout linCollection;
    @BindView(R.id.lin_phone)
    RelativeLayout linPhone;
    @BindView(R.id.lin_shop_cart)
    RelativeLayout linShopCart;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Counts down to the end of today's flash-sale session; when it reaches zero the product is
     * fetched again.
     */
    @BindView(R.id.countDownView)
    CountDownView countDownView;
    @BindView(R.id.rela_vip)
    RelativeLayout rela_vip;
    @BindView(R.id.tv_pro_vip_price1)
    TextView tv_pro_vip_price1;
    @BindView(R.id.tv_pro_vip_price2)
    TextView tv_pro_vip_price2;
    @BindView(R.id.tv_pro_vip_price3)
    TextView tv_pro_vip_price3;
    @BindView(R.id.rela_coupon)
    RelativeLayout rela_coupon;
    @BindView(R.id.tv_lingquan)
    TextView tv_lingquan;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_coupon2)
    TextView tv_coupon2;
    @BindView(R.id.rela_move)
    RelativeLayout rela_move;
    @BindView(R.id.tv_Purchase_limit)
    TextView tv_Purchase_limit;
    @BindView(R.id.rela_sold_out)
    RelativeLayout rela_sold_out;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;
    @BindView(R.id.rela_vip_fuwu)
    RelativeLayout rela_vip_fuwu;
    @BindView(R.id.tv_sold_out2)
    TextView tv_sold_out2;
    @BindView(R.id.lin_vip_pros)
    LinearLayout lin_vip_pros;
    @BindView(R.id.tv_vip_pros3)
    TextView tv_vip_pros3;
    @BindView(R.id.tv_vip_pros2)
    TextView tv_vip_pros2;
    @BindView(R.id.recyview_vip)
    RecyclerView recyview_vip;
    @BindView(R.id.rela_fanli)
    RelativeLayout rela_fanli;
    @BindView(R.id.tv_fanli_vip)
    TextView tv_fanli_vip;
    @BindView(R.id.tv_fanli_vipV)
    TextView tv_fanli_vipV;
    @BindView(R.id.tv_shape_vipV)
    TextView tv_shape_vipV;
    @BindView(R.id.tv_shape_vip)
    TextView tv_shape_vip;
    /**
     * Current price text. It is set by getData and overwritten by SKU selection events, and the
     * share poster reads it as it stands at the time the poster opens.
     */
    @BindView(R.id.tvPriceV)
    TextView tvPriceV;
    /**
     * Back-to-top button, shown once the scroll passes tv_Tag and hidden again after jumping to
     * the top.
     */
    @BindView(R.id.floatButton)
    FloatingActionButton   floatButton;
    /**
     * finishRefresh is called from both the product callback and the share-link callback, so the
     * spinner stops when the first of the two requests finishes.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout    smartRefreshLayout;

    @BindView(R.id.webview)
    WebView webview;
    /**
     * Exposed to page scripts under the name "imagelistener", which the injected click script
     * calls.
     */
    private MJavascriptInterface anInterface;//js 交互
    /**
     * True when the Intent carried "param" HTML; getData then leaves the WebView content alone
     * instead of loading the server's mobile HTML.
     */
    private Boolean isInitHtml = false;
    /**
     * Created on the first showSkuDialog call and reused afterwards, so setData and the selection
     * callback are bound only once, with the productDescBean of that moment.
     */
    private ProductSkuDialog dialog;
    /**
     * Product id from the Intent; 0 when the extra is absent.
     */
    private int productId;
    /**
     * Null until getData succeeds, and reassigned on each refresh; most handlers check it before
     * use.
     */
    private ProductDescBean productDescBean;
    /**
     * Banner images parsed from the comma-separated album string; passed to PhotoViewAct on a
     * banner tap, and its first entry is the image for text shares.
     */
    private ArrayList<AdvertiseListBean> lisPics;
    /**
     * Replaced by a new full-screen mask on every add-to-cart animation; each animation removes
     * its own mask through the icon's parent, not through this field.
     */
    private ViewGroup mAnimationMaskLayout;//动画层
    /**
     * Raised in the SKU callback before the cart request returns, and lowered again by the same
     * quantity if the request fails.
     */
    private int shoppingCartNum = 0;//购物车中商品数量
    /**
     * Last SKU chosen in the dialog, with its lockStock set to the chosen quantity; buy() reads
     * price, ids and quantity from it.
     */
    private PmsSkuStocksBean selectskuMH = null;//已选的sku
    /**
     * Coupon popup kept so a second coupon fetch while it is showing only swaps the adapter data.
     */
    private MyiOSPopupWindow window;
    /**
     * Created on the first non-empty coupon result and reused for later popups.
     */
    private ShoppCouponAdapter shoppCouponAdapter;
    /**
     * Built in getShareUrl; stays null until that request succeeds, and is used for the QR code
     * and as the link in text shares.
     */
    private String shareUrl;//分享URl
    /**
     * Referral code from the share-info response, printed on the share poster.
     */
    private String referralCode;//分享码
    /**
     * Set to true in getData for FLASH_PROMOTION products and handed to the SKU dialog.
     */
    private Boolean isSpike = false; //是否是秒杀商品
    /**
     * Discount figure from the price ratio, e.g. "7.9"; filled only when the discount switch and
     * anchor pricing are both on, and the coupon popup shows it when non-empty.
     */
    private String swi;
    private ProductVIPItemAdapter productVIPItemAdapter;
    /**
     * Currency label chosen in getData from payType; also fills the "$" placeholder in VIP texts.
     */
    private String unit;  //货币单位
    /**
     * Purchase unit: the same as unit for payType "1", otherwise the literal "元".
     */
    private String unit_yuan; //购买单位
    /**
     * Price minus VIP price, rounded to 2 decimals, e.g. 99.00 and 89.50 give 9.50; used in VIP
     * texts and the coupon popup.
     */
    private String Spread;  //价格差
    /**
     * Created when the activity is constructed, on the main thread; used to delay hiding the
     * WebView placeholder and to defer removing the animation mask.
     */
    Handler mHan = new Handler();

    /**
     * The Intent built here always carries the productId extra, so getExtras() in initData is
     * non-null for screens opened this way.
     */
    public static void startAct(Context context,int productId) {
        Intent intent = new Intent(context, ProductDetailsAct.class);
        intent.putExtra("productId",productId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_product_details;
    }

    /**
     * Registers for EventBus first so SKU events reach onSelectSkuPrice. It configures the banner
     * before getData calls setImages and start, and sets up the WebView before getData loads HTML
     * into it; the product and share requests then run side by side.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        productId = getIntent().getIntExtra("productId", 0);
        // Guarded because onStart registers too; EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Optional description HTML handed in by the caller; when present it takes the place of
        // the server's HTML for this screen.
        String param = getIntent().getExtras().getString("param");
        if(!TextUtils.isEmpty(param)){
            mobileHtml=param;
            isInitHtml=true;
        }

        //指示器位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // 4000 ms between automatic slides.
        banner.setDelayTime(4000);
        banner.setImageLoader(new GlideImageLoader(false));

        //加载url
        loadUrl();
        // Both requests are asynchronous, and each ends by calling finishRefresh.
        getData();
        getShareUrl();

    }

    /**
     * Set only from the Intent's "param" extra; null when the screen was opened without it.
     */
    private String mobileHtml;//手机端描述

    /**
     * Configures WebView settings, the page and chrome clients and the JavaScript bridge, then
     * loads mobileHtml if it was supplied. Refresh calls it again, which re-applies the settings
     * and re-registers the bridge on the same WebView.
     */
    private void loadUrl() {
        anInterface = new MJavascriptInterface(mContext);
        WebSettings mWebSettings =  webview.getSettings();
        // JavaScript must be on for the injected image-click script and the bridge calls to run.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAppCacheEnabled(false);
        //不支持缩放
        mWebSettings.setBuiltInZoomControls(false);
        // 把html中的内容放大webview等宽的一列中
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setBlockNetworkImage(false);  //显示网络图像
        mWebSettings.setDomStorageEnabled(true);  //开启localStorage
        // Turns off the view-level drawing cache for the WebView itself.
        webview.setDrawingCacheEnabled(false);
        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        //缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Lets page scripts open windows without a user gesture.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Allows file access inside the WebView.
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSaveFormData(false);
        //加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // The name must match window.imagelistener used in addImageClickListener's script.
        webview.addJavascriptInterface(anInterface,"imagelistener");//JS 交互
        //解决5.0以上手机端不显示的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+ compatibility mode lets a secure page load some insecure subresources,
            // such as images, instead of blocking them all.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are off by default from API 21; this enables them for this
            // WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview,true);
            // Forces software rendering for the WebView layer, while the window below is flagged
            // for hardware acceleration.
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Hardware acceleration for the whole window; the WebView's own layer stays software.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Reflows text into a single column the width of the view.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //允许获取焦点
        webview.requestFocus();

        // Page client: hides the placeholder and injects the image-click script after each page
        // load, and keeps link navigation inside this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 处理https请求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Switches mixed-content mode again on API 21+ before falling through to the
                    // default SSL handling.
                    webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //安卓5.0以上进行特殊处理
                }
                // The default WebViewClient handling cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);  //再次强调下设置WebView允许运行JS脚本
                super.onPageFinished(view, url);
                // Hides the view_web placeholder 200 ms after the page finishes; the null check
                // covers the case where the bound view is already gone when the delayed task runs.
                mHan.postDelayed(() -> {
                    if(view_web!=null)
                    view_web.setVisibility(View.GONE);
                },200);
                // Re-injected after each finished page, because the script binds only to image
                // nodes present in the current DOM.
                addImageClickListener(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                view.getSettings().setJavaScriptEnabled(true); //运行JS语句
                super.onPageStarted(view, url, favicon);
            }

            // Loads every navigated URL in this same WebView and returns true, so the system
            // doesn't hand the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //让新的webview对网页进行加载而不是打开系统浏览器
                view.loadUrl(url);
                return true;
            }

            // Passes each request through to the default, so no resource is replaced here.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        // Progress is only forwarded to the default; no progress UI is driven from it.
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                //更新得到渐进式页面加载
                super.onProgressChanged(view, progress);
            }
        });

        // Used on first load and on refresh; without "param" the HTML arrives later from getData.
        if(isInitHtml){
            webview.loadDataWithBaseURL(null, getHtmlData(mobileHtml), "text/html", "utf-8", null);
        }

    }

    /**
     * 将html文件处理成 完整的 html 格式，使网页自适应屏幕
     * @param bodyHTML
     * @return
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width with zoom off, and the CSS stretches
        // each img to 100% width with auto height, so a 1200 px image is scaled down to the screen
        // width.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>body{margin:0;}img{max-width:100%; width:100%; height:auto!important;}</style></head>";
        // Wraps a body fragment into a full document, e.g. "<p>x</p>" becomes html, head, then
        // body containing "<p>x</p>".
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    // js通信接口定义
    public class MJavascriptInterface{

        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String imgUrl,String []imgUrls)  {
            ArrayList<AdvertiseListBean> urlList=new ArrayList<>();
             urlList.add(new AdvertiseListBean(imgUrl));
            Intent intent = new Intent(mContext, PhotoViewAct.class);
            Bundle bundle= new Bundle();
            bundle.putSerializable("urlList",urlList);
            bundle.putInt("position",0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The script collects every element with class "wscnph" and sets an onclick that passes
     * this.src and the array of all their srcs to window.imagelistener.openImage. Only elements
     * present when it runs get the handler.
     */
    private void addImageClickListener(WebView webView) {
        // 这段js函数的功能就是，遍历所有.wscnph节点，并添加onclick函数，点击时回传图片的链接
        String js = "javascript:" +
                "var objs = document.querySelectorAll(\".wscnph\");     " +
                "function getImgUrlArray()     " +
                "{           var img = new Array();           " +
                "for(var i=0;i<objs.length;i++)           " +
                "{               img[i] = objs[i].src;           " +
                "}           " +
                "return img;     " +
                "}     " +
                "for(var i=0;i<objs.length;i++)     " +
                "{           objs[i].onclick = function()           " +
                "{                    var img = getImgUrlArray();               window.imagelistener.openImage(this.src,img);         " +
                "}     }";

        // A "javascript:" URL runs the script inside the currently loaded page instead of
        // navigating away.
        webView.loadUrl(js);
    }
    @Override
    public void initListener() {

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Repeats the three loads from initData; EventBus registration and banner setup
                // are not repeated.
                loadUrl();
                getData();
                getShareUrl();
            }
        });

        //点击返回顶部
        floatButton.setOnClickListener((view) ->{
            // Posted so the jump runs after pending layout; the button is hidden at once rather
            // than waiting for the next scroll event.
            scroll.post(new Runnable() {
                public void run() {
                    scroll.fullScroll(ScrollView.FOCUS_UP);
                    floatButton.setVisibility(View.GONE);
                }
            });
        });

        //滑动到某个控件
        scroll.addOnScrollListner(new MyProductScrollView.OnMyScrollListener() {
            @Override
            public void onScroll(MyProductScrollView scrollView, int y) {
                // Compares the scroll offset with tv_Tag's y inside its parent, so the button
                // appears once the user has scrolled past that view.
                if (y> tv_Tag.getY()){
                    floatButton.setVisibility(View.VISIBLE);
                }else{
                    floatButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(MyProductScrollView scrollView, int scrollState) {
            }

            @Override
            public void onScrollToBottom() {

            }

            @Override
            public void onScrollToTop() {

            }
        });

        imageBack.setOnClickListener(view -> {
            finish();
        });

        // With no product loaded this tap does nothing; otherwise it either toasts the
        // out-of-stock message or opens the SKU dialog.
        rela_specification.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (productDescBean!=null){
                    // Only the exact string "0" counts as out of stock here, while getData
                    // disables the buy buttons for an empty stock or any stock of 0 or less.
                    if (productDescBean.getStock().equals("0")){
                        ToastUtil.showLongToast(getString(R.string.proToaMsg1));
                    }else
                    showSkuDialog();
                }
            }
        });

        // Opens the same SKU dialog as buying; the button the user then picks inside the dialog
        // decides between cart and purchase.
        tvAddCart.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (productDescBean!=null){
                    showSkuDialog();
                }
            }
        });

        // No product check here, but showSkuDialog itself shows an error toast when the product or
        // its SKU list is missing.
        tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                showSkuDialog();
            }
        });

        linShopCart.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Opens the main screen at tab position 3.
                Intent intent = new Intent(ProductDetailsAct.this, MainActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
            }
        });

        linCollection.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (productDescBean == null) return;
                // The flag "1" means collected, so a tap removes it; any other value adds it. The
                // success callbacks flip the flag so the next tap goes the other way.
                if (productDescBean.getIsCollection().equals("1")) {
                    delCollection();
                } else {
                    addCollection();
                }
            }
        });

        imageShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sharing needs the loaded product for titles, prices and rebate figures, so it is
                // checked before login.
                if (productDescBean == null) {
                    return;
                }

                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                //直接分享
                showShareDialog();
            }
        });

        linPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // User info is pushed to UnicornManager before entering, so it is in place when
                // the service screen opens.
                UnicornManager.setUnicornUserInfo();
                UnicornManager.inToUnicorn(ProductDetailsAct.this);
            }
        });

        //点击图片，浏览大图
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, PhotoViewAct.class);
                Bundle bundle = new Bundle();
                // Passes the whole image list and the tapped index so the viewer opens at the same
                // picture.
                bundle.putSerializable("urlList", lisPics);
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //显示优惠券
        rela_offer.setOnClickListener((View view)->{
            //登录
            if (!AppUserData.getInstance().getIsLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // getCouponDatas reads the category and enterprise ids from productDescBean, so this
            // relies on the product having loaded. For payType "1" getData disables this row.
            getCouponDatas(); //获取领取优惠券
        });

        // Opens the VIP home screen at position 1; the tv_vip_pros3 handler below opens position
        // 2.
        tv_vip_pros2.setOnClickListener((view -> {
            Intent mIntent = new Intent(mContext, VIPHomeAct.class);
            mIntent.putExtra("position",1);
            startActivity(mIntent);
        }));

        tv_vip_pros3.setOnClickListener((view -> {
            Intent mIntent = new Intent(mContext, VIPHomeAct.class);
            mIntent.putExtra("position",2);
            startActivity(mIntent);
        }));

        tv_fanli_vipV.setOnClickListener((view)-> productDescBean.getRebateMap());

        /*疯狂分享*/
        tv_shape_vipV.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(ShareMoneyAct.class);
            }
        });

        tv_shape_vip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(ShareMoneyAct.class);
            }
        });


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    //获取商品详情
    private void getData() {
        ((MainDao) createRequestData).getProductDesc(mContext, productId, new RxNetCallback<ProductDescBean>() {
            @Override
            public void onSuccess(ProductDescBean bean) {
                // Stored even when null, so a failed-to-parse refresh clears the previous product
                // for later handlers.
                productDescBean = bean;
                if (bean != null) {
                    // A fresh list on each load, so a refresh replaces images instead of appending
                    // to them.
                    lisPics = new ArrayList<>();
                    //解析商品轮播图
                    if(!TextUtils.isEmpty(bean.getAlbumPics())){
                        // A value like "a.jpg,b.jpg" yields two banner entries; the banner is
                        // started only when the album string is non-empty.
                        String[] split = bean.getAlbumPics().split(",");
                        for (String url : split) {
                            AdvertiseListBean advertiseListBean = new AdvertiseListBean();
                            advertiseListBean.setPic(url);
                            lisPics.add(advertiseListBean);
                        }
                        banner.setImages(lisPics);
                        banner.start();
                    }
                    //加载富文本
                    if(!isInitHtml)
                    webview.loadDataWithBaseURL(null, getHtmlData(bean.getDetailMobileHtml()), "text/html", "utf-8", null);

                    // Either case only disables add-to-cart and buy; the views stay visible.
                    // Without "param" HTML, the lines just above load the server's mobile HTML
                    // into the WebView.
                    if (TextUtils.isEmpty(bean.getStock())) setEnabled();
                    //如果库存数不足
                    else if (Integer.parseInt(bean.getStock())<=0) {
                        setEnabled();
                    }

                    tvName.setText(bean.getDetailTitle());

                    //单位
                    if (bean.getPayType().equals("1")) {
                        //哈哈豆专区
                        unit = mContext.getString(R.string.hht);
                        // In this mode both units are the same label and the coupon row is made
                        // unclickable.
                        unit_yuan = unit;
                        rela_offer.setClickable(false);
                        rela_offer.setEnabled(false);
                    }else{//人民币
                        // For any other payType the offer row, its divider and the coupon label
                        // are shown, with the rmb unit and "元" as purchase unit.
                        rela_offer.setVisibility(View.VISIBLE);
                        view_offer.setVisibility(View.VISIBLE);
                        tv_lingquan.setVisibility(View.VISIBLE);
                        unit = mContext.getString(R.string.rmb);
                        unit_yuan = "元";
                        //优惠券
                        if (bean.getDisplayCoupon()&&Double.parseDouble(bean.getCouponPrice()) >0){
                            // The coupon row needs both the display flag and a coupon price above
                            // zero, e.g. "0" or "0.00" keeps it hidden.
                            rela_coupon.setVisibility(View.VISIBLE);
                            tv_coupon_price.setText(bean.getCouponPrice());
                        }
                        // Every label is formatted, but only the first two are placed into
                        // tv_coupon and tv_coupon2; later ones are dropped.
                        if(bean.getDisplayCoupon()&&bean.getSmsCouponLabelList()!=null&&bean.getSmsCouponLabelList().size()>0){
                            for (int i = 0; i < bean.getSmsCouponLabelList().size(); i++) {
                                CouponLabelDtoBean couponLabelDtoBean = bean.getSmsCouponLabelList().get(i);
                                String couponFormat;
                                // A zero threshold gives " 减5无门槛 " for amount 5; threshold 100 and
                                // amount 20 give " 满100减20 ".
                                if (Double.parseDouble(couponLabelDtoBean.getMinPoint())==0){
                                    couponFormat = " 减" + couponLabelDtoBean.getAmount() +"无门槛 ";
                                }else{
                                    couponFormat = " 满" + couponLabelDtoBean.getMinPoint()+"减"+couponLabelDtoBean.getAmount()+" ";
                                }
                                //drawable
                                int drawable = 0;
                                // The length picks the wider frame: " 满100减20 " has 9 characters
                                // and gets discount_fram3, while " 减5无门槛 " has 7 and gets
                                // discount_fram2.
                                if (couponFormat.length()>7){
                                    drawable = R.drawable.discount_fram3;
                                }else drawable = R.drawable.discount_fram2;

                                if (i==0){
                                    tv_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon.setBackgroundResource(drawable);
                                    tv_coupon.setText(couponFormat);
                                }else if (i == 1){
                                    tv_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon2.setBackgroundResource(drawable);
                                    tv_coupon2.setText(couponFormat);
                                }
                            }
                        }
                    }
                    // Written after the payType branch so both cases show their chosen unit.
                    tv_unit.setText(unit);

                    // Discount text is computed only when anchor pricing is on and the stored
                    // switch is 1.
                    boolean isDisCount= false;//开启秒杀设置哈哈豆折扣

                    //加入单位
                    if (!TextUtils.isEmpty(bean.getOpenAnchor())&&bean.getOpenAnchor().equals("1")) {
                        // With openAnchor "1" the original price is shown struck through, prefixed
                        // by the unit.
                        tvPriceXV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvPriceXV.setText(unit + bean.getOriginalPrice());
                        tvPriceXV.setVisibility(View.VISIBLE);

                        //如果是哈哈豆专区哈哈币折扣
                        int readInt = SharedPreferencesUtil.readInt(SharedPreferencesUtil.DiscountSwitch);//DiscountSwitch
                        if (readInt==1){
                            isDisCount = true; //开启秒杀设置哈哈豆折扣
                            view_offer.setVisibility(View.VISIBLE);
                            rela_offer.setVisibility(View.VISIBLE);
                        }

                    }else{
                       tvPriceXV.setVisibility(View.GONE);
                    }

                    //秒杀商品
                    if (!TextUtils.isEmpty(bean.getProductMarketType())) {
                        // Flash-sale products use the promotion's price, balance count and
                        // purchase limit; other market types fall back to the regular price and
                        // stock.
                        if (bean.getProductMarketType().equals("FLASH_PROMOTION")) {
                            // Flagged for the SKU dialog, which receives it when first created.
                            isSpike = true;
                            //秒杀价格
                            tvPriceV.setText(bean.getFlashPromotion().getFlashPromotionPrice());

                            //开启秒杀设置哈哈豆折扣
                            if (isDisCount){
                                // Divides the sale price by the original price, then multiplies by
                                // 10 to one decimal: 79 and 100 give 0.79, then "7.9" and the
                                // label "7.9折".
                                String price = BigDecimalUtil.div(bean.getFlashPromotion().getFlashPromotionPrice(), bean.getOriginalPrice(), 2);
                                swi = BigDecimalUtil.mul(price,"10",1);
                                tv_OfferV.setVisibility(View.VISIBLE);
                                tv_OfferV.setText(swi +"折");
                            }
                            //库存
                            tvInStock.setText(getString(R.string.txt_in_stock) + bean.getFlashPromotion().getFlashPromotionBlanceCount());
                            //秒杀时间
                            rela_move.setVisibility(View.VISIBLE);

                            // The "X" placeholder in the string resource is replaced by the
                            // per-user purchase limit.
                            tv_Purchase_limit.setText(getString(R.string.pro_purchase_limit_number)
                                    .replace("X",bean.getFlashPromotion().getFlashPromotionLimit()));

                            String time = TimeUtil.getNowTimeZone8String();
                            String sessionTime = bean.getFlashPromotion().getSessionTime();
                            // The session time is expected as two comma-separated parts; only the
                            // second part is used.
                            String [] split1 = sessionTime.split(",");
                            if(split1.length==2){
                                // Measures the span from TimeUtil's current time string to today's
                                // date joined with the session's second time, then starts the
                                // countdown with that span divided by 1000, turning milliseconds
                                // into seconds. Nothing starts if the split doesn't give exactly
                                // two parts.
                                long timeSpan = TimeUtil.getTimeSpan(time, TimeUtil.getNowTimeString("yyyy-MM-dd") + " " + split1[1], 1);
                                //开始倒计时，毫秒换算成秒
                                startCountDownView(timeSpan/1000);
                            }

                        } else {
                            // 普通商品的商品价格
                            tvPriceV.setText(bean.getPrice());

                            //库存
                            tvInStock.setText(getString(R.string.txt_in_stock) + bean.getStock());
                        }
                    } else {
                        //加入单位
                        tvPriceV.setText(bean.getPrice());

                        //开启秒杀设置哈哈豆折扣
                        if (isDisCount){
                            // Same discount calculation as the flash case, using the regular price
                            // against the original price.
                            String price = BigDecimalUtil.div(bean.getPrice(), bean.getOriginalPrice(), 2);
                            swi = BigDecimalUtil.mul(price,"10",1);
                            tv_OfferV.setVisibility(View.VISIBLE);
                            tv_OfferV.setText(swi +"折");
                        }

                        //库存
                        tvInStock.setText(getString(R.string.txt_in_stock) + bean.getStock());
                    }

                    //销量
                    tvSalesVolume.setText(getString(R.string.txt_product_sale) + bean.getSale());
                    // Only the collected state is applied here; otherwise the layout's default
                    // uncollected look stays.
                    if (bean.getIsCollection().equals("1")) {
                        tvCollection.setText(R.string.txt_CollectionTrue);
                        image_sc.setImageResource(R.drawable.pro_scok);
                    }

                    //商品是否上下架
                    if (bean.getPublishStatus().equals("0")){
                        // Off-shelf products lose collection, buy and cart actions and show the
                        // overlay with the off-shelf text.
                        linCollection.setEnabled(false);
                        tvBuy.setEnabled(false);
                        tvAddCart.setEnabled(false);
                        //显示下架
                        rela_sold_out.setVisibility(View.VISIBLE);
                        tv_sold_out2.setVisibility(View.VISIBLE);
                        tv_sold_out.setText(getString(R.string.pro_Obtained));
                        tv_sold_out2.setText(getString(R.string.pro_Obtained));
                    }

                    //判断库存是否为0,无货
                    if (bean.getStock().equals("0")){
                        // Runs after the off-shelf check, so a product that is both off shelf and
                        // out of stock ends up showing the sold-out text.
                        rela_sold_out.setVisibility(View.VISIBLE);
                        tv_sold_out2.setVisibility(View.VISIBLE);
                        tv_sold_out.setText(getString(R.string.pro_sold_out2));
                        tv_sold_out2.setText(getString(R.string.pro_sold_out2));
                    }

                }

                // The null bean still ends the refresh; the rendering block above was already
                // skipped.
                if (bean == null) {
                    finishRefresh();
                    return;
                }
                //vip专区商品
                if (bean.isVipproduct()){
                    rela_vip.setVisibility(View.VISIBLE);
                    // Example: price 99.00 and VIP price 89.50 give a Spread of 9.50.
                    Spread =BigDecimalUtil.sub(bean.getPrice(), bean.getVipPrice(),2);
                    // The resource's "X" becomes the VIP price and "$" the currency unit.
                    tv_pro_vip_price1.setText(mContext.getString(R.string.product_vip_x1).replace("X", bean.getVipPrice()).replace("$",unit));
                    //判断是普通会员还是vip
                    if (SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISVIP)){
                        //vip
                        tv_pro_vip_price3.setVisibility(View.VISIBLE);
                        // VIP users see the x2 text with the saving and purchase unit; others see
                        // the x3 text at 12sp, which also links to the VIP home screen at position
                        // 2.
                        tv_pro_vip_price2.setText(mContext.getString(R.string.product_vip_x2).replace("X",Spread).replace("$",unit_yuan));
                    }else{
                        //普通会员
                        tv_pro_vip_price2.setTextSize(12);
                        tv_pro_vip_price2.setText(mContext.getString(R.string.product_vip_x3).replace("X",Spread).replace("$",unit_yuan));
                        tv_pro_vip_price2.setOnClickListener(v->{
                            //跳转到vip中心
                            Intent mIntent = new Intent(mContext, VIPHomeAct.class);
                            mIntent.putExtra("position",2);
                            startActivity(mIntent);
                        });
                    }
                }


                //如果是vip客户
                if (SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISVIP)){
                    // Only VIP users get this alternative text; otherwise the layout's text stays.
                    tv_fanli_vip.setText(getString(R.string.product_add_order));
                }

                //vip套餐产品详细
                if(bean.getProducts()!=null&&bean.getProducts().size()>0){
                    lin_vip_pros.setVisibility(View.VISIBLE);
                    // Package items lie in a horizontal grid with one row.
                    RecyViewHelper.instance().setGridHorizontal(recyview_vip,1);
                    productVIPItemAdapter = new ProductVIPItemAdapter(R.layout.item_products_vip, bean.getProducts());
                    recyview_vip.setAdapter(productVIPItemAdapter);

                    //是否是vip
                    if (SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISVIP)){
                        tv_vip_pros3.setText(getString(R.string.productdesc_txt1));
                    }else{
                        tv_vip_pros3.setText(getString(R.string.productdesc_txt2));
                    }

                }

                //是阈值产品
                if(bean.getIsThresholdProduct()==1){
                    // Threshold products show the VIP service row and hide the rebate row, so the
                    // self-buy and share rebate texts below are skipped.
                    rela_vip_fuwu.setVisibility(View.VISIBLE);
                    rela_fanli.setVisibility(View.GONE);
                }else{
                    //正常会员
                    tv_fanli_vipV.setText(mContext.getString(R.string.product_fanli_fomat1).replace("X",bean.getSelfBuyReturnAmount())
                            .replace("$",getResources().getString(R.string.hht)));

                    //vip会员分享
                    if (bean.getRebateOff()==1){
                        // rebateOff 1 shows the share-rebate pair with the layout's label; failing
                        // that, level2RebateOff 1 shows it with a fixed label. With neither flag
                        // both stay as the layout sets them.
                        tv_shape_vipV.setVisibility(View.VISIBLE);
                        tv_shape_vip.setVisibility(View.VISIBLE);
                        tv_shape_vipV.setText(mContext.getString(R.string.product_fanli_fomat2).replace("X",bean.getShareReturnAmount())
                                .replace("$",getResources().getString(R.string.hht)));
                    }else if(bean.getLevel2RebateOff()==1){
                        //代理会员分享
                        tv_shape_vipV.setVisibility(View.VISIBLE);
                        tv_shape_vip.setVisibility(View.VISIBLE);
                        tv_shape_vip.setText("金钻VIP分享");
                        tv_shape_vipV.setText(mContext.getString(R.string.product_fanli_fomat2).replace("X",bean.getShareReturnAmount())
                                .replace("$",getResources().getString(R.string.hht)));
                    }
                }

                // Ends the pull-to-refresh once rendering is done; onFail and onError below do the
                // same so the spinner doesn't hang.
                finishRefresh();

            }

            @Override
            public void onFail(String code, String msg) {
                finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                finishRefresh();
            }
        });
    }


    /**
     * Only turns off add-to-cart and buy; collection and the other actions stay usable.
     */
    private void setEnabled() {
        tvAddCart.setEnabled(false);
        tvBuy.setEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        banner.stopAutoPlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        banner.startAutoPlay();
    }

    //完成刷新
    protected void finishRefresh() {
        if(smartRefreshLayout!=null)
            smartRefreshLayout.finishRefresh();
    }

    //获取用户选中的sku信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSkuPrice(PmsSkuStocksBean skuStocksMH) {
        System.out.println("已选sku的价格信息"+skuStocksMH.getPrice());
        if (skuStocksMH != null) {
            // An empty price leaves the current text; otherwise it is parsed, run through
            // NumUtils.formatNumber and put into the comm_price_format pattern.
            if (!StringUtils.isEmpty(skuStocksMH.getPrice()))
                tvPriceV.setText(String.format(getString(R.string.comm_price_format), NumUtils.formatNumber(Double.parseDouble(skuStocksMH.getPrice()))));
            // Replaces the self-buy rebate text with the selected SKU's amount when it has one.
            if (!StringUtils.isEmpty(skuStocksMH.getSelfBuyReturnAmount())){
                //返利
                tv_fanli_vipV.setText(mContext.getString(R.string.product_fanli_fomat1).replace("X",skuStocksMH.getSelfBuyReturnAmount())
                        .replace("$",getResources().getString(R.string.hht)));
            }
        }

    }


    //显示商品规格
    private void showSkuDialog() {
        // Needs a loaded product with at least one SKU; otherwise a toast is shown and no dialog
        // opens.
        if (productDescBean != null &&productDescBean.getSkuStockList().size()>0) {
            // setData and its callback are bound only when the dialog is first built; later calls
            // just show it again.
            if (dialog == null) {
                dialog = new ProductSkuDialog(this);
                dialog.setData(productDescBean,isSpike, (sku, skuNumber, bt) -> {
                    //自定义逻辑
                    selectskuMH = sku;
                    selectskuMH.setLockStock(skuNumber);//锁定的库存
                    // "cart" updates the label, counter and animation and sends the cart request;
                    // any other value goes straight to buy().
                    if (bt.equals("cart")) {
                        //选中的sku数据
                        StringBuilder sb = new StringBuilder();
                        // Joins attribute values with spaces, e.g. "Red" and "L" give "Red L ", so
                        // the label ends with "Red L  X2" for quantity 2.
                        for (int i = 0; i < selectskuMH.getAttributes().size(); i++) {
                            sb.append(selectskuMH.getAttributes().get(i).getValue()).append(" ");
                        }
                        tvspecification.setText(getString(R.string.txt_select_sku) + sb.toString() + " X" + skuNumber);

                        //skuNumber加入购物车中商品
                        shoppingCartNum += skuNumber;
                        // Counter view made visible after the local count grows by the chosen
                        // quantity.
                        tvShoppingCartNum.setVisibility(View.VISIBLE);
                        //动画
                        ImageView   mCartIcon = new ImageView(this);
                        // The cached drawing of the cart icon is copied into a new bitmap before
                        // the cache is turned off again, and that copy becomes the flying icon.
                        ivAddCartAnim.setDrawingCacheEnabled(true);
                        mCartIcon.setImageBitmap(Bitmap.createBitmap(ivAddCartAnim.getDrawingCache()));
                        ivAddCartAnim.setDrawingCacheEnabled(false);
                        int[] location = new int[2];
                        // The start point is the icon's position on screen; the end point is taken
                        // from imageShop in startAddToCartAnimation.
                        ivAddCartAnim.getLocationOnScreen(location);
                        startAddToCartAnimation(mCartIcon,location);
                        // The request starts after the animation has begun, so the animation runs
                        // whether or not the server accepts the item.
                        insert(selectskuMH,skuNumber);
                    }else
                        buy();
                    // Closes the dialog after either path.
                    dialog.dismiss();
                });
            }
            dialog.show();
        }else {
            ToastUtil.showShortToast(getString(R.string.producterror1));
        }
    }

    /**
     * Sends product id, quantity and SKU id as strings. On success a confirmation toast appears;
     * on error or failure the local count is reduced by the same quantity, and only the error path
     * shows a message.
     */
    private void insert(PmsSkuStocksBean pmsSkuStocks,int skuNumber) {
        ((MainDao) createRequestData).insertCart(mContext,
                pmsSkuStocks.getProductId()+"",
                skuNumber+"",
                pmsSkuStocks.getId()+"",
                new RxNetCallback<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                ToastUtil.showShortToast(getString(R.string.txt_add_shop_ok));
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Undoes the increment made in the SKU callback.
                                shoppingCartNum -= skuNumber;
                                ToastUtil.showShortToast(e.getMessage());
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                shoppingCartNum -= skuNumber;
                            }
                        });
    }


    //购买
    private void buy() {
        // Opens order confirmation with isDirectOrder 0. payType "1" sends source 1 with a full
        // one-item list; other pay types send source 2 with product id, SKU id and quantity only.
        Intent intent = new Intent(this, ConfirmOrder130Act.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isDirectOrder", 0);
        if (productDescBean.getPayType().equals("1")){
            bundle.putInt("source", 1);
            ArrayList<ShoppItemBean> listData = new ArrayList<>();
            ShoppItemBean bean = new ShoppItemBean();
            bean.setAttr(selectskuMH.getSp1());//属性颜色，规格
            bean.setIcon(selectskuMH.getPic());//商品图片
            // Price arrives as a string and is parsed to double for the item bean.
            bean.setPrice(Double.parseDouble(selectskuMH.getPrice()));//单价
            bean.setProductCategoryId(productDescBean.getProductCategoryId());//商品第一类级id
            bean.setProductId(selectskuMH.getProductId());//商品id
            bean.setProductName(productDescBean.getDetailTitle());//商品名称
            bean.setProductType(Integer.parseInt(productDescBean.getProductType()));
            // Quantity is the lockStock set from the dialog's chosen number.
            bean.setQuantity(selectskuMH.getLockStock());//数量
            bean.setSkuId(selectskuMH.getId());//sku id
            bean.setStock(Integer.parseInt(selectskuMH.getStock()));//商品库存

            bean.setVipDiscount(selectskuMH.getVipDiscount());//会员折扣
            //是否是vip
            if (SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISVIP)&&productDescBean.isVipproduct()){
                bean.setVipproduct(true);
            }else{
                bean.setVipproduct(false);
            }
            // getHHTVIPPrice computes price minus (price minus price times discount): price 100
            // and discount 0.9 give 90.00, then 100 − 90 = 10, then 100 − 10 = 90.
            bean.setVipPrice(getHHTVIPPrice(selectskuMH.getPrice(),selectskuMH.getVipDiscount()));//vip 价格
            listData.add(bean);
            bundle.putSerializable("listData", listData);
        }else{
            bundle.putInt("source", 2);
            // The other pay types pass only ids and quantity, leaving the next screen to look up
            // the rest.
            bundle.putInt("productId", productDescBean.getId());
            bundle.putInt("skuId", selectskuMH.getId());
            bundle.putInt("quantity", selectskuMH.getLockStock());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //获取哈哈币vip价格
    private String getHHTVIPPrice(String price,String vipDiscount){
        //vip车价 =总价-（总金额-总金额*vip折扣）
        return BigDecimalUtil.sub(price,BigDecimalUtil.sub(price,BigDecimalUtil.mul(price,vipDiscount,2),0),0);
    }

    //分享弹窗
    private void showShareDialog() {
        // layoutId is a static shared by every MyiOSPopupWindow here, so it is set right before
        // each construction to choose that popup's layout.
        MyiOSPopupWindow.layoutId=R.layout.popup_share_pro_url;
        MyiOSPopupWindow window = new MyiOSPopupWindow(mContext);
        // Fills the popup's views in this callback, which receives the popup's root view.
        window.showPopupWindow(view -> {
            LinearLayout lin_wechat = view.findViewById(R.id.lin_wechat);
            LinearLayout lin_friends = view.findViewById(R.id.lin_friends);
            LinearLayout lin_qrcode = view.findViewById(R.id.lin_qrcode);
            LinearLayout lin_lev0 = view.findViewById(R.id.lin_lev0);
            LinearLayout lin_lev1 = view.findViewById(R.id.lin_lev1);
            LinearLayout lin_lev2 = view.findViewById(R.id.lin_lev2);
            LinearLayout lin_fan = view.findViewById(R.id.lin_fan);

            TextView tv_value1 = view.findViewById(R.id.tv_value1);
            TextView tv_value2 = view.findViewById(R.id.tv_value2);
            TextView tv_value3 = view.findViewById(R.id.tv_value3);


            //部分分享操作
            if (productDescBean.getIsThresholdProduct()==1){
                lin_fan.setVisibility(View.GONE);
            }else{

                if (productDescBean.getLevel0RebateOff()==1){
                    lin_lev0.setVisibility(View.GONE);
                }
                tv_value1.setText("赚"+productDescBean.getNormalIncome());//普通会员

                if (productDescBean.getLevel1RebateOff()==1){
                    lin_lev1.setVisibility(View.GONE);
                }
                tv_value2.setText("赚"+productDescBean.getSilverIncome());//银球

                // The gold row needs a non-empty income above zero, e.g. "0" hides it.
                if (!TextUtils.isEmpty(productDescBean.getGoldIncome())
                        && Double.parseDouble(productDescBean.getGoldIncome()) >0){
                    tv_value3.setText("赚"+productDescBean.getGoldIncome());//金钻
                } else {
                    lin_lev2.setVisibility(View.GONE);
                }

            }


            //微信好友
            lin_wechat.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Shares title, link, text and first image to WeChat friends, then closes this
                    // popup.
                    showShare(Wechat.NAME);
                    window.dismiss();
                }
            });
            //朋友圈
            lin_friends.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Same share, sent to WeChat Moments.
                    showShare(WechatMoments.NAME);
                    window.dismiss();
                }
            });
            //二维码海报
            lin_qrcode.setOnClickListener(v -> {
                // Opens the poster popup, which needs the product for its texts.
                if (productDescBean!=null){
                    showShareImageDialog();
                }
                window.dismiss();
            });

        });
    }

    //分享图片弹窗
    private void showShareImageDialog() {
        // Builds a share poster from the product and the current on-screen texts, draws a QR code
        // for shareUrl, and captures the poster's ScrollView as a bitmap when the user shares or
        // saves.
        MyiOSPopupWindow.layoutId=R.layout.popup_share_pro_image;
        MyiOSPopupWindow window = new MyiOSPopupWindow(mContext );
        window.showPopupWindow(view -> {
            LinearLayout lin_wechat = view.findViewById(R.id.lin_wechat);
            LinearLayout lin_friends = view.findViewById(R.id.lin_friends);
            LinearLayout lin_lev0 = view.findViewById(R.id.lin_lev0);
            LinearLayout lin_lev1 = view.findViewById(R.id.lin_lev1);
            LinearLayout lin_lev2 = view.findViewById(R.id.lin_lev2);
            LinearLayout lin_fan = view.findViewById(R.id.lin_fan);
            LinearLayout lin_qrcode = view.findViewById(R.id.lin_qrcode);

            //name
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_desc = view.findViewById(R.id.tv_desc); //desc
            TextView tv_unit_share = view.findViewById(R.id.tv_unit); //unit
            TextView tv_price_x = view.findViewById(R.id.tv_price_x);//tv_price_x
            ImageView imageView = view.findViewById(R.id.image_code);//二维码
            ImageView image_pic = view.findViewById(R.id.image_pic);//商品图片

             //部分分享操作
            TextView tv_value1 = view.findViewById(R.id.tv_value1);
            TextView tv_value2 = view.findViewById(R.id.tv_value2);
            TextView tv_value3 = view.findViewById(R.id.tv_value3);

            // Same earnings rules as the link popup: threshold products hide the block, rebate-off
            // flags hide levels 0 and 1, and gold needs a positive value.
            if (productDescBean.getIsThresholdProduct()==1){
                lin_fan.setVisibility(View.GONE);

            }else{

                if (productDescBean.getLevel0RebateOff()==1){
                    lin_lev0.setVisibility(View.GONE);
                }
                tv_value1.setText("赚"+productDescBean.getNormalIncome());//普通会员

                if (productDescBean.getLevel1RebateOff()==1){
                    lin_lev1.setVisibility(View.GONE);
                }
                tv_value2.setText("赚"+productDescBean.getSilverIncome());//银球

                if (!TextUtils.isEmpty(productDescBean.getGoldIncome())
                        && Double.parseDouble(productDescBean.getGoldIncome()) >0){
                    tv_value3.setText("赚"+productDescBean.getGoldIncome());//金钻
                } else {
                    lin_lev2.setVisibility(View.GONE);
                }

            }

            // Copies the current texts, so the poster shows the price after any SKU selection
            // rather than the loaded price.
            tv_name.setText(tvName.getText().toString());
            tv_desc.setText(productDescBean.getDetailDesc());
            tv_unit_share.setText(tv_unit.getText().toString()+tvPriceV.getText().toString());

            //vip /code
            TextView tv_vip_price = view.findViewById(R.id.tv_vip_price);
            TextView tv_code = view.findViewById(R.id.tv_code);
            TextView tv_hongbao_unit = view.findViewById(R.id.tv_hongbao_unit);
            TextView tv_hongbao = view.findViewById(R.id.tv_hongbao);


            String unit;
            // Local unit chosen from payType again, shadowing the field of the same name.
            if (productDescBean.getPayType().equals("1")) {
                //哈哈豆专区
                unit = mContext.getString(R.string.hht);
            }else{//人民币
                unit = mContext.getString(R.string.rmb);
            }

            // INVISIBLE keeps the space in the layout; the VIP price text is still set below.
            if (productDescBean.isVipproduct()==false) {  //如果不是 vip 专区
                //隐藏
                tv_vip_price.setVisibility(View.INVISIBLE);
            }
            tv_vip_price.setText(unit+productDescBean.getVipPrice());//vip价格
            tv_hongbao.setText(productDescBean.getTotalCoupon());//优惠券数量

            // Shows whatever getShareUrl stored; null if that request hasn't succeeded.
            tv_code.setText(referralCode);//邀请码

            //原价
            if (!TextUtils.isEmpty(productDescBean.getOpenAnchor())&&productDescBean.getOpenAnchor().equals("1")) {
                // Struck-through original price on the poster, shown only when anchor pricing is
                // on.
                tv_price_x.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_price_x.setText(tv_unit.getText().toString()+tvPriceXV.getText().toString());
                tv_price_x.setVisibility(View.VISIBLE);
            }else{
                tv_price_x.setVisibility(View.GONE);
            }

            //生成二维码
            Bitmap bitmap = QRcodeUtils.generateBitmap(shareUrl, 150, 150, true);
            // QR code of 150 by 150 pixels encoding shareUrl.
            imageView.setImageBitmap(bitmap);
            // Product main picture loaded through GlideManager.
            GlideManager.loadUrl(productDescBean.getPic(),image_pic);

            // This ScrollView is the area drawn into the bitmap for sharing and saving.
            ScrollView scrollView = view.findViewById(R.id.scroll);

            //微信好友
            lin_wechat.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The bitmap is taken at tap time, so images still loading may be missing from
                    // it.
                    showImageShare(Wechat.NAME, BitmapUtils.getBitmapByView(scrollView),null);
                    window.dismiss();
                }
            });
            //朋友圈
            lin_friends.setOnClickListener(v -> {
                // Same captured poster, sent to WeChat Moments.
                showImageShare(WechatMoments.NAME,BitmapUtils.getBitmapByView(scrollView),null);
                window.dismiss();
            });

            //保存到相册
            lin_qrcode.setOnClickListener(v -> {
                // Saves the captured poster, then toasts the helper's path.
                SDFileHelper fileHelper=new SDFileHelper(mContext);
                fileHelper.saveImageToGallery(BitmapUtils.getBitmapByView(scrollView));
                ToastUtil.showShortToast(getString(R.string.recharge_save_price) +fileHelper.path);
                window.dismiss();
            });

        });

    }

    /**
     * 文本图片分享
     */
    final void showShare(String platform) {
        // Text share through OnekeyShare: title, link, description and first banner image; WeChat
        // targets also get the link as their URL, and QZone gets the app name and link as site.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        //ShareSDK集成方法
        oks.setTitle(productDescBean.getDetailTitle());
        oks.setTitleUrl(shareUrl);
        oks.setText(productDescBean.getDetailDesc());
        // The image is skipped when no banner pictures were parsed.
        if (lisPics != null && !lisPics.isEmpty())
            oks.setImageUrl(lisPics.get(0).getPic());

        //微信使用
        if (platform.equals(Wechat.NAME)||platform.equals(WechatMoments.NAME))
            oks.setUrl(shareUrl);
        //QQ空间使用
        if (platform.equals(QZone.NAME)) {
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(shareUrl);
        }
        // Error and completion each show a toast; cancelling does nothing.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtil.showShortToast(getString(R.string.share_msg2));
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                ToastUtil.showShortToast(getString(R.string.share_msg1));
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
        oks.show(this);
    }

    /**
     * 图片分享
     */
    final void showImageShare(String platform, Bitmap bitmap,String paht) {
        // Image-only share: WeChat targets get the bitmap data, QQ gets a file path, and other
        // platforms get title, link, path and site fields.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();

        if (platform.equals(Wechat.NAME)||platform.equals(WechatMoments.NAME)){
            // Callers here pass null for the path, so WeChat is the branch that carries the
            // picture.
            oks.setImageData(bitmap);
        }else if(platform.equals(QQ.NAME)){
            oks.setImagePath(paht);
        }
        else{
            //ShareSDK集成方法
            oks.setTitle(productDescBean.getDetailTitle());
            oks.setTitleUrl(shareUrl);
            oks.setImagePath(paht);
            //QQ空间使用
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(shareUrl);
        }

        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtil.showShortToast(getString(R.string.share_msg2));
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                ToastUtil.showShortToast(getString(R.string.share_msg1));
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
        oks.show(this);
    }

    /**
     * 加入购物车改用动画
     */
    private ViewGroup buildAddToCartAnimLayout() {
        // A transparent full-screen LinearLayout added to the window's decor view, so the flying
        // icon can move above all screen content.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();

        LinearLayout mAnimationMaskLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mAnimationMaskLayout.setLayoutParams(lp);
        mAnimationMaskLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(mAnimationMaskLayout);

        return mAnimationMaskLayout;
    }

    /**
     * Puts the icon at the start point by using its screen coordinates as left and top margins
     * inside the mask.
     */
    private View addViewToCartAnimLayout(View icon, int[] start_location) {

        int x = start_location[0];
        int y = start_location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        icon.setLayoutParams(lp);

        return icon;
    }

    /**
     * Builds a new mask, adds the icon, positions it at the start, reads the target from imageShop
     * and runs AddToCartAnimation between the two points.
     */
    private void startAddToCartAnimation(View shopImgView, int[] startLocation) {

        mAnimationMaskLayout = buildAddToCartAnimLayout();

        mAnimationMaskLayout.addView(shopImgView);
        View view = addViewToCartAnimLayout(shopImgView, startLocation);
        int[] endLocation = new int[2];
        // The end point is taken in window coordinates from the shop icon.
        imageShop.getLocationInWindow(endLocation);

        Animation mAnimation = new AddToCartAnimation(startLocation, endLocation);
        view.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shopImgView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the icon is hidden and removed, and the mask's removal from the decor
                // view is posted so the view tree isn't changed inside the animation callback.
                shopImgView.setVisibility(View.GONE);
                ViewGroup maskLayout = (ViewGroup) shopImgView.getParent();
                maskLayout.removeView(shopImgView);
                mHan.post(() -> ((ViewGroup) getWindow().getDecorView()).removeView(maskLayout));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //收藏
    private void addCollection() {
        ((MainDao) createRequestData).addCollection(mContext, productDescBean.getId(),
                new RxNetCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Updating the bean's flag makes the next collection tap call delCollection;
                // errors and failures leave the UI unchanged.
                productDescBean.setIsCollection("1");
                tvCollection.setText(getString(R.string.txt_CollectionTrue));
                image_sc.setImageResource(R.drawable.pro_scok);
                ToastUtil.showShortToast(getString(R.string.txt_collection_ok));
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    //取消收藏
    private void delCollection() {
        ((MainDao) createRequestData).delCollection(mContext,productDescBean.getId(), new RxNetCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Resets the flag to "0" so the next tap adds the item again.
                productDescBean.setIsCollection("0");
                tvCollection.setText(getString(R.string.txt_collection));
                image_sc.setImageResource(R.drawable.pro_sc);
                ToastUtil.showShortToast(getString(R.string.txt_collection_del_ok));
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }


    /**
     * 获取分享链接和邀请码
     */
    private void getShareUrl() {
        ((MainDao) createRequestData).share_getProInfoUrl(mContext, new RxNetCallback<GetShareInfoBean>() {
            @Override
            public void onSuccess(GetShareInfoBean getShareInfoBean) {
                // For productId 42 the link ends in "?maihaproductId=42&maihareferralCode="
                // followed by the returned code.
                shareUrl = getShareInfoBean.getUrl() + "?maihaproductId=" + productId +
                        "&maihareferralCode=" + getShareInfoBean.getReferralCode();

                referralCode = getShareInfoBean.getReferralCode();

                // Also ends pull-to-refresh, since this request runs alongside getData.
                finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                finishRefresh();
            }

            @Override
            public void onFail(String code, String msg) {
                finishRefresh();
            }
        });
    }

    //开始倒计时
    private void startCountDownView(long countTime) {
        // Starts the countdown with a duration in seconds and styles the hour, minute and second
        // boxes and their colons; when it ends, getData reloads the product, which can start a new
        // countdown.
        countDownView.setCountTime(countTime)
                //时设置
                .setHourTvBackgroundRes(R.drawable.shape_bg_2_white)
                .setHourTvTextColorHex("#F95830")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(11)
                .setHourTvPadding(4,2,4,2)
                //时间号
                .setHourColonTvBackgroundColorHex("#F95830")
                .setHourColonTvSize(15,0)
                .setHourColonTvTextColorHex("#FFFFFF")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(15)
                //分钟号
                .setMinuteColonTvBackgroundColorHex("#F95830")
                .setMinuteColonTvSize(15,0)
                .setMinuteColonTvTextColorHex("#FFFFFF")
                .setMinuteColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setMinuteColonTvTextSize(15)
                //设置分
                .setMinuteTvBackgroundRes(R.drawable.shape_bg_2_white)
                .setMinuteTvTextColorHex("#F95830")
                .setMinuteTvTextSize(11)
                .setMinuteTvPadding(4,2,4,2)
                //设置秒
                .setSecondTvBackgroundRes(R.drawable.shape_bg_2_white)
                .setSecondTvTextColorHex("#F95830")
                .setSecondTvTextSize(11)
                .setSecondTvPadding(4,2,4,2)
                //开始
                .startCountDown().setCountDownEndListener(()->{
                    getData();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishAfterTransition();
    }

    /**
     * 微信小程序分享
     */
    private void shareWXMiniProgram() {
        // Sends a WeChat mini-program card for this product through the app-wide WeChat API
        // object; nothing is sent before the product loads.
        if(productDescBean==null) return;
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.shop.example/"; //低版本微信的打开方式
        miniProgramObj.miniprogramType = 2; //0表示发布版，默认；1表示测试版；2表示体验版
        miniProgramObj.userName="YOUR_MINI_PROGRAM_ID";  //微信小程序原始ID
        // The mini-program page path carries the product id as a query parameter.
        miniProgramObj.path = "/pages/description/description?productId="+productId; //微信小程序地址
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = productDescBean.getDetailTitle();  //标题
        msg.description = productDescBean.getDetailDesc(); //描述

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type followed by the current time in milliseconds.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Targets a chat session scene.
        req.scene = SendMessageToWX.Req.WXSceneSession; //目前只支持会话
        MhmallApp.mWxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond time as the tag.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /*******
     * 优惠券
     * ----------------------------------
     *******/

    private CouponDao couponDao=new CouponDao();
    /**
     * Requests the coupons that apply to this product, its category and its enterprise. A
     * non-empty list creates the adapter if needed and shows it; an empty list toasts; errors and
     * failures are ignored.
     */
    private void getCouponDatas() {
        couponDao.coupon_getProductIdCouponList(mContext,productId
                , productDescBean.getProductCategoryId(),//商品第一类级id
                productDescBean.getEnterpriseId(),
                new RxNetCallback<List<CouponItemBean>>() {
                    @Override
                    public void onSuccess(List<CouponItemBean> datas) {
                        if (datas!=null&&datas.size()>0) {
                            //显示领取类型优惠券
                            if(shoppCouponAdapter==null)shoppCouponAdapter=new ShoppCouponAdapter(mContext);
                            showCoupons(datas);
                        }else{
                            ToastUtil.showShortToast("暂无优惠券");
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                    }
                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    /**
     * 选择优惠卷
     */
    private void showCoupons(List<CouponItemBean> datas) {
        // While the popup is showing only the data is replaced; otherwise a new popup is built,
        // with the adapter, decoration and click listener attached again.
        if (window != null && window.isShowing()) {
            shoppCouponAdapter.notifyWithClear(datas);
        } else {
            // Static layout id set right before construction, as in the share popups.
            MyiOSPopupWindow.layoutId = R.layout.popup_shopp_coupons;
            window = new MyiOSPopupWindow(mContext);
            window.showPopupWindow(view -> {
                RecyclerView recyCoupouns = view.findViewById(R.id.recyview);
                TextView tv_close = view.findViewById(R.id.tv_close);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_label = view.findViewById(R.id.tv_label);
                TextView tv_labe4 = view.findViewById(R.id.tv_labe4);

                //vip专区
                TextView tv_label_vip = view.findViewById(R.id.tv_label_vip);
                RelativeLayout rela_coupon = view.findViewById(R.id.rela_coupon);
                LinearLayout lin_pro = view.findViewById(R.id.lin_pro);
                TextView tv_zhekou = view.findViewById(R.id.tv_zhekou);

                // VIP products get a label with Spread and the unit placed into the resource's "X"
                // and "$".
                if(productDescBean.isVipproduct()==true){
                    tv_label_vip.setVisibility(View.VISIBLE);
                    tv_label_vip.setText(mContext.getString(R.string.product_vip_x4).replace("X", Spread).replace("$",unit));
                }

                // The close text is hidden in this popup even though it is given a listener below.
                tv_close.setVisibility(View.GONE);
                tv_name.setText("优惠");

                // swi is non-empty only when the discount switch and anchor pricing were both on.
                if (!TextUtils.isEmpty(swi)){
                    lin_pro.setVisibility(View.VISIBLE);
                    tv_zhekou.setText(swi+"折");
                }


                // Same coupon-price rule as the detail screen: the display flag plus a price above
                // zero.
                if (productDescBean.getDisplayCoupon()&&Double.parseDouble(productDescBean.getCouponPrice()) >0){
                    tv_label.setVisibility(View.VISIBLE);
                    rela_coupon.setVisibility(View.VISIBLE);
                    tv_labe4.setText(productDescBean.getCouponPrice());
                }

                RecyViewHelper.instance().setLvVertical(mContext, recyCoupouns);
                recyCoupouns.setAdapter(shoppCouponAdapter);
                //装饰
                recyCoupouns.addItemDecoration(new MyDiv());
                // Fills the list with the fetched coupons.
                shoppCouponAdapter.notifyWithClear(datas);

                //点击回调
                shoppCouponAdapter.setOnCouponListener(new OnCouponAdapterListener() {
                    @Override
                    public void onItemClickLitener(int position, int id, int rightType, String name) {

                    }

                    @Override
                    public void onItemSubmitClickListener(int position, int id) {
                        // The claim button sends the row position and coupon id, so the response
                        // can update that row.
                        getCoupon(position,id);
                    }
                });
                tv_close.setOnClickListener(v -> {
                    window.dismiss();
                });
            });
        }
    }

    //领取api
    final void getCoupon(int positon, int couponId) {
        // Claims a coupon. On success it toasts, then copies count, limit states and times from
        // the response into the adapter item at that position and redraws only that row.
        couponDao.member_coupon_add(mContext,couponId, new RxNetCallback<CouponItemBean>() {
            @Override
            public void onSuccess(CouponItemBean couponItemBean) {
                ToastUtil.showShortToast(mContext.getString(R.string.get_coupon_txt));
                if (couponItemBean!=null){
                    CouponItemBean couponItemBean1 = shoppCouponAdapter.getDatas().get(positon);
                    couponItemBean1.setCount(couponItemBean.getCount());
                    couponItemBean1.setPerDayLimitStatus(couponItemBean.getPerDayLimitStatus());
                    couponItemBean1.setPerLimitStatus(couponItemBean.getPerLimitStatus());
                    couponItemBean1.setPerStatus(couponItemBean.getPerStatus());
                    couponItemBean1.setStartTime(couponItemBean.getStartTime());
                    couponItemBean1.setEndTime(couponItemBean.getEndTime());
                    couponItemBean1.setCreateTime(couponItemBean.getCreateTime());
                    shoppCouponAdapter.notifyItemChanged(positon);
                }

            }

            @Override
            public void onError(ApiException e) {
            }
            @Override
            public void onFail(String code, String msg) {
            }
        });
    }


    /**
     * Fills the rebate popup from rebateMapProBean: the tip, friend self-buy rebates for levels
     * whose rebate-off flag is 1, the level 1 and 2 self-buy rebates and the system rebate. If
     * logged in, it marks the user's current level.
     */
    private void showFanli(rebateMapProBean rebateMapProBean) {
        MyiOSPopupWindow.layoutId = R.layout.popup_product_fanli;
        MyiOSPopupWindow window = new MyiOSPopupWindow(mContext);
        window.showPopupWindow(view -> {
            TextView tv_fanli_bili = view.findViewById(R.id.tv_fanli_bili);
            TextView tv_this1 = view.findViewById(R.id.tv_this1);
            TextView tv_this2 = view.findViewById(R.id.tv_this2);
            TextView tv_this3 = view.findViewById(R.id.tv_this3);

            TextView tv_vip1_gouwu = view.findViewById(R.id.tv_vip1_gouwu);
            TextView tv_vip1_gouwuV = view.findViewById(R.id.tv_vip1_gouwuV);

            TextView tv_vip2_fanli = view.findViewById(R.id.tv_vip2_fanli);
            TextView tv_vip2_gouwu = view.findViewById(R.id.tv_vip2_gouwu);
            TextView tv_vip2_gouwuV = view.findViewById(R.id.tv_vip2_gouwuV);

            TextView tv_vip3_fanli = view.findViewById(R.id.tv_vip3_fanli);
            TextView tv_vip3_gouwu = view.findViewById(R.id.tv_vip3_gouwu);
            TextView tv_vip3_gouwuV = view.findViewById(R.id.tv_vip3_gouwuV);

            TextView tv_friend_buy_sys = view.findViewById(R.id.tv_friend_buy_sys);
            TextView tv_close = view.findViewById(R.id.tv_close);

            tv_fanli_bili.setText(rebateMapProBean.getTip());
            //按返利开关显示
            if (productDescBean.getLevel0RebateOff()==1){
                tv_vip1_gouwu.setVisibility(View.VISIBLE);
                tv_vip1_gouwuV.setVisibility(View.VISIBLE);
                // The resource's "X" becomes each level's friend self-buy rebate.
                tv_vip1_gouwuV.setText(mContext.getString(R.string.product_fanli_fomat3).replace("X", rebateMapProBean.getDefaultFriendSelfBuyRebate()));
            }
            if (productDescBean.getLevel1RebateOff()==1){
                tv_vip2_gouwu.setVisibility(View.VISIBLE);
                tv_vip2_gouwuV.setVisibility(View.VISIBLE);
                tv_vip2_gouwuV.setText(mContext.getString(R.string.product_fanli_fomat3).replace("X", rebateMapProBean.getLevel01FriendSelfBuyRebate()));
            }
            if (productDescBean.getLevel2RebateOff()==1){
                tv_vip3_gouwu.setVisibility(View.VISIBLE);
                tv_vip3_gouwuV.setVisibility(View.VISIBLE);
                tv_vip3_gouwuV.setText(mContext.getString(R.string.product_fanli_fomat3).replace("X", rebateMapProBean.getLevel02FriendSelfBuyRebate()));
            }

            tv_vip2_fanli.setText(mContext.getString(R.string.product_fanli_fomat3).replace("X", rebateMapProBean.getLevel01SelfBuyRebate()));
            tv_vip3_fanli.setText(mContext.getString(R.string.product_fanli_fomat3).replace("X", rebateMapProBean.getLevel02SelfBuyRebate()));

            tv_friend_buy_sys.setText(mContext.getString(R.string.product_fanli_fomat3).replace("X", rebateMapProBean.getLevel02FriendBuySysRebate()));
            //当前的vip会员
            if (AppUserData.getInstance().getIsLogin()) {
                //会员等级为空时按普通会员处理
                if (TextUtils.isEmpty(productDescBean.getMemberLevel())){
                    productDescBean.setMemberLevel("0");
                }

                // Level "0" shows only its marker; levels "1" and "2" also hide tv_close, so the
                // upgrade link is offered only at level 0 and for unknown values.
                switch (productDescBean.getMemberLevel()){
                    case "0"://普通会员
                        tv_this1.setVisibility(View.VISIBLE);
                        break;
                    case "1"://代理一级
                        tv_this2.setVisibility(View.VISIBLE);
                        tv_close.setVisibility(View.GONE);
                        break;
                    case "2"://代理二级
                        tv_this3.setVisibility(View.VISIBLE);
                        tv_close.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }
            // tv_close opens the VIP home screen at position 2 and closes the popup.
            tv_close.setOnClickListener(v -> {
                Intent mIntent = new Intent(mContext, VIPHomeAct.class);
                mIntent.putExtra("position",2);
                startActivity(mIntent);
                window.dismiss();
            });
        });
    }
}
