/*
 * Binds each product line of one order. It loads the picture, labels the after-sale button from a
 * status code, optionally shows the order note, and shows the price in the unit chosen by payType,
 * with a derived VIP price line. The outer order adapter sets payType and isNoto before binding.
 * Rows share the public fields (orderId, orderSn, status, isShow, payType, isNoto). getmDataList
 * exposes the list so the outer adapter's click listener can find a product id.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.order.AfterSaleOrderDetailActivity;
import com.meldatra.vcoin.activity.order.AfterSaleRefundActivity;
import com.meldatra.vcoin.bean.OrderItemModel;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.List;

public class MyOrderGoodsAdapter extends BaseListAdapter<OrderItemModel> {


    /**
     * ivImage takes its id from the base library's R, while every other field uses this app's R.
     * Like the other fields, ButterKnife.bind reassigns it for each row.
     */
    @BindView(com.base.baseutillib.R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.tvAfterSale)
    TextView tvAfterSale;
    @BindView(R.id.tvRmb)
    TextView tvRmb;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.image_vip_icon)
    ImageView image_vip_icon;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.tv_vip_price_unit)
    TextView tv_vip_price_unit;
    @BindView(R.id.rela_vip)
    RelativeLayout rela_vip;

    /**
     * Read when the after-sale button is tapped, not when the row is bound.
     */
    public String orderId;
    public String orderSn;
    public String status;
    public int payType;

    /**
     * Defaults to false, which hides the bottom bar. The outer adapter does not set it.
     */
    public boolean isShow;
    public Boolean isNoto = false;//是否显示订单备注

    private List<OrderItemModel> mDataList = null;
    private Context context = null;

    public MyOrderGoodsAdapter(Context context, List<OrderItemModel> dataList) {
        this.mDataList = dataList;
        this.context = context;
    }

    @Override
    protected List<OrderItemModel> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{
                R.layout.my_order_goods_item130,
        };
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, final int position, BgViewHolder vh, List<OrderItemModel> list) {
        ButterKnife.bind(this, vh.itemView);
        OrderItemModel bussDataBean = list.get(position);
        // An empty picture URL shows image_default2 directly; otherwise that drawable serves as
        // both placeholder and error image.
        if (!TextUtils.isEmpty(bussDataBean.getProductPic())) {
            GlideManager.loadUrl(bussDataBean.getProductPic(), ivImage, R.drawable.image_default2, R.drawable.image_default2);
        } else {
            ivImage.setImageResource(R.drawable.image_default2);
        }
        if (TextUtils.isEmpty(bussDataBean.getIsAfterSales())) {
            tvAfterSale.setText(context.getString(R.string.after_sale));
        } else {
            // Codes "0" to "3" each map to one label. Any other value leaves the button text
            // unchanged.
            switch (bussDataBean.getIsAfterSales()) {
                case "0":
                    tvAfterSale.setText(context.getString(R.string.after_sale));
                    break;
                case "1":
                    tvAfterSale.setText(context.getString(R.string.saleing));
                    break;
                case "2":
                    tvAfterSale.setText(context.getString(R.string.after_sale_finish));
                    break;
                case "3":
                    tvAfterSale.setText(context.getString(R.string.after_sale_finish2));
                    break;
            }
        }
        // The note appears only when isNoto is true and the note is non-empty. Otherwise it is
        // hidden.
        if (isNoto) {
            if (!TextUtils.isEmpty(bussDataBean.getNote())) {
                tv_note.setVisibility(View.VISIBLE);
                tv_note.setText("订单备注：" + bussDataBean.getNote());
            } else {
                tv_note.setVisibility(View.GONE);
            }
        } else {
            tv_note.setVisibility(View.GONE);
        }
        // The lambda captures this row's position and item. An empty or "0" flag starts a refund
        // with the item in the Bundle; any other value opens the after-sale record by its id.
        tvAfterSale.setOnClickListener(view -> {
            if (TextUtils.isEmpty(bussDataBean.getIsAfterSales()) || "0".equals(bussDataBean.getIsAfterSales())) {
                Intent intent = new Intent(context, AfterSaleRefundActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("payType", payType);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isThresholdProduct", bussDataBean.getIsThresholdProduct());
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderItem", mDataList.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, AfterSaleOrderDetailActivity.class);
                intent.putExtra("saleOrderId", mDataList.get(position).getAfterSalesId());
                context.startActivity(intent);
            }

        });
        if (isShow) {
            // With isShow set, getIsThresholdProduct() and status must be non-null. A threshold
            // item ("1") in status "1" hides the bottom bar.
            if (bussDataBean.getIsThresholdProduct().equals("1") && status.equals("1")) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // The chosen unit is kept so the VIP price line can show the same unit.
        String integrationUnit;
        if (payType == 3) {
            integrationUnit = context.getString(R.string.hht);
            tvRmb.setText(integrationUnit);
            tvPrice.setText(bussDataBean.getIntegrationAmount());
        } else {
            integrationUnit = context.getString(R.string.rmb);
            tvRmb.setText(integrationUnit);
            tvPrice.setText(bussDataBean.getProductPrice());
        }
        // The VIP line is the base price minus getVipProduct(), which holds the source item's
        // vipDiscountPrice. The last argument to sub is 0 for payType 3 and 2 otherwise.
        if (!TextUtils.isEmpty(bussDataBean.getIsVipProduct()) && bussDataBean.getIsVipProduct().equals("1")) {
            rela_vip.setVisibility(View.VISIBLE);
            tv_vip_price_unit.setText(integrationUnit);
            if (payType == 3) {
                String s = BigDecimalUtil.sub(bussDataBean.getIntegrationAmount(), bussDataBean.getVipProduct(), 0);
                tv_vip_price.setText(s);
            } else {
               String s = BigDecimalUtil.sub(bussDataBean.getProductPrice(), bussDataBean.getVipProduct(), 2);
                tv_vip_price.setText(s);
            }
        } else {
            // Clears the unit and hides the VIP line, so a recycled row from a VIP item shows
            // nothing here.
            tv_vip_price_unit.setText("");
            rela_vip.setVisibility(View.GONE);
        }
        tvGoodsName.setText(bussDataBean.getProductName());
        // Cleared first so no earlier row's text remains. If both sp1 and productAttr are
        // non-empty, productAttr is shown, since it is set last.
        tvGoodsType.setText("");
        if (!TextUtils.isEmpty(bussDataBean.getSp1())) {
            tvGoodsType.setText(bussDataBean.getSp1());
        }
        if (!TextUtils.isEmpty(bussDataBean.getProductAttr())) {
            tvGoodsType.setText(bussDataBean.getProductAttr());
        }

        // Quantity shown with an "x" prefix, e.g. 2 becomes "x2".
        tvNum.setText("x" + bussDataBean.getProductQuantity());
    }

    /**
     * The outer adapter uses this to turn a clicked position into a product id.
     */
    public List<OrderItemModel> getmDataList() {
        return mDataList;
    }
}
