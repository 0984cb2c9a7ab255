/*
 * Builds the account tab of a shopping app as a fragment: a header with nickname, avatar and VIP
 * state, point, candy and coupon counters, order-status badges, a banner ad and entry points to
 * other screens. Each resume while logged in reloads the account detail, asks whether to prompt
 * for a VIP purchase, and works out whether the transfer-zone entry (rela_szzc) should show. The
 * detail result in model and the switch result in CBean are shared state that later click handlers
 * read. Logged-out users see placeholders, and most taps send them to LoginActivity instead of the
 * target screen.
 */
package com.meldatra.vcoin.fragment.home;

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
import com.meldatra.vcoin.activity.mine.MyAssetsActivity;
import com.meldatra.vcoin.activity.mine.MyCouponAct;
import com.meldatra.vcoin.activity.mine.MyReceiveAddressActivity;
import com.meldatra.vcoin.activity.mine.SetActivity;
import com.meldatra.vcoin.activity.mine.SetPersonInfoActivity;
import com.meldatra.vcoin.activity.order.AfterSaleListActivity;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.promotion.MyIncomeAct;
import com.meldatra.vcoin.activity.promotion.ShareMoneyAct;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;
import com.meldatra.vcoin.bean.AdvBean;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.CBaseBean;
import com.meldatra.vcoin.bean.EventStatus;
import com.meldatra.vcoin.bean.transferSkipOnOff;
import com.meldatra.vcoin.dialog.DialogBuyVIP;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.response.UserBean;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.AdMoveUtils;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.ImitateEnumType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：我的
 */
public class MineFragment extends RvBaseFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_label_shopp)
    TextView tv_label_shopp;
    @BindView(R.id.re_head_image)
    RelativeLayout reHeadImage;
    @BindView(R.id.image_vipIcon)
    ImageView image_vipIcon;
    @BindView(R.id.tvCouponTag)
    TextView tvCouponTag;
    @BindView(R.id.iv_sys_set)
    ImageView ivSysSet;
    @BindView(R.id.re_point)
    RelativeLayout rePoint;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvPointTag)
    TextView tvPointTag;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;

    @BindView(R.id.tvTangGuo)
    TextView tvTangGuo;
    @BindView(R.id.tvTangGuoTag)
    TextView tvTangGuoTag;
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;

    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;

    @BindView(R.id.iv_next_order)
    ImageView ivNextOrder;

    /**
     * Order-status badges: findDetail sets the counts of the first three from the account detail,
     * and initShowLogin clears those same three on logout.
     */
    @BindView(R.id.iv_dot_order_wai_pay)
    IconDotTextView iv_dot_order_wai_pay;
    @BindView(R.id.iv_mine_wait_send_goods)
    IconDotTextView iv_mine_wait_send_goods;
    @BindView(R.id.iv_mine_receive_goods)
    IconDotTextView iv_mine_receive_goods;
    @BindView(R.id.iv_mine_return_goods)
    IconDotTextView iv_mine_return_goods;
    @BindView(R.id.iv_mine_complete)
    IconDotTextView iv_mine_complete;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.ll_wait_receiving_goods)
    LinearLayout llWaitReceivingGoods;
    @BindView(R.id.ll_wait_fahuo)
    LinearLayout llWaitFahuo;
    @BindView(R.id.ll_return_goods)
    LinearLayout llReturnGoods;

    /**
     * Banner image; getPersonAdver loads the first ad picture into it, and its click handler reads
     * the same first entry from modelAdv.
     */
    @BindView(R.id.sale)
    ImageView sale;
    @BindView(R.id.tv_yaoqingren)
    TextView tv_yaoqingren;
    @BindView(R.id.tv_default_nick)
    TextView tvDefaultNick;
    @BindView(R.id.ll_my_person)
    LinearLayout llMyPerson;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;
    @BindView(R.id.tv_vip_status_txt)
    TextView tv_vip_status_txt;
    @BindView(R.id.ll_my_person_2)
    LinearLayout ll_my_person_2;
    @BindView(R.id.llNick)
    LinearLayout llNick;
    @BindView(R.id.llBank)
    LinearLayout llBank;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;

    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.rela_szzc)
    RelativeLayout rela_szzc;

    @BindView(R.id.re_all_order)
    RelativeLayout reAllOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_order_finsh)
    LinearLayout llOrderFinsh;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.rela_vip)
    RelativeLayout rela_vip;

    @BindView(R.id.lin_Collection)
    LinearLayout linCollection;
    /**
     * Pull-to-refresh container; initData's scroll listener enables it only while the scroll view
     * is at the top.
     */
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSwipeLayout;
    @BindView(R.id.lin_share)
    LinearLayout lin_share;

    private String url="";

    /**
     * Latest account detail from findDetail; null until the first success. The rela_szzc click
     * handler and showMsg both read it.
     */
    private BussDataBean model;
    /**
     * Latest ad response from getPersonAdver; the banner click does nothing while it is null or
     * its list is empty.
     */
    private AdvBean modelAdv;
    /**
     * Badge flags rebuilt on each findDetail success and posted over EventBus; boxed Booleans, so
     * the initializer below gives them a value before first use.
     */
    private Boolean isMineMsg,isMessage;
    /**
     * Transfer-zone switch result from home_q_transferSkipOnOff; its URL is opened by the
     * rela_szzc click and by the OK button in showMsg, and both skip the launch while it is null.
     */
    private transferSkipOnOff CBean;

    {
        // Instance initializer runs at construction, so both flags are false rather than null
        // before any network result arrives.
        isMessage  = isMineMsg = false;
    }

    private MainDao mainDao;
    {
        // Created at construction, so getPersonAdver and the transfer calls can use it as soon as
        // initData runs.
        mainDao = new MainDao();
    }
    @Override
    public int setLayoutResID() {
        return R.layout.fragment_mine2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check keeps a second initData call from registering the same subscriber twice;
        // onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The ad is loaded once per view setup, whatever the login state; unlike the account data
        // it is not reloaded on resume.
        getPersonAdver();

        if (scrollView != null) {
            // With the refresh layout enabled while the content is scrolled down, a downward drag
            // could start a refresh instead of scrolling back up; this listener turns refresh on
            // only at scrollY 0.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mSwipeLayout != null) {
                        mSwipeLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }

            });
        }
    }

    @Subscribe
    public void refresh(RefershStatusEvent refershStatusEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-in users get fresh account data, the VIP prompt check and the transfer-zone check
        // on every resume, so changes made on other screens show when the user returns.
        if(AppUserData.getInstance().getIsLogin()){
            findDetail();
            order_member_upgrade_Tips();

            // ISCUser caches the last verification result: when it is true the verify call is
            // skipped and the zone switch is queried directly; otherwise
            // mobile_nouser_v2_verifyUser stores the result and queries the switch only on
            // success.
            if(SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISCUser)){
                home_q_transferSkipOnOff();
            }else{
                mobile_nouser_v2_verifyUser();
            }
        }


        // Runs after the requests start, but their callbacks are asynchronous, so the visibility
        // set here comes before any network result changes it.
        initShowLogin();
    }

    /**
     * Sets the header for the current login state and installs the refresh handler; it runs on
     * every resume, and each call replaces the previous listener.
     */
    private void initShowLogin(){
        if (AppUserData.getInstance().getIsLogin()) {
            llNick.setVisibility(View.VISIBLE);
            tvDefaultNick.setVisibility(View.GONE);
        } else {
            // The transfer-zone entry is hidden on logout; only home_q_transferSkipOnOff can make
            // it visible again.
            rela_szzc.setVisibility(View.GONE);
            tvDefaultNick.setVisibility(View.VISIBLE);
            llNick.setVisibility(View.GONE);
            // Placeholders replace the counters so values from an earlier login are not left
            // showing.
            tvPoint.setText("---");
            tvTangGuo.setText("---");
            tvCoupon.setText("---");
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
            // The stored VIP flag is reset too, so screens that read ISVIP see a logged-out user
            // as non-VIP.
            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false);
        }

        // Pulling to refresh reloads only the account detail; while logged out nothing is
        // requested, and the spinner is not told to finish.
        mSwipeLayout.setOnRefreshListener(refreshLayout -> {
            if(AppUserData.getInstance().getIsLogin()){
                findDetail();
            }
        });

    }

    @Override
    public void initListener() {

        sale.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the first ad entry is used, the same one whose picture getPersonAdver
                // loaded; an empty skip type makes the tap do nothing.
                if(modelAdv != null && modelAdv.getList() != null && modelAdv.getList().size() > 0){
                    AdvertiseListBean mBean = modelAdv.getList().get(0);
                    if(!TextUtils.isEmpty(mBean.getSkipType())){
                        AdMoveUtils.getInstance().setMove(mActivity, mBean.getSkipType(), mBean.getSkipParam(), mBean.getSkipParam2());
                    }
                }

            }
        });
        ivSysSet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isLogin opens the login screen when needed, so each guarded tap either reaches
                // its target or starts a login, never both.
                if (isLogin()) {
                    startActivity(SetActivity.class);
                }
            }
        });
        reHeadImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    //个人信息
                    Bundle bundle = new Bundle();
                    startActivity(SetPersonInfoActivity.class, bundle);
                }
            }
        });

        llMyPerson.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    //个人信息
                    Bundle bundle = new Bundle();
                    startActivity(SetPersonInfoActivity.class, bundle);
                }
            }
        });

        llPoint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(MyAssetsActivity.class);
                }
            }
        });

        rePoint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(MyAssetsActivity.class);
                }
            }
        });

        llBank.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    //银行卡管理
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
        // The VIP screen opens without a login check and gets position 0, while the upgrade
        // prompts in order_member_upgrade_Tips open it at position 1.
        rela_vip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent1 = new Intent(mActivity, VIPHomeAct.class);
                intent1.putExtra("position",0);
                startActivity(intent1);
            }
        });

        llCustomerService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    // User info is set on the customer-service manager before the chat screen
                    // opens, so the session reflects the current account.
                    UnicornManager.setUnicornUserInfo();
                    UnicornManager.inToUnicorn(getActivity());
                }
            }
        });

        llCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(MyCouponAct.class);
                }
            }
        });

        rela_szzc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    // model comes from findDetail, so a tap before the first detail succeeds is
                    // silently ignored.
                    if (model == null) {
                        return;
                    }
                    // When transfer use is allowed the zone web page opens directly; otherwise
                    // showMsg explains the requirement, and its OK button opens the same page.
                    if(model.isUseTransfer()){
                        if (CBean != null) {
                            WebViewActivity.startCCAct(mActivity, CBean.getUrl(), "CC");
                        }
                    }else{
                        showMsg();
                    }
                }
            }
        });

        ll_my_person_2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(MyIncomeAct.class);
                }
            }
        });

        lin_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sharing opens without a login check, unlike most entries here.
                startActivity(ShareMoneyAct.class);
            }
        });
    }

    /**
     * 判断是否已经登录，若未登录，跳转登录页面
     */
    private boolean isLogin(){
        // The login screen is started through the host activity, so
        // Activity.startActivityForResult sends the result to the activity's onActivityResult
        // rather than this fragment's. fromPage and toPage are both 4, and loginMode is AUTO.
        if (!AppUserData.getInstance().getIsLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginMode", "AUTO");
            intent.putExtra("fromPage", 4);
            intent.putExtra("toPage", 4);
            mActivity.startActivityForResult(intent, ImitateEnumType.REQUEST_CODE_LOGIN);
            return false;
        }else{
            return true;
        }
    }


    /**
     * Butter Knife binds one handler to the address, order and after-sale rows; the view id picks
     * the target.
     */
    @OnClick({R.id.llAddress, R.id.ll_order_finsh, R.id.ll_wait_fahuo, R.id.ll_return_goods, R.id.ll_wait_pay, R.id.ll_wait_receiving_goods, R.id.re_all_order})
    public void onViewClicked(View view) {
        // Same login redirect as isLogin, written inline; a logged-out tap on any of these rows
        // only opens the login screen.
        if (!AppUserData.getInstance().getIsLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("loginMode", "AUTO");
            intent.putExtra("fromPage", 4);
            intent.putExtra("toPage", 4);
            mActivity.startActivityForResult(intent, ImitateEnumType.REQUEST_CODE_LOGIN);
            return;
        }
        switch (view.getId()) {
            case R.id.llAddress:
                //收货地址
                Bundle bundle0 = new Bundle();
                bundle0.putString("from", "1");
                startActivity(MyReceiveAddressActivity.class, bundle0);
                break;

            case R.id.re_all_order:
                //全部订单
                Bundle bundle = new Bundle();
                // An empty order_type asks MyOrderActivity for all orders; each status row below
                // passes its own code.
                bundle.putString("order_type", "");
                startActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.ll_wait_pay:
                //待付款
                Bundle bundle1 = new Bundle();
                bundle1.putString("order_type", "0");
                startActivity(MyOrderActivity.class, bundle1);
                break;
            case R.id.ll_wait_fahuo:
                //待发货
                Bundle bundle2 = new Bundle();
                bundle2.putString("order_type", "1");
                startActivity(MyOrderActivity.class, bundle2);

                break;
            case R.id.ll_wait_receiving_goods:
                //待收货
                Bundle bundle3 = new Bundle();
                bundle3.putString("order_type", "4");
                startActivity(MyOrderActivity.class, bundle3);

                break;
            case R.id.ll_order_finsh:
                //已完成
                Bundle bundle4 = new Bundle();
                bundle4.putString("order_type", "5");
                startActivity(MyOrderActivity.class, bundle4);

                break;
            case R.id.ll_return_goods:
                //退款售后
                Bundle bundle5 = new Bundle();
                bundle5.putString("order_type", "");
                // After-sale opens a different screen but uses the same order_type key with an
                // empty value.
                startActivity(AfterSaleListActivity.class, bundle5);

                break;
            default:
        }
    }

    /**
     * 提示
     */
    private void showMsg(){

        // show() runs before setContentView so the dialog is already created; content set
        // afterwards replaces the default alert layout instead of being replaced by it.
        AlertDialog dlg = new AlertDialog.Builder(mActivity,R.style.DialogStyle).create();
        dlg.show();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_vip_mine_msg,null);
        dlg.setContentView(view);
        //控制自定义布局宽高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is 70% of the screen's pixel width, e.g. 1080 px wide gives (int)(1080 * 0.7)
        // = 756 px; the height is left as the layout sets it.
        layoutParams.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.7);
        view.setLayoutParams(layoutParams);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // The title view id comes from the base library's resources, not this app's R.
        TextView tv_title = view.findViewById(com.base.baseutillib.R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_title.setText("提示");
        CharSequence msg ;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Every "X" in the message template is replaced with the amount from
            // model.getNeedHht() before the HTML is parsed; showMsg is only reached after the
            // click handler has checked that model is not null.
            msg =  Html.fromHtml(mActivity.getString(R.string.vip_txt6).replace("X", model.getNeedHht()));
        }else {
            msg =  Html.fromHtml(mActivity.getString(R.string.vip_txt6).replace("X", model.getNeedHht()));
        }

        tv_content.setText(msg);

        // OK opens the transfer-zone page when a switch result exists, and closes the dialog
        // either way.
        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (CBean != null) {
                    WebViewActivity.startCCAct(mActivity, CBean.getUrl(), "CC");
                }
                dlg.dismiss();
            }
        });
    }


    //接口请求
    @Override
    public LoginDao onCreateRequestData() {
        // The base fragment keeps this as createRequestData, and findDetail and
        // order_member_upgrade_Tips cast it back to LoginDao, so this method must keep returning
        // that type.
        return new LoginDao();
    }

    private void findDetail() {

        ((LoginDao) createRequestData).findDetail(getActivity(), new RxNetCallback<BussDataBean>() {
            @Override
            public void onSuccess(BussDataBean model) {
                // Stored before any null check, so a null response also clears model and disables
                // the transfer-zone tap.
                MineFragment.this.model = model;
                mSwipeLayout.finishRefresh();
                // Both flags start false on each success, so a badge that drops to zero is
                // reported as off rather than kept from an earlier result.
                isMineMsg = isMessage  =false;
                List<EventStatus> statusList = new ArrayList<>();
                if (model != null) {
                    if (!TextUtils.isEmpty(model.getPendingPayment())) {
                        // Counts arrive as strings: an empty value hides the badge, a value above
                        // 0 shows it with that number, and 0 or less hides it. Only pending
                        // payment sets isMineMsg.
                        if (Integer.parseInt(model.getPendingPayment()) > 0) {
                            iv_dot_order_wai_pay.setDotText(Integer.parseInt(model.getPendingPayment()));
                            iv_dot_order_wai_pay.setDotVisibility(true);
                            isMineMsg = true;
                        } else {
                            iv_dot_order_wai_pay.setDotVisibility(false);
                        }
                    }else{
                        iv_dot_order_wai_pay.setDotVisibility(false);
                    }
                    if (!TextUtils.isEmpty(model.getPendingShipped())) {
                        if (Integer.parseInt(model.getPendingShipped()) > 0) {
                            iv_mine_wait_send_goods.setDotText(Integer.parseInt(model.getPendingShipped()));
                            iv_mine_wait_send_goods.setDotVisibility(true);
                        } else {
                            iv_mine_wait_send_goods.setDotVisibility(false);
                        }
                    }else{
                        iv_mine_wait_send_goods.setDotVisibility(false);
                    }
                    if (!TextUtils.isEmpty(model.getMerchantShipped())) {
                        if (Integer.parseInt(model.getMerchantShipped()) > 0) {
                            iv_mine_receive_goods.setDotText(Integer.parseInt(model.getMerchantShipped()));
                            iv_mine_receive_goods.setDotVisibility(true);
                        } else {
                            iv_mine_receive_goods.setDotVisibility(false);
                        }
                    }else {
                        iv_mine_receive_goods.setDotVisibility(false);
                    }
                    // The posted list carries two EventStatus entries, code 1001 with the
                    // pending-payment flag and code 1002 with whether getSysCounter() is above 0,
                    // for any subscriber that takes a List.
                    statusList.add(new EventStatus(1001, isMineMsg));
                    if (model.getSysCounter() > 0) {
                        isMessage = true;
                    }
                    statusList.add(new EventStatus(1002, isMessage));

                    EventBus.getDefault().post(statusList);
                    // Point and candy counts are appended to "" so a numeric value becomes text;
                    // the coupon value is set as it comes.
                    tvPoint.setText(model.getIntegration() + "");
                    tvTangGuo.setText(model.getGrowth()+"");
                    tvCoupon.setText(model.getCoupon());
                    if (!TextUtils.isEmpty(model.getNickName())) {
                        tvNick.setText(model.getNickName());
                    } else if(!TextUtils.isEmpty(model.getUserName())){
                        // With no nickname, an 11-character user name is masked by keeping the
                        // first three and last four characters, e.g. "12345678901" becomes
                        // "123****8901"; names of other lengths leave the old text in place.
                        if(model.getUserName().length() == 11){
                            String str = model.getUserName().substring(0, 3) + "****" + model.getUserName().substring(7);
                            tvNick.setText(str);
                        }
                    }

                    if (!TextUtils.isEmpty(model.getHigherLevelName())) {
                        tv_yaoqingren.setVisibility(View.VISIBLE);
                        tv_yaoqingren.setText("邀请人：" + model.getHigherLevelName());
                    } else {
                        tv_yaoqingren.setVisibility(View.GONE);
                    }

                    // The label template's "X" is filled with the same needHht amount that showMsg
                    // uses.
                    tv_label_shopp.setText(getString(R.string.myasset_hht).replace("X",model.getNeedHht()));

                    // The detail is wrapped in a new UserBean and stored globally, so other
                    // screens read this refresh; the pay-password flag is copied along with it.
                    UserBean userBean = new UserBean();
                    userBean.setBussData(model);
                    AppUserData.getInstance().setUserBean(userBean);
                    AppUserData.getInstance().setPayPassWord(userBean.getBussData().isSettingPayPassword());

                    // The avatar URL is read back from the stored bean, with default_head used
                    // both as placeholder and on error.
                    GlideManager.loadUrl(AppUserData.getInstance().getUserBean().getIcon(),
                            ivHeadImage, R.drawable.default_head, R.drawable.default_head);

                    // expireTime is epoch milliseconds as a string; it is formatted and compared
                    // with the current time through TimeUtil.getTimeSpan1 with unit 1000, and a
                    // positive span counts as active membership.
                    if(!TextUtils.isEmpty(model.getExpireTime())){
                        if(TimeUtil.getTimeSpan1(TimeUtil.millis2String(Long.parseLong(model.getExpireTime())),
                                TimeUtil.getNowTimeString(),1000) > 0){
                            tv_vip_status_txt.setText(model.getMemberLevel().getName());
                            tv_vip_status.setText(getString(R.string.vip_txt_2));
                            image_vipIcon.setVisibility(View.VISIBLE);
                            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,true);
                        }else{
                            // Expired membership shows the level name plus the expiry date as
                            // yyyy-MM-dd, hides the VIP icon and stores ISVIP false.
                            tv_vip_status_txt.setText(model.getMemberLevel().getName() + "过期时间：" + TimeUtil.millis2String(Long.parseLong(model.getExpireTime()), "yyyy-MM-dd"));
                            tv_vip_status.setText(getString(R.string.vip_txt_3));
                            image_vipIcon.setVisibility(View.GONE);
                            SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false);
                        }
                    }else{
                        // No expiry time means no membership: the status text changes but the
                        // level text keeps its current value.
                        tv_vip_status.setText(getString(R.string.vip_txt_7));
                        image_vipIcon.setVisibility(View.GONE);
                        SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISVIP,false);
                    }

                }
            }

            @Override
            public void onError(ApiException error) {
                // Every outcome finishes the refresh spinner so it never stays spinning; only
                // ApiException errors show a toast.
                mSwipeLayout.finishRefresh();
                ToastUtil.showShortToast(error.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                mSwipeLayout.finishRefresh();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //获取广告
    private void getPersonAdver(){

        // Ads are requested with position 4; the full response is kept in modelAdv even when it
        // has no usable entry.
        mainDao.getAdvertiseList(getActivity(), 4, new RxNetCallback<AdvBean>() {
            @Override
            public void onSuccess(AdvBean model) {
                MineFragment.this.modelAdv = model;
                // The refresh spinner is finished here as well, though pull-to-refresh itself does
                // not call this method.
                mSwipeLayout.finishRefresh();
                if (model != null) {
                    // The picture loads only when the first entry exists and has a non-empty pic
                    // URL; otherwise the banner keeps its current image.
                    if(model.getList()  != null && model.getList().size() > 0){
                        if(model.getList().get(0) != null){
                            if(!TextUtils.isEmpty(model.getList().get(0).getPic())){
                                url = model.getList().get(0).getUrl();
                                GlideManager.loadUrl(model.getList().get(0).getPic(),sale,
                                        R.drawable.image_default,R.drawable.image_default,10);
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(ApiException error) {
                mSwipeLayout.finishRefresh();
                ToastUtil.showShortToast(error.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                mSwipeLayout.finishRefresh();
            }

        });
    }

    //查询专区开关接口
    private void home_q_transferSkipOnOff(){
        // Errors and failures are ignored, which leaves CBean and the zone entry's visibility as
        // they were.
        mainDao.home_q_transferSkipOnOff(mActivity, new RxNetCallback<transferSkipOnOff>() {
            @Override
            public void onSuccess(transferSkipOnOff model) {
                if(model != null){
                    CBean = model;
                    // A switch value of "0" hides the transfer-zone entry and any other value
                    // shows it; CBean is stored first so a visible entry always has a URL source.
                    if(model.getOnOff().equals("0")){
                        rela_szzc.setVisibility(View.GONE);
                    }else{
                        rela_szzc.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onFail(String errorCode, String errorMessage) {

            }

        });
    }

    //校验用户
    private void mobile_nouser_v2_verifyUser(){
        // Verifies the account by its stored mobile number and caches the answer in ISCUser, so
        // later resumes go straight to home_q_transferSkipOnOff once verification has succeeded.
        mainDao.mobile_nouser_v2_verifyUser(mActivity, AppUserData.getInstance().getMobile(), new RxNetCallback<CBaseBean>() {
            @Override
            public void onSuccess(CBaseBean model) {
                if(model != null){
                    SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISCUser,model.getSuccess());
                    // Only a successful check leads to the zone switch query; a failed check hides
                    // the entry and leaves the cached flag false, so the next resume verifies
                    // again.
                    if(model.getSuccess()){
                        home_q_transferSkipOnOff();
                    }else{
                        rela_szzc.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onFail(String errorCode, String errorMessage) {

            }

        });
    }

    //查询是否弹窗提示开通会员、修改会员
    private void order_member_upgrade_Tips(){
        ((LoginDao) createRequestData).order_member_upgrade_Tips(mActivity, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String model) {
                // The response code picks the prompt: "0" and unknown codes show nothing, "1"
                // shows the purchase dialog with its default text, and "2" shows it with the
                // vip_txt5 message.
                switch (model){
                    case "0":
                        break;
                    case "1":
                        //弹窗提示
                        DialogBuyVIP dialogBuyVIP = new DialogBuyVIP(mActivity);
                        // Choosing the dialog item opens the VIP screen at position 1; the
                        // callback passed to showDialog does nothing.
                        dialogBuyVIP.setOnDialogItemClickListener((position) -> {
                            Intent intent = new Intent(mActivity, VIPHomeAct.class);
                            intent.putExtra("position",1);
                            startActivity(intent);
                        });
                        dialogBuyVIP.showDialog((position, success) -> {

                        });

                        break;
                    case "2":
                        //弹窗提示
                        DialogBuyVIP dialogBuyVIP2 = new DialogBuyVIP(mActivity);
                        // The message is set before showDialog so the dialog opens with the
                        // alternate text.
                        dialogBuyVIP2.setMsgTxt(getString(R.string.vip_txt5));
                        dialogBuyVIP2.setOnDialogItemClickListener((position) -> {
                            Intent intent = new Intent(mActivity, VIPHomeAct.class);
                            intent.putExtra("position",1);
                            startActivity(intent);
                        });
                        dialogBuyVIP2.showDialog((position, success) -> {

                        });
                        break;
                    default:
                        //不处理
                        break;
                }

            }

            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onFail(String errorCode, String errorMessage) {

            }

        });
    }

}
