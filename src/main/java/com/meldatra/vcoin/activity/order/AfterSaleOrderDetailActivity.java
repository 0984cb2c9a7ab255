/*
 * Shows one after-sale request, taken from the "saleOrderId" intent extra, and lets the user
 * submit return shipping details for it. initData calls getAfterSaleOrderDetail, whose success
 * callback fills every view and decides whether the return form and btnCommit are shown. A
 * btnCommit click runs afterSalesAddDelivery, which checks the two EditTexts and sends them for
 * the same saleOrderId. On success it posts a RefershAddressEvent and closes the screen. Both
 * requests go through the createRequestData field cast to OrderDao, and saleOrderId is the only
 * state they share.
 */
package com.meldatra.vcoin.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.DateUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.PhotoAdapter;
import com.meldatra.vcoin.event.RefershAddressEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.order.OrderDao;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;
import com.meldatra.vcoin.net.order.response.OrderDetailBean;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleOrderDetailActivity extends RvBaseActivity {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRmb)
    TextView tvRmb;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.rela_kefu)
    RelativeLayout relaKefu;
    @BindView(R.id.tvDoPay)
    TextView tvDoPay;
    @BindView(R.id.lin_price)
    RelativeLayout linPrice;
    @BindView(R.id.lin_price_vip)
    LinearLayout linPriceVip;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tvAfterSale)
    TextView tvAfterSale;
    @BindView(R.id.tv_detailed_description)
    TextView tvDetailedDescription;

    @BindView(R.id.iv_type)
    ImageView iv_type;  //售后类型icon
    @BindView(R.id.tvEchangeGoods)
    TextView tvEchangeGoods;  //售后类型文字
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_goods_status)
    TextView tv_goods_status;  //货物状态
    @BindView(R.id.tv_sale_reason)
    TextView tv_sale_reason;  //售后原因
    @BindView(R.id.tv_applay_time)
    TextView tv_applay_time;     //申请时间
    @BindView(R.id.tv_detailed_des)
    TextView tv_detailed_des;  //问题描述
    @BindView(R.id.tvRmb_txt)
    TextView tvRmbTxt;
    @BindView(R.id.tvPrice_txt)
    TextView tvPriceTxt;
    /**
     * The return courier and tracking number inputs; the detail callback may fill and lock them,
     * and afterSalesAddDelivery reads them as typed.
     */
    @BindView(R.id.tvreturnCompany)
    EditText tvreturnCompany;
    @BindView(R.id.tvreturnCompanyNum)
    EditText tvreturnCompanyNum;

    @BindView(R.id.tvPrice_vip)
    TextView tvPriceVip;
    @BindView(R.id.tvRmb_vip)
    TextView tvRmbVip;

    @BindView(R.id.tv_return_money)
    TextView tv_return_money;  //退款金额
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;  //订单子状态
    @BindView(R.id.rereturnCompany)
    RelativeLayout rereturnCompany;
    @BindView(R.id.rereturnCompanyNum)
    RelativeLayout rereturnCompanyNum;
    @BindView(R.id.reImage)
    RelativeLayout reImage;
    @BindView(R.id.llReturn)
    LinearLayout llReturn;
    @BindView(R.id.tvreturnCompanyTag)
    TextView tvreturnCompanyTag;
    @BindView(R.id.tvreturnCompanyStars)
    TextView tvreturnCompanyStars;
    @BindView(R.id.tvreturnCompanyNumTag)
    TextView tvreturnCompanyNumTag;
    @BindView(R.id.tvreturnCompanyNumStars)
    TextView tvreturnCompanyNumStars;

    @BindView(R.id.photo_recycler)
    RecyclerView photo_recycler;
    /**
     * Rebuilt on every successful detail load, wrapping imageDatas.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Cleared before each refill so a second load does not append duplicate photos.
     */
    private List<String> imageDatas = new ArrayList<>();
    /**
     * Stays null when the intent lacks the extra, and is then passed as-is to both requests.
     */
    private String saleOrderId;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_after_sale_order_detail;
    }

    @Override
    public OrderDao onCreateRequestData() {
        // The rest of the class casts createRequestData to OrderDao, so the two types must agree.
        return new OrderDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("saleOrderId") != null) {
            saleOrderId = getIntent().getStringExtra("saleOrderId");
        }
        // The detail is fetched only here; onResume does not reload, so returning to the screen
        // keeps the data already shown.
        getAfterSaleOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        // For a logged-in user, pushes user info to UnicornManager and then opens it with
        // mContext; otherwise the click does nothing.
        tv_kefu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (AppUserData.getInstance().getIsLogin()) {
                    UnicornManager.setUnicornUserInfo();
                    UnicornManager.inToUnicorn(mContext);
                }
            }
        });
    }

    @OnClick({R.id.btnCommit})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnCommit:
                // Submission is validated inside afterSalesAddDelivery, so this click always
                // reaches it.
                afterSalesAddDelivery();
                break;
        }
    }

    //-------------------------------------------------------接口实现-----------------------------------------------------

    private void getAfterSaleOrderDetail() {
        ((OrderDao) createRequestData).afterSaleOrderDetail(this, saleOrderId, new RxNetCallback<AfterSaleFindPageBean.BussDataBean>() {
            @Override
            public void onSuccess(AfterSaleFindPageBean.BussDataBean bean) {
                if (bean != null) {
                    tv_order_no.setText(getString(R.string.order_num_tag) + bean.getOrderSn());
                    // Each load starts with the return form and submit button hidden; only the
                    // status and type check below shows them again.
                    llReturn.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.GONE);
                    String type = bean.getType();
                    if (!TextUtils.isEmpty("" + bean.getStatus())) {
                        tv_status.setText(StringUtils.getOrderAfterSaleStatus("" + bean.getStatus(), AfterSaleOrderDetailActivity.this));
                        tv_order_status.setText(StringUtils.getOrderAfterSaleStatus("" + bean.getStatus(), AfterSaleOrderDetailActivity.this));
                        // Types "1", "2" and "3" each map to one service-type string; any other
                        // value leaves the text the layout provides.
                        switch (bean.getType()) {
                            case "1":
                                tv_service_type.setText(R.string.aso_msg1);
                                break;
                            case "2":
                                tv_service_type.setText(R.string.aso_msg2);
                                break;
                            case "3":
                                tv_service_type.setText(R.string.aso_msg3);
                                break;
                        }
                        // The return form shows only when the status is "2" and the type is not
                        // "1", e.g. status "2" with type "3" shows it, and type "1" keeps it
                        // hidden.
                        if ("2".equals(bean.getStatus()) && !"1".equals(type)) {
                            llReturn.setVisibility(View.VISIBLE);
                            btnCommit.setVisibility(View.VISIBLE);
                            // 阈值商品只展示已有的物流信息，不可编辑
                            if (bean.getIsThresholdProduct().equals("1")){
                                llReturn.setVisibility(View.VISIBLE);
                                tvreturnCompany.setText(""+bean.getDeliveryCompany());
                                tvreturnCompany.setFocusable(false);
                                tvreturnCompany.setEnabled(false);
                                tvreturnCompanyNum.setText(""+bean.getDeliverySn());
                                tvreturnCompanyNum.setFocusable(false);
                                tvreturnCompanyNum.setEnabled(false);
                            }
                        }
                    }
                    // With no picture URL the layout image is kept; otherwise image_default2
                    // serves as both placeholder and error image.
                    if (!TextUtils.isEmpty(bean.getProductPic())) {
                        GlideManager.loadUrl(bean.getProductPic(), ivImage, R.drawable.image_default2, R.drawable.image_default2);
                    }

                    // An empty integration, or one that parses to zero or less, selects the rmb
                    // label; a positive value such as "150" selects hht, while "0" gives rmb.
                    // currencyName drives every later price label and amount source.
                    String currencyName;
                    String integration = bean.getIntegration();
                    if (TextUtils.isEmpty(integration)) {
                        currencyName = getString(R.string.rmb);
                        tvPrice.setText(bean.getProductPrice() + "");
                    } else {
                        if (Integer.parseInt(integration) > 0) {
                            currencyName = getString(R.string.hht);
                            tvPrice.setText(bean.getProductPrice());
                        } else {
                            currencyName = getString(R.string.rmb);
                            tvPrice.setText(bean.getProductPrice() + "");
                        }
                    }
                    tvRmb.setText(currencyName);
                    tvGoodsName.setText(bean.getProductname());
                    tvGoodsType.setText(getString(R.string.txt_guige) + bean.getSp1());
                    // Type "1", "2" and "3" each get their own icon and label; other values leave
                    // both as laid out.
                    if ("1".equals(type)) {
                        iv_type.setImageResource(R.drawable.after_sale2);
                        tvEchangeGoods.setText(R.string.refund_only);
                    } else if ("2".equals(type)) {
                        iv_type.setImageResource(R.drawable.after_sale3);
                        tvEchangeGoods.setText(R.string.refund_only3);
                    } else if ("3".equals(type)) {
                        iv_type.setImageResource(R.drawable.after_sale1);
                        tvEchangeGoods.setText(R.string.exchange_goods);
                    }
                    // A quantity of 2 is shown as "x2".
                    tvNum.setText("x" + bean.getQuantity());

                    if (!TextUtils.isEmpty(bean.getReason())) {
                        tv_sale_reason.setText(bean.getReason());
                    }
                    if (!TextUtils.isEmpty(bean.getIsReceive())) {
                        String isReceive = bean.getIsReceive();
                        // "0" and "1" map to the two goods-status strings; any other value keeps
                        // the existing text.
                        if ("0".equals(isReceive)) {
                            tv_goods_status.setText(R.string.goods_status1);
                        } else if ("1".equals(isReceive)) {
                            tv_goods_status.setText(R.string.goods_status2);
                        }
                    }
                    if (!TextUtils.isEmpty("" + bean.getCreateTime())) {
                        // createTime is formatted as a long timestamp with the pattern "yyyy-MM-dd
                        // HH:mm:ss".
                        tv_applay_time.setText(DateUtil.timeFormatFromLong(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    if (!TextUtils.isEmpty(bean.getDetailReason())) {
                        tv_detailed_des.setText(bean.getDetailReason());
                    }
                    // The pic field is a comma-separated list, e.g. "a.jpg,b.jpg" yields two
                    // entries shown in a horizontal RecyclerView; an empty field hides the list.
                    if (!TextUtils.isEmpty(bean.getPic())) {
                        String[] pics = bean.getPic().split(",");
                        imageDatas.clear();
                        for (int i = 0; i < pics.length; i++) {
                            imageDatas.add(pics[i]);
                        }
                        photo_recycler.setVisibility(View.VISIBLE);
                        photoAdapter = new PhotoAdapter(AfterSaleOrderDetailActivity.this, imageDatas);
                        photo_recycler.setLayoutManager(new LinearLayoutManager(AfterSaleOrderDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        photo_recycler.setAdapter(photoAdapter);
                    } else {
                        photo_recycler.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getDeliveryCompany())) {  //退货物流公司
                        tvreturnCompany.setText(bean.getDeliveryCompany());
                    }
                    // A non-empty tracking number means the return was already sent, so both
                    // inputs are disabled and the form and button are hidden. This runs after the
                    // status check, so it overrides the visibility set there, threshold products
                    // included.
                    if (!TextUtils.isEmpty(bean.getDeliverySn())) {   //退货物流单号
                        tvreturnCompanyNum.setText(bean.getDeliverySn());
                        tvreturnCompany.setEnabled(false);
                        tvreturnCompanyNum.setEnabled(false);
                        btnCommit.setVisibility(View.GONE);
                        llReturn.setVisibility(View.GONE);
                    }

                    // The "$" placeholder in after_order_txt1 is replaced with the chosen currency
                    // name.
                    tvRmbTxt.setText(getString(R.string.after_order_txt1).replace("$", currencyName));
                    String amount;
                    // For VIP products the VIP price row appears only when vipDiscountAmount
                    // parses above zero. The unit value is price for rmb and integration
                    // otherwise, multiplied by quantity through BigDecimalUtil.mul with 2 as the
                    // last argument. Any result below zero, e.g. "-1.00", is shown as "0".
                    if (bean.getIsVipProduct() == 1) {
                        if (Double.parseDouble(bean.getVipDiscountAmount()) > 0) {
                            linPriceVip.setVisibility(View.VISIBLE);
                        }
                        tvRmbVip.setText(currencyName);
                        if (currencyName.equals(getString(R.string.rmb))) {
                            tvPriceVip.setText(bean.getPrice());
                            amount = BigDecimalUtil.mul(bean.getPrice(), bean.getQuantity(), 2);
                        } else {
                            tvPriceVip.setText(bean.getIntegration());
                            amount = BigDecimalUtil.mul(bean.getIntegration(), bean.getQuantity(), 2);
                        }
                        if (Double.parseDouble(amount) < 0) {
                            amount = "0";
                        }
                        tvPriceTxt.setText(amount);
                    } else {
                        if (currencyName.equals(getString(R.string.rmb))) {
                            amount = BigDecimalUtil.mul(bean.getPrice(), bean.getQuantity(), 2);
                        } else {
                            amount = BigDecimalUtil.mul(bean.getIntegration(), bean.getQuantity(), 2);
                        }
                        if (Double.parseDouble(amount) < 0) {
                            amount = "0";
                        }
                        tvPriceTxt.setText(amount);
                    }

                    // Uses the same integration rule as the currency choice above, so the refund
                    // prefix matches currencyName, e.g. integration "150" gives hht followed by
                    // the amount.
                    if (TextUtils.isEmpty(integration)) {
                        tv_return_money.setText(getString(R.string.rmb) + amount);
                    } else {
                        if (Integer.parseInt(integration) > 0) {
                            String moneyR = getString(R.string.hht) + amount;
                            tv_return_money.setText(moneyR);
                        } else {
                            tv_return_money.setText(getString(R.string.rmb) + amount);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network or API errors only show a toast; onFail is left silent, so a failed load
                // leaves the views as laid out.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String error) {
            }
        });
    }


    //提交售后退货物流信息
    private void afterSalesAddDelivery() {
        // The company is checked before the number, so with both empty only the company prompt
        // appears and no request is sent.
        String company = tvreturnCompany.getText().toString();
        String companyNum = tvreturnCompanyNum.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showShortToast(getString(R.string.input_return_company));
            return;
        }
        if (TextUtils.isEmpty(companyNum)) {
            ToastUtil.showShortToast(getString(R.string.input_return_company_num));
            return;
        }
        ((OrderDao) createRequestData).afterSalesAddDelivery(this, saleOrderId, company, companyNum, new RxNetCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // Subscribers to RefershAddressEvent get the event before this screen closes; on
                // error the screen stays open with the inputs intact so the user can resubmit.
                EventBus.getDefault().post(new RefershAddressEvent());
                finish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String error) {
            }
        });
    }

}
