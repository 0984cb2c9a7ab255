/*
 * Binds the goods of one order into rows of my_order_goods_item130 through BaseListAdapter, which
 * asks for the data list, layouts and view type and then calls bindData for each row. bindData
 * attaches the ButterKnife fields to that row's view and fills the image, name, attribute,
 * quantity, price and unit, VIP badge, note and after-sale button. The public fields isShow,
 * payType, status, orderSn, orderId and isNoto are order-wide settings that the caller assigns
 * before rows are bound. The after-sale button opens either a refund request screen or an
 * after-sale detail screen, depending on the item's after-sale state.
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
import com.meldatra.vcoin.utils.GlideManager;

import java.util.List;

public class NewOrderGoodsAdapter extends BaseListAdapter<OrderItemModel> {

    /**
     * Returned to BaseListAdapter through setDataList and also used by the click handler to fetch
     * the item at the bound position.
     */
    private List<OrderItemModel> mDataList;
    private Context context;
    /**
     * These fields describe only the row bound last, since ButterKnife.bind reassigns them at the
     * start of every bindData.
     */
    @BindView(R.id.ivImage)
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
    @BindView(R.id.rela_vip)
    RelativeLayout rela_vip;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.tv_vip_price_unit)
    TextView tv_vip_price_unit;

    public boolean isShow;// 售后按钮是否显示
    public int payType;//支付类型，3->积分
    public String status;//订单状态
    public String orderSn;//订单号
    public String orderId; //订单id
    /**
     * When true, rows with a non-empty note show it; off by default.
     */
    public Boolean isNoto = false ;
    public NewOrderGoodsAdapter(Context context, List<OrderItemModel> mDataList) {
        this.mDataList = mDataList;
        this.context = context;
    }

    @Override
    protected List<OrderItemModel> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.my_order_goods_item130};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int type, int position, BgViewHolder viewHolder, List<OrderItemModel> dataList) {
        // Must run before any field is touched, because until then the fields still point at the
        // previously bound row.
        ButterKnife.bind(this, viewHolder.itemView);
        OrderItemModel orderItemModel = dataList.get(position);



        // A null or empty picture URL falls back to image_default2 directly instead of going
        // through Glide.
        if (!TextUtils.isEmpty(orderItemModel.getProductPic()))
            GlideManager.loadUrl(orderItemModel.getProductPic(), ivImage, R.drawable.image_default2, R.drawable.image_default2);
        else
            ivImage.setImageResource(R.drawable.image_default2);
        // Null, empty and "0" show after_sale; "1", "2" and "3" pick other labels; any other value
        // leaves whatever text the recycled row already had.
        if (TextUtils.isEmpty(orderItemModel.getIsAfterSales())) {
            tvAfterSale.setText(context.getString(R.string.after_sale));
        } else {
            switch (orderItemModel.getIsAfterSales()) {
                case "1":
                    tvAfterSale.setText(context.getString(R.string.saleing));
                    break;
                case "2":
                    tvAfterSale.setText(context.getString(R.string.after_sale_finish));
                    break;
                case "3":
                    tvAfterSale.setText(context.getString(R.string.after_sale_finish2));
                    break;
                case "0":
                    tvAfterSale.setText(context.getString(R.string.after_sale));
                    break;
                default:
                    break;
            }
        }
        if (isNoto && !TextUtils.isEmpty(orderItemModel.getNote())){
            tv_note.setVisibility(View.VISIBLE);
            tv_note.setText("订单备注："+orderItemModel.getNote());

        }else {
            tv_note.setVisibility(View.GONE);
        }

        // Matches the label rule: with no after-sale (empty or "0") it opens
        // AfterSaleRefundActivity with the order-wide fields and the serialized item; otherwise it
        // opens AfterSaleOrderDetailActivity with the item's afterSalesId.
        tvAfterSale.setOnClickListener(v -> {
            if (TextUtils.isEmpty(orderItemModel.getIsAfterSales()) || "0".equals(orderItemModel.getIsAfterSales())) {// 申请售后申请按钮
                //跳转售后
                Intent intent = new Intent(context, AfterSaleRefundActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("payType", payType);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isThresholdProduct", orderItemModel.getIsThresholdProduct());
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderItem", mDataList.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else { //售后详情
                Intent intent = new Intent(context, AfterSaleOrderDetailActivity.class);
                intent.putExtra("saleOrderId", mDataList.get(position).getAfterSalesId());
                context.startActivity(intent);
            }
        });
        if (isShow) {// 显示售后按钮
            // Threshold products in an order with status "1" get no bottom bar. equals is called
            // on getIsThresholdProduct and on status, so both must be non-null whenever isShow is
            // true.
            if (orderItemModel.getIsThresholdProduct().equals("1") && status.equals("1")) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }

        } else {
            llBottom.setVisibility(View.GONE);
        }

        if (payType == 3) {//虚拟积分 单位：积分
            tvRmb.setText(context.getString(R.string.hht));
            // Price text comes from integrationAmount for pay type 3 and from productPrice
            // otherwise, set directly as the text.
            tvPrice.setText(orderItemModel.getIntegrationAmount());
        } else {//单位：人民币
            tvRmb.setText(context.getString(R.string.rmb));
            tvPrice.setText(orderItemModel.getProductPrice());
        }

        // The VIP block is shown only when isVipProduct is exactly "1"; a null or empty value
        // hides it.
        if (!TextUtils.isEmpty(orderItemModel.getIsVipProduct()) && orderItemModel.getIsVipProduct().equals("1")) {
            rela_vip.setVisibility(View.VISIBLE);

        } else {
            rela_vip.setVisibility(View.GONE);
        }

        tvGoodsName.setText(orderItemModel.getProductName());
        // sp1 is written first and then overwritten by productAttr when that is non-empty, so
        // productAttr wins; if both are empty, the recycled row's text stays.
        if (!TextUtils.isEmpty(orderItemModel.getSp1())) {
            tvGoodsType.setText(orderItemModel.getSp1());
        }
        if (!TextUtils.isEmpty(orderItemModel.getProductAttr()))
            tvGoodsType.setText(orderItemModel.getProductAttr());
        // Quantity is shown with an "x" prefix, so a quantity of 2 displays as x2.
        tvNum.setText("x" + orderItemModel.getProductQuantity());
    }

    public List<OrderItemModel> getmDataList() {
        return mDataList;
    }

}
