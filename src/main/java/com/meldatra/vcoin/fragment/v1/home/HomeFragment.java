/*
 * Runs the home screen. It requests random product lists, ad banner data, and a token total with
 * recent orders through QILINDao, then fills the matching views as each callback arrives. A
 * request for 5 products feeds the content layout, while any other size replaces the shared date
 * list behind the two-column grid adapter. The same four requests run at start and on
 * pull-to-refresh, and onResume asks for the 5-item list again while content is empty. Every
 * product callback, and the error paths of the other requests, call finSm to end the refresh
 * animation. Two cards open the share and recommend screens.
 */
package com.meldatra.vcoin.fragment.v1.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.activity.mine.ShareActivity;
import com.meldatra.vcoin.activity.v1.HomeCommendAct;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.bean.MainMsgMap;
import com.meldatra.vcoin.bean.v1.MeldaTraAdvertiseListBean;
import com.meldatra.vcoin.bean.v1.NewOrder;
import com.meldatra.vcoin.bean.v1.ProductBean;
import com.meldatra.vcoin.bean.v1.TokenAndOrdersBean;
import com.meldatra.vcoin.fragment.v1.home.adapter.HomeAdapterV;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.utils.AdMoveUtils;
import com.meldatra.vcoin.utils.GlideImageBannerLoader;
import com.meldatra.vcoin.view.AutoScrollTextView;
import com.meldatra.vcoin.widget.BullLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends RvBaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerview_v)
    RecyclerView recyclerViewV;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_item_content)
    BullLayout content;
    @BindView(R.id.meldatra_home_fra_recommend)
    CardView commend;
    @BindView(R.id.meldatra_home_fra_invite)
    CardView invite;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_autoscroll)
    AutoScrollTextView autoScrollTextView;
    @BindView(R.id.tv_home_token_total_amount)
    TextView tvHomeTokenTotalAmount;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Ad type id sent with getAd both at start and on refresh.
     */
    private final int ADV_TYPE_ID = 1;
    private HomeAdapterV adapterV;
    /**
     * Backs the grid adapter by reference. It is cleared and refilled in place, so the adapter
     * shows new items after notifyDataSetChanged without being rebuilt.
     */
    List<ProductBean> date = new ArrayList<>();
    /**
     * Message list for the scrolling order text, reused and cleared then refilled on each order
     * result.
     */
    List<MainMsgMap> notifys = new ArrayList<>();
    /**
     * Holds the label's first text, read once, so each later result substitutes into that template
     * rather than into a count already written.
     */
    private String tokenAmountTemplate;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Product lists are requested before the grid adapter exists; initRv_V must run before a
        // result for a request other than 5 items arrives, since that path calls adapterV.notifyDataSetChanged.
        getRandomProductList(5);
        initRv_V(date);
        getRandomProductList(20);
        getAd(ADV_TYPE_ID);
        getAmountAndRandomOrder();
    }

    @Override
    public void initListener() {
        // This fragment handles both card clicks, and onClick tells them apart by view id.
        commend.setOnClickListener(this);
        invite.setOnClickListener(this);
        // Pull-to-refresh reruns the start-up requests, and the indicator is stopped through finSm
        // inside their callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRandomProductList(5);
                getRandomProductList(20);
                getAd(ADV_TYPE_ID);
                getAmountAndRandomOrder();
            }
        });
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new QILINDao();
    }
    private void initRv_V(final List<ProductBean> date) {
        // The grid is built only once, so later calls keep the first adapter and its list.
        if(adapterV==null) {
            GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),2);
            recyclerViewV.setLayoutManager(layoutManager);
            adapterV=new HomeAdapterV(getActivity(),date);
            recyclerViewV.setAdapter(adapterV);
        }

    }
    /**
     * Called from the callbacks so both the refresh and load-more indicators stop, whether a
     * request succeeds or fails.
     */
    private void finSm() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();//加上这两句，显示加载完成
    }

    private void getRandomProductList(final int type) {
        ((QILINDao)createRequestData).home_get_random_product_list(mActivity, type, new RxNetCallback<List<ProductBean>>() {
            @Override
            public void onSuccess(List<ProductBean> result) {
                // A null result changes no views but still ends the refresh.
                if (result!=null){
                    // Routing goes by the type asked for: the 5-item request goes to content,
                    // and any other request replaces the grid items.
                    if (type==5){
                        content.setDate(result);
                    }else{
                    date.clear();
                    date.addAll(result);
                    adapterV.notifyDataSetChanged();
                    }

                }
                finSm();
            }

            @Override
            public void onError(ApiException e) {
                finSm();
            }

            @Override
            public void onFail(String code, String msg) {
                finSm();
                // Only onFail shows a toast; onError just stops the refresh.
                ToastUtil.showLongToast("商品获取失败");
            }
        });
    }
    private void getAd(int type) {
        ((QILINDao)createRequestData).home_get_ad_list(mActivity, type, new RxNetCallback<MeldaTraAdvertiseListBean>() {
            @Override
            public void onSuccess(MeldaTraAdvertiseListBean result) {
                // The loader receives the raw ad list, while setImages below substitutes an empty
                // list when the result has none.
                GlideImageBannerLoader img_s = new GlideImageBannerLoader(result.getList());
                //设置指示器的位置
                banner.setIndicatorGravity(BannerConfig.CENTER)
                        .setImageLoader(img_s)
                        //设置banner动画效果
                        .setBannerAnimation(Transformer.Default)
                        //设置图片集合
                        .setImages(result.getList() != null ? result.getList() : new ArrayList<>())
                        //设置banner自动轮播时间间隔
                        .setDelayTime(3000);
                // Padding is given in pixels, 10 on each side.
                banner.setPadding(10, 10, 10, 10);
                // start runs after every setting above is applied, so the banner begins with this
                // configuration.
                banner.start();
                //设置监听
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position indexes the same list the banner was given; an item only
                        // opens a target when a skip type is set.
                        if (result.getList() != null && result.getList().size() > 0) {
                            // getList is read again at click time, and position comes from the
                            // banner showing that same list.
                            AdvertiseListBean advertiseBean = result.getList().get(position);
                            if (!TextUtils.isEmpty(advertiseBean.getSkipType())) {
                                // AdMoveUtils receives the skip type and both parameters and
                                // decides where to go.
                                AdMoveUtils.getInstance().setMove(getContext(), advertiseBean.getSkipType(),
                                        advertiseBean.getSkipParam(), advertiseBean.getSkipParam2());
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                // Ad errors only stop the refresh; the banner is left as it was.
                finSm();

            }

            @Override
            public void onFail(String code, String msg) {
                finSm();
                ToastUtil.showLongToast("广告获取失败");
            }
        });
    }

    /**
     * 获取总数量和最新的订单
     */
    private void getAmountAndRandomOrder() {
        ((QILINDao)createRequestData).home_get_amount_and_random_order(mActivity, new RxNetCallback<TokenAndOrdersBean>() {
            // Any X in the label's original text is replaced with the token count, e.g. "X" with
            // count 120 becomes "120".
            @Override
            public void onSuccess(TokenAndOrdersBean result) {
                //设置数量
                if (result != null && tvHomeTokenTotalAmount != null) {
                    if (tokenAmountTemplate == null)
                        tokenAmountTemplate = tvHomeTokenTotalAmount.getText().toString();
                    tvHomeTokenTotalAmount.setText(tokenAmountTemplate.replace("X", result.getTokenCount() + ""));
                }

                // The view checks guard against fields that the binding's unbind has set to null,
                // and the order check skips results without orders.
                if (result != null && result.getNewOrders() != null && notifys != null && autoScrollTextView != null) {
                    //设置订单滚轮
                    notifys.clear();
                    // Scrolling stops before the list it reads is replaced and restarts only if
                    // the new list has entries. An empty order list leaves it stopped.
                    autoScrollTextView.stopScroll();
                    MainMsgMap mainMsgMap;
                    for (NewOrder item : result.getNewOrders()) {
                        // Each order becomes one message built from the phone, product name, and
                        // integration value, with an empty icon string when none is given.
                        mainMsgMap = new MainMsgMap(0, "用户" + item.getPhone() + "购买了" +
                                item.getProductName() + "，获得" + item.getIntegration() + "麟力返利",
                                item.getIcon() != null ? item.getIcon() : "");
                        notifys.add(mainMsgMap);
                    }
                    if (!notifys.isEmpty()) {
                        // The first message is shown at once, before scrolling moves through the
                        // rest of the list.
                        autoScrollTextView.setText(notifys.get(0).getName());
                        autoScrollTextView.setList(notifys);
                        autoScrollTextView.startScroll();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                finSm();
            }

            @Override
            public void onFail(String code, String msg) {
                finSm();
            }
        });
    }

    @Override
    public void onResume() {
        // An empty content layout means no 5-item list has been shown yet, so it is requested
        // again on each resume.
        if (content.getChildCount() == 0) {
            getRandomProductList(5);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view already cleared by unbind. Stopping here ends scrolling as
        // the view goes away.
        if (autoScrollTextView != null)
            autoScrollTextView.stopScroll();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Only the two cards registered in initListener reach this method, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.meldatra_home_fra_invite:
                startActivity(ShareActivity.class);
                break;
            case R.id.meldatra_home_fra_recommend:
                startActivity(HomeCommendAct.class);
                break;
        }
    }
}
