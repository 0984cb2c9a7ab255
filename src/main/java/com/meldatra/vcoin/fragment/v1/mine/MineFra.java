/*
 * Shows the user's account page: profile, balances, VIP status, order counters and a banner ad,
 * with entry points to other screens. initData registers with EventBus, keeps the asset text
 * template, ties pull-to-refresh to the scroll position and loads the ad. On each onResume, if
 * logged in, it fetches profile details, the upgrade notice and balances, then initShowLogin
 * switches the header or, when logged out, resets every value to placeholders. Network callbacks
 * write into the bound views, into AppUserData and the ISVIP preference, and post unread flags on
 * EventBus. Most click handlers go through isLogin, which opens the login screen instead of
 * navigating when nobody is logged in.
 */
package com.meldatra.vcoin.fragment.v1.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.assistne.icondottextview.IconDotTextView;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.TimeUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.main.CandyAct;
import com.meldatra.vcoin.activity.main.CollectionsAct;
import com.meldatra.vcoin.activity.main.WebViewActivity;
import com.meldatra.vcoin.activity.mine.BankListActivity;
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivity;
import com.meldatra.vcoin.activity.mine.SetActivity;
import com.meldatra.vcoin.activity.mine.SetPersonInfoActivity;
import com.meldatra.vcoin.activity.order.AfterSaleListActivity;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.promotion.MyIncomeAct;
import com.meldatra.vcoin.activity.promotion.ShareMoneyAct;
import com.meldatra.vcoin.activity.v1.MoneyAct;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;
import com.meldatra.vcoin.bean.AdvBean;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.CBaseBean;
import com.meldatra.vcoin.bean.EventStatus;
import com.meldatra.vcoin.bean.transferSkipOnOff;
import com.meldatra.vcoin.bean.v1.LinLiToken;
import com.meldatra.vcoin.dialog.DialogBuyVIP;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.listener.OnDialogItemClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.response.UserBean;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.AdMoveUtils;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.ImitateEnumType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
* 我的页面
*/
public class MineFra extends RvBaseFragment {
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.iv_sys_set)
    ImageView ivSysSet;
    @BindView(R.id.iv_next_order)
    ImageView ivNextOrder;
    @BindView(R.id.llNick)
    LinearLayout llNick;
    @BindView(R.id.tvPoint)
    TextView tvPoint;//林力
    @BindView(R.id.tvPointTag)
    TextView tvPointTag;
    @BindView(R.id.tvTangGuo)
    TextView tvTangGuo;
    @BindView(R.id.tv_label_shopp)
    TextView tv_label_shopp;
    @BindView(R.id.tvToken)
    TextView tvToken;//麒麟token
    @BindView(R.id.tvTangGuoTag)
    TextView tvTangGuoTag;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.re_point)
    RelativeLayout rePoint;
    @BindView(R.id.re_head_image)
    RelativeLayout reHeadImage;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llBank)
    LinearLayout llBank;
    @BindView(R.id.lin_Collection)
    LinearLayout linCollection;
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.sale)
    ImageView sale;
    @BindView(R.id.re_all_order)
    RelativeLayout reAllOrder;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.ll_wait_fahuo)
    LinearLayout llWaitFahuo;
    @BindView(R.id.ll_wait_receiving_goods)
    LinearLayout llWaitReceivingGoods;
    @BindView(R.id.ll_order_finsh)
    LinearLayout llOrderFinsh;
    @BindView(R.id.ll_return_goods)
    LinearLayout llReturnGoods;
    /**
     * Order-state badges: findDetail sets the count and shows the dot only for a positive count,
     * and initShowLogin hides and zeroes the pending-payment, waiting-to-ship and
     * waiting-to-receive badges when logged out.
     */
    @BindView(R.id.iv_dot_order_wai_pay)//待付款通知
            IconDotTextView iv_dot_order_wai_pay;
    @BindView(R.id.iv_mine_return_goods)//售后通知
            IconDotTextView iv_mine_return_goods;
    @BindView(R.id.iv_mine_wait_send_goods)//未发货通知
            IconDotTextView iv_mine_wait_send_goods;
    @BindView(R.id.iv_mine_complete)//已完成通知
            IconDotTextView iv_mine_complete;
    @BindView(R.id.iv_mine_receive_goods)//待收货通知
            IconDotTextView iv_mine_receive_goods;
    @BindView(R.id.ll_customer_service)//客服
            LinearLayout llCustomerService;
    /**
     * Pull-to-refresh container; the scroll listener in initData enables it only while the scroll
     * view sits at the top, and every fetch callback that ends a refresh calls finishRefresh on
     * it.
     */
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSwipeLayout;
    @BindView(R.id.image_vipIcon)
    ImageView image_vipIcon;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_mine_assert)
    LinearLayout ll_mine_assert;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    /**
     * Entry into VIPHomeAct; initShowLogin hides it when logged out.
     */
    @BindView(R.id.rela_szzc)
    RelativeLayout rela_szzc;
    @BindView(R.id.rela_vip)
    RelativeLayout rela_vip;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;
    @BindView(R.id.tv_vip_status_txt)
    TextView tv_vip_status_txt;
    @BindView(R.id.tv_nick)
    TextView tvNick;//用户名
    @BindView(R.id.tv_default_nick)
    TextView tvDefaultNick;//默认显示文本
    @BindView(R.id.ll_my_person)
    LinearLayout llMyPerson;//个人信息
    @BindView(R.id.ll_my_person_2)
    LinearLayout ll_my_person_2;
    /**
     * Its layout text is the template kept in assertTemplate, so its text must not be changed
     * before initData reads it.
     */
    @BindView(R.id.tvAssert)
    TextView tvAssert;
    @BindView(R.id.tv_yaoqingren)
    TextView tv_yaoqingren;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lin_share)
    LinearLayout lin_share;
    /**
     * Last profile payload from findDetail; null until the first successful fetch.
     */
    private BussDataBean model;//我的显示数据
    /**
     * Last ad payload from getPersonAdver; the banner click reads its first item, so the click
     * does nothing until this arrives with a non-empty list.
     */
    private AdvBean modelAdv;//广告数据
    private transferSkipOnOff CBean;
    private String url = "";//跳转地址
    /**
     * Copy of the original tvAssert text containing the placeholder X; getMeldatraAssert fills it
     * on each fetch, which only works because the original is kept and never overwritten.
     */
    private String assertTemplate;//tvAssert 的布局文本
    /**
     * Unread flags recomputed on each findDetail success and posted as EventStatus 1001 and 1002.
     */
    private Boolean isMineMsg = false;
    private Boolean isMessage = false;

    /**
     * Request helpers for ads and balances; the profile and upgrade calls instead go through
     * createRequestData, which is a LoginDao.
     */
    private MainDao mainDao = new MainDao();
    private QILINDao qilinDao = new QILINDao();

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_mine_meldatra;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects by throwing, if initData runs
        // again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before any fetch replaces X in tvAssert; reading it later would capture a filled-in
        // or placeholder text and the next replacement would find no X.
        assertTemplate = tvAssert.getText().toString();
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mSwipeLayout != null) {
                        // Refresh is allowed only at scroll position 0, so a downward drag inside
                        // the scrolled content scrolls the page instead of starting a refresh.
                        if (scrollView.getScrollY() == 0){
                            mSwipeLayout.setEnabled(true);
                        } else {
                            mSwipeLayout.setEnabled(false);
                        }
                    }
                }
            });
        }
        // The ad is fetched once per view setup, not on resume or pull-to-refresh, so modelAdv
        // keeps the first result.
        getPersonAdver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is refetched on every resume, so changes made on screens opened from here (profile,
        // VIP purchase, orders) show up on return; logged-out users skip all requests.
        if (AppUserData.getInstance().getIsLogin()){
            findDetail();
            order_member_upgrade_Tips();//会员升级提示
            getMeldatraAssert();
        }
        // Runs on every resume after the requests are sent, so the logged-out placeholders replace
        // any values left over from a previous session.
        initShowLogin();
    }

    private void initShowLogin() {
        // When logged in, only visibility changes here; the actual name, badges and balances are
        // filled in asynchronously by findDetail and getMeldatraAssert.
        if (AppUserData.getInstance().getIsLogin()) {
            llNick.setVisibility(View.VISIBLE);
            tvDefaultNick.setVisibility(View.GONE);
        }else {
            rela_szzc.setVisibility(View.GONE);
            tvDefaultNick.setVisibility(View.VISIBLE);
            llNick.setVisibility(View.GONE);
            tvPoint.setText("---");
            tvTangGuo.setText("---");
            tvToken.setText("---");
            tvAssert.setText(getString(R.string.mine_qilin));
            iv_dot_order_wai_pay.setDotVisibility(false);
            iv_dot_order_wai_pay.setDotText(0);
            iv_mine_wait_send_goods.setDotVisibility(false);
            iv_mine_wait_send_goods.setDotText(0);
            iv_mine_receive_goods.setDotVisibility(false);
            iv_mine_receive_goods.setDotText(0);
            ivHeadImage.setImageResource(R.drawable.default_head);
            tv_vip_status_txt.setText(mActivity.getString(R.string.vip_txt_1));
            tv_vip_status.setText(getString(R.string.vip_txt_7));
            image_vipIcon.setVisibility(View.GONE);
            // Clears the stored VIP flag so other screens reading ISVIP do not treat a logged-out
            // user as a member.
            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false);//是否是vip

        }
        // Pull-to-refresh repeats the profile and balance requests but not the upgrade notice, so
        // a refresh cannot pop the VIP dialog again.
        mSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (AppUserData.getInstance().getIsLogin()){
                    findDetail();
                    getMeldatraAssert();
                }
            }

        });
    }

    @Override
    public void initListener() {
        sale.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Uses the first ad item, the same one whose image getPersonAdver loaded into this
                // view; an item without a skip type is not clickable.
                if (modelAdv != null && modelAdv.getList() != null && modelAdv.getList().size() > 0) {
                    AdvertiseListBean model = modelAdv.getList().get(0);
                    if (!TextUtils.isEmpty(model.getSkipType())) {
                        // Navigation for the ad is delegated to AdMoveUtils based on the skip type
                        // and up to two parameters supplied by the server.
                        AdMoveUtils.getInstance().setMove(mActivity, model.getSkipType(), model.getSkipParam(),model.getSkipParam2());
                    }
                }
            }
        });
        //系统设置
        ivSysSet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(SetActivity.class);
                }
            }
        });
        //头像编辑
        reHeadImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    startActivity(SetPersonInfoActivity.class, bundle);
                }
            }
        });
        //个人信息
        llMyPerson.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    startActivity(SetPersonInfoActivity.class, bundle);
                }
            }
        });
        llBank.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    startActivity(BankListActivity.class, bundle);
                }
            }
        });
        linCollection.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(CollectionsAct.class);
                }
            }
        });
        llIntegral.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(CandyAct.class);
                }
            }
        });
        // Opens the VIP home page on tab position 0 without a login check, unlike the upgrade
        // dialog, which opens position 1.
        rela_vip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mActivity, VIPHomeAct.class);
                intent.putExtra("position",0);
                startActivity(intent);
            }
        });
        //客服
        llCustomerService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // User info is set before entering the customer service chat so the session
                // carries the current account.
                if (isLogin()) {
                    UnicornManager.setUnicornUserInfo();
                    UnicornManager.inToUnicorn(getActivity());
                }
            }
        });
        rela_szzc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(VIPHomeAct.class);
                }
            }
        });
        //收入
        ll_my_person_2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(MyIncomeAct.class);
                }
            }
        });
        //分享
        lin_share.setOnClickListener(new OnMultiClickListener() {
            // Sharing opens without a login check.
            @Override
            public void onMultiClick(View v) {
                startActivity(ShareMoneyAct.class);
            }
        });

        ll_mine_assert.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // The balances passed are the texts currently shown, so they reflect the last
                    // successful getMeldatraAssert, or the layout's own text if that call has not
                    // returned yet.
                    bundle.putString(ImitateEnumType.LINLI_AMOUNT,tvPoint.getText().toString());
                    bundle.putString(ImitateEnumType.QILIN_AMOUNT,tvToken.getText().toString());
                    startActivity(MoneyAct.class, bundle);
                }

            }
        });
    }

    /**
     * Returns true if a user is logged in; otherwise launches LoginActivity and returns false, so
     * callers skip their navigation. The result arrives at the host activity with
     * REQUEST_CODE_LOGIN, not at this fragment, because the activity starts it.
     */
    private boolean isLogin() {

        if (!AppUserData.getInstance().getIsLogin()){
            Intent i = new Intent(getActivity(), LoginActivity.class);
            // AUTO mode with fromPage and toPage 4 is passed to the login screen; onViewClicked
            // sends the same extras.
            i.putExtra("loginMode","AUTO");
            i.putExtra("fromPage", 4);
            i.putExtra("toPage", 4);
            mActivity.startActivityForResult(i, ImitateEnumType.REQUEST_CODE_LOGIN);
            return false;
        }
        return true;
    }

    /**
     * ButterKnife-bound handler for the order shortcuts and the address entry, all of which need a
     * logged-in user.
     */
    @OnClick({R.id.re_all_order, R.id.ll_wait_pay, R.id.ll_wait_fahuo, R.id.ll_order_finsh, R.id.ll_return_goods, R.id.llAddress, R.id.ll_wait_receiving_goods})
    public void onViewClicked(View view) {
        if (!AppUserData.getInstance().getIsLogin()){
            Intent i = new Intent(getActivity(), LoginActivity.class);
            i.putExtra("loginMode","AUTO");
            i.putExtra("fromPage", 4);
            i.putExtra("toPage", 4);
            mActivity.startActivityForResult(i, ImitateEnumType.REQUEST_CODE_LOGIN);
            return;
        } else {
            // The order_type string selects the list filter in MyOrderActivity: empty for all
            // orders, 0 waiting for payment, 1 waiting for shipment, 4 waiting for receipt, 5
            // finished.
            switch (view.getId()) {
                case R.id.re_all_order:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_type", "");
                        startActivity(MyOrderActivity.class, bundle);
                    }
                    break;
                case R.id.ll_wait_pay:
                    {

                        Bundle bundle = new Bundle();
                        bundle.putString("order_type", "0");
                        startActivity(MyOrderActivity.class, bundle);
                    }
                    break;
                case R.id.ll_wait_fahuo:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_type", "1");
                        startActivity(MyOrderActivity.class, bundle);
                    }
                    break;
                case R.id.ll_wait_receiving_goods:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_type", "4");
                        startActivity(MyOrderActivity.class, bundle);
                    }
                    break;
                case R.id.ll_order_finsh:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_type", "5");
                        startActivity(MyOrderActivity.class, bundle);
                    }
                    break;
                // Returns and after-sale requests open their own list screen with an empty type,
                // not a filtered MyOrderActivity.
                case R.id.ll_return_goods:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_type", "");
                        startActivity(AfterSaleListActivity.class, bundle);
                    }
                    break;
                case R.id.llAddress:
                    {
                        Bundle bundle = new Bundle();
                        // from is passed as 1 to tell the address screen where it was opened from.
                        bundle.putString("from", "1");
                        startActivity(MyReceiveAddressActivity.class, bundle);
                    }
                    break;
            }
        }
    }

    private void showMsg() {
        /*-----------------------弹出窗口-------------------------*/
        final AlertDialog dlg = new AlertDialog.Builder(mActivity,R.style.DialogStyle).create();
        dlg.show();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_vip_mine_msg, null);
        dlg.setContentView(view);
        //给窗口的宽赋值
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.7);
        view.setLayoutParams(layoutParams);
        TextView btNO = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_title = (TextView) view.findViewById(com.base.baseutillib.R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title.setText("提示");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml(mActivity.getString(R.string.vip_txt6).replace("X",model.getNeedHht())));
        } else {
            tv_content.setText(Html.fromHtml(mActivity.getString(R.string.vip_txt6).replace("X",model.getNeedHht())));
        }
        btNO.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (CBean != null)
                    WebViewActivity.startCCAct(mActivity, CBean.getUrl(), "CC");
                dlg.dismiss();
            }
        });
        /*-----------------------弹出窗口-------------------------*/
    }
    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }
    /**
     * Loads the user's profile and counters, then refreshes badges, name, inviter, VIP state and
     * the stored user, and posts the unread flags on EventBus.
     */
    private void findDetail() {
        ((LoginDao) createRequestData).findDetail(getActivity(), new RxNetCallback<BussDataBean>() {
            @Override
            public void onSuccess(BussDataBean bean) {
                // Stored even if null, so model always matches the last successful response.
                model = bean;
                mSwipeLayout.finishRefresh();
                // Both flags start false on every response so a count that dropped to zero clears
                // an earlier true.
                isMineMsg = false;
                isMessage = false;
                List<EventStatus> list = new ArrayList<>();
                if (bean != null) {
                    // Counts arrive as strings and must be decimal integers for Integer.parseInt;
                    // an empty or missing string just hides the dot, as does a value of 0 or less.
                    if (!TextUtils.isEmpty(bean.getPendingPayment())) {
                        if (Integer.parseInt(bean.getPendingPayment()) > 0) {
                            iv_dot_order_wai_pay.setDotText(Integer.parseInt(bean.getPendingPayment()));
                            iv_dot_order_wai_pay.setDotVisibility(true);
                            // Only the pending-payment count raises the 1001 flag; the shipped
                            // counts affect their badges only.
                            isMineMsg = true;
                        } else {
                            iv_dot_order_wai_pay.setDotVisibility(false);
                        }
                    } else
                        iv_dot_order_wai_pay.setDotVisibility(false);

                    if (!TextUtils.isEmpty(bean.getPendingShipped())) {
                        if (Integer.parseInt(bean.getPendingShipped()) > 0) {
                            iv_mine_wait_send_goods.setDotText(Integer.parseInt(bean.getPendingShipped()));
                            iv_mine_wait_send_goods.setDotVisibility(true);
                        } else {
                            iv_mine_wait_send_goods.setDotVisibility(false);
                        }
                    } else
                        iv_mine_wait_send_goods.setDotVisibility(false);

                    if (!TextUtils.isEmpty(bean.getMerchantShipped())) {
                        if (Integer.parseInt(bean.getMerchantShipped()) > 0) {
                            iv_mine_receive_goods.setDotText(Integer.parseInt(bean.getMerchantShipped()));
                            iv_mine_receive_goods.setDotVisibility(true);
                        } else {
                            iv_mine_receive_goods.setDotVisibility(false);
                        }
                    } else
                        iv_mine_receive_goods.setDotVisibility(false);

                    // Posted as one List, so subscribers must accept a List to get both flags,
                    // 1001 for orders and 1002 for system messages (set when getSysCounter is
                    // above 0).
                    list.add(new EventStatus(1001, isMineMsg));
                    if (bean.getSysCounter() > 0) {
                        isMessage = true;
                    }
                    list.add(new EventStatus(1002, isMessage));
                    EventBus.getDefault().post(list);
                    if (!TextUtils.isEmpty(bean.getNickName())) {
                        tvNick.setText(bean.getNickName());
                    } else {
                        // An empty nickname falls back to the phone with its middle four digits
                        // hidden, only for 11-character numbers: 12345678901 shows as 123****8901.
                        // Any other case leaves the previous text in tvNick.
                        if (!TextUtils.isEmpty(bean.getPhone()) && bean.getPhone().length() == 11) {
                            String str = bean.getPhone().substring(0, 3) + "****" + bean.getPhone().substring(7);
                            tvNick.setText(str);//手机号中间四位打码显示
                        }
                    }
                    if (!TextUtils.isEmpty(bean.getHigherLevelName())){
                        tv_yaoqingren.setVisibility(View.VISIBLE);
                        tv_yaoqingren.setText("邀请人：" + bean.getHigherLevelName());
                    } else {
                        tv_yaoqingren.setVisibility(View.GONE);
                    }
                    // The response is wrapped in a fresh UserBean and stored globally, replacing
                    // the previous user data; the payment password flag is copied from it.
                    UserBean userBean = new UserBean();
                    userBean.setBussData(bean);
                    AppUserData.getInstance().setUserBean(userBean);
                    AppUserData.getInstance().setPayPassWord(userBean.getBussData().isSettingPayPassword());
                    // Reads the icon back from AppUserData, so it has to come after setUserBean or
                    // it would load the previous user's avatar.
                    GlideManager.loadUrl(AppUserData.getInstance().getUserBean().getIcon(), ivHeadImage, R.drawable.default_head, R.drawable.default_head);
                    System.out.println("-------------------------------"+bean.getExpireTime());
                    //判断vip是否过期
                    if (!TextUtils.isEmpty(bean.getExpireTime())) {
                        // The expiry arrives as a millisecond timestamp string. When
                        // TimeUtil.getTimeSpan1 between that time and now, in units of 1000, is
                        // positive, the user is shown as a current member and ISVIP is stored
                        // true.
                        if (TimeUtil.getTimeSpan1(TimeUtil.millis2String(Long.parseLong(bean.getExpireTime())),TimeUtil.getNowTimeString(),1000) > 0) {
                            System.out.println("-------------------------------1"+bean.getExpireTime());
                            tv_vip_status_txt.setText(bean.getMemberLevel().getName());
                            tv_vip_status.setText(getString(R.string.vip_txt_2));
                            image_vipIcon.setVisibility(View.VISIBLE);
                            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,true);//是否是vip
                        } else {
                            System.out.println("-------------------------------2"+bean.getExpireTime());
                            // Otherwise the level name is shown together with the expiry date
                            // formatted yyyy-MM-dd, and ISVIP is stored false.
                            tv_vip_status_txt.setText(bean.getMemberLevel().getName() + "过期时间：" + TimeUtil.millis2String(Long.parseLong(bean.getExpireTime()), "yyyy-MM-dd"));
                            tv_vip_status.setText(getString(R.string.vip_txt_3));
                            image_vipIcon.setVisibility(View.GONE);
                            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false);//是否是vip
                        }
                    } else {
                        // No expiry time means no membership: the default VIP text is shown and
                        // ISVIP is stored false.
                        System.out.println("-------------------------------3"+bean.getExpireTime());
                        tv_vip_status.setText(getString(R.string.vip_txt_7));
                        image_vipIcon.setVisibility(View.GONE);
                        SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false);//是否是vip
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Failures only end the refresh; the last shown values stay on screen, and onError
                // also shows the exception message.
                mSwipeLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                mSwipeLayout.finishRefresh();
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    //麒麟币

    public void getMeldatraAssert() {
        // Fetches the two balances: hhtAssets goes to tvPoint and tokenAssets to tvToken, and
        // tvAssert is derived from the token balance.
        qilinDao.mine_get_user_assert(getActivity(), new RxNetCallback<LinLiToken>() {
            @Override
            public void onSuccess(LinLiToken bean) {
                if (bean != null) {
                    tvPoint.setText(bean.getHhtAssets() + "");
                    tvToken.setText(bean.getTokenAssets() + "");
                    // The template text holds "X", which is replaced by the token balance times
                    // 0.7, rounded down to two decimals. For example, 10.555 becomes 7.3885, which
                    // becomes 7.38. The template is the layout text kept in initData, so every
                    // fetch shows the current balance.
                    tvAssert.setText(assertTemplate.replace("X",bean.getTokenAssets().multiply(new BigDecimal("0.7")).setScale(2, RoundingMode.FLOOR)+""));
                }
            }

            @Override
            public void onError(ApiException e) {
                // A successful response does not call finishRefresh here; only failures do, and
                // findDetail ends the refresh when it returns.
                mSwipeLayout.finishRefresh();
            }
            @Override
            public void onFail(String code, String msg) {
                mSwipeLayout.finishRefresh();
            }
        });
    }

    /**
     * Requests the ad list with 4 and shows the first item's picture in the banner view, but only
     * when that item has a non-empty picture URL.
     */
    private void getPersonAdver() {
        mainDao.getAdvertiseList(getActivity(), 4, new RxNetCallback<AdvBean>() {
            @Override
            public void onSuccess(AdvBean bean) {
                // Kept before the checks so the banner click sees the same list that was used for
                // the image.
                modelAdv = bean;
                mSwipeLayout.finishRefresh();
                if (bean != null) {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        if (bean.getList().get(0) != null) {
                            if (!TextUtils.isEmpty(bean.getList().get(0).getPic())) {
                                url = bean.getList().get(0).getUrl();
                                GlideManager.loadUrl(bean.getList().get(0).getPic(), sale, R.drawable.image_default, R.drawable.image_default, 10);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mSwipeLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                mSwipeLayout.finishRefresh();
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    private void home_q_transferSkipOnOff() {
        mainDao.home_q_transferSkipOnOff(mActivity, new RxNetCallback<transferSkipOnOff>() {
            @Override
            public void onSuccess(transferSkipOnOff bean) {
                if (bean != null) {
                    CBean = bean;
                    if (bean.getOnOff().equals("0")) {
                        rela_szzc.setVisibility(View.GONE);
                    }else {
                        rela_szzc.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFail(String code, String msg) {
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void mobile_nouser_v2_verifyUser() {
        mainDao.mobile_nouser_v2_verifyUser(mActivity, AppUserData.getInstance().getMobile(),new RxNetCallback<CBaseBean>() {
            @Override
            public void onSuccess(CBaseBean bean) {
                if (bean != null) {
                    SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISCUser,bean.getSuccess());//是否是有用户
                    if (bean.getSuccess()) {
                        home_q_transferSkipOnOff();
                    }else {
                        rela_szzc.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFail(String code, String msg) {
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    //会员升级通知
    private void order_member_upgrade_Tips() {
        ((LoginDao) createRequestData).order_member_upgrade_Tips(mActivity, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                switch (result) {
                    case "1":
                        DialogBuyVIP dialog = new DialogBuyVIP(mActivity);
                        // Choosing an item in either dialog opens the VIP home page on tab
                        // position 1.
                        dialog.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                            @Override
                            public void onItemClickListener(int position) {
                                Intent intent = new Intent(mActivity, VIPHomeAct.class);
                                intent.putExtra("position",1);
                                startActivity(intent);
                            }
                        });
                        // The button callback passed to showDialog is empty, so only the item
                        // listener leads anywhere.
                        dialog.showDialog(
                                new DialogBuyVIP.DialogButtonClickListener() {
                                    @Override
                                    public void onDialogClick(int everyBag, boolean isdismiss) {
                                    }
                                });
                        break;
                    case "2":
                        DialogBuyVIP dialog2 = new DialogBuyVIP(mActivity);
                        dialog2.setMsgTxt(getString(R.string.vip_txt5));
                        dialog2.setOnDialogItemClickListener(new OnDialogItemClickListener() {
                            @Override
                            public void onItemClickListener(int position) {
                                Intent intent = new Intent(mActivity, VIPHomeAct.class);
                                intent.putExtra("position",1);
                                startActivity(intent);
                            }
                        });
                        dialog2.showDialog(
                                new DialogBuyVIP.DialogButtonClickListener() {
                                    @Override
                                    public void onDialogClick(int everyBag, boolean isdismiss) {
                                    }
                                });
                        break;
                }
            }
            @Override
            public void onFail(String code, String msg) {
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the guard skips unregister when registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe
    public void refresh(RefershStatusEvent refershStatusEvent) {
    }
}
