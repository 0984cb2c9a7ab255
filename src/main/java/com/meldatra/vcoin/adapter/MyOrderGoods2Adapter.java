/*
 * Binds one order per row. It fills the order's total and breakdown lines in units picked by
 * payType, turns the order's ProductItem list into OrderItemModel rows for a nested
 * MyOrderGoodsAdapter, and wires the after-sale button. The caller sets the public fields, which
 * every row shares. The nested adapter gets payType and isNoto at bind time, and its list serves
 * the product-click listener.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.activity.order.AfterSaleOrderDetailActivity;
import com.meldatra.vcoin.activity.order.AfterSaleRefundActivity;
import com.meldatra.vcoin.bean.OrderItemModel;
import com.meldatra.vcoin.bean.OrderRecord;
import com.meldatra.vcoin.bean.ProductItem;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.utils.BigDecimalUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 外层
 * 单个订单所有商品布局
 */

public class MyOrderGoods2Adapter extends BaseListAdapter<OrderRecord> {


    /**
     * ButterKnife.bind in bindData reassigns each of these fields, so they point at the views of
     * the row bound most recently, not at a fixed row.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvOrderTotalPrice)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tvOrderCreateTime)
    TextView tvOrderCreateTime;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvAfterSale)
    TextView tvAfterSale;
    @BindView(R.id.tvDoPay)
    TextView tvDoPay;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;



    /**
     * Breakdown lines for the product total and the discount; tv_unit3 and tv_unit4 carry their
     * unit labels.
     */
    @BindView(R.id.tv_pro_sum_price)
    TextView tv_pro_sum_price;
    @BindView(R.id.tv_pro_coupon)
    TextView tv_pro_coupon;
    @BindView(R.id.rela_pro_sum)
    RelativeLayout rela_pro_sum;
    @BindView(R.id.rela_coupon)
    RelativeLayout rela_coupon;

    @BindView(R.id.tv_unit3)
    TextView tv_unit3;
    @BindView(R.id.tv_unit4)
    TextView tv_unit4;


    /**
     * The after-sale listener reads orderId, orderSn, status and payType when tapped, so the
     * Intent gets the values current at that moment.
     */
    public String orderId;

    /**
     * A new inner adapter replaces this one on every bindData call.
     */
    private MyOrderGoodsAdapter myOrderGoodsAdapter;
    public String orderSn;
    public String status;
    /**
     * When false, the bottom bar llBottom is hidden for every row.
     */
    public boolean isShow;
    public int payType;

    /**
     * Copied into each inner adapter at bind time, so a later change reaches only rows bound
     * afterwards.
     */
    public Boolean isNoto = false;//是否显示订单备注

    private List<OrderRecord> mDataList = null;
    private Context context = null;

    public MyOrderGoods2Adapter(Context context, List<OrderRecord> dataList) {
        this.mDataList = dataList;
        this.context = context;
    }

    @Override
    protected List<OrderRecord> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{
                R.layout.my_order_goods_item2,
        };
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, final int position, BgViewHolder vh, List<OrderRecord> list) {
        // Rebinds the view fields to this row's views before anything is set on them.
        ButterKnife.bind(this, vh.itemView);
        final OrderRecord bussDataBean = list.get(position);
        if (isShow) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        String integration = bussDataBean.getIntegration();
        // payType 3 uses the R.string.hht labels and shows getIntegration() as the total. Any
        // other value uses the R.string.rmb labels and getTotalMoney().
        if (payType == 3) {
            tv_unit3.setText(context.getString(R.string.hht));
            tv_unit4.setText(context.getString(R.string.discount_hht));
            String text = context.getString(R.string.hht) + " " + integration;
            tvOrderTotalPrice.setText(text);
            tv_pro_sum_price.setText(bussDataBean.getProductTotalMoney());
            tv_pro_coupon.setText(bussDataBean.getTotalVipDiscountPrice());

        } else {
            tv_unit3.setText(context.getString(R.string.rmb));
            tv_unit4.setText(context.getString(R.string.discount_rmb));
            tvOrderTotalPrice.setText(context.getString(R.string.rmb) + " " + bussDataBean.getTotalMoney());
            tv_pro_sum_price.setText(bussDataBean.getProductTotalMoney());
            // Here the discount line combines the VIP discount and the discount amount through
            // BigDecimalUtil.add with 2 as its last argument. The payType 3 branch shows the VIP
            // discount alone.
            tv_pro_coupon.setText(BigDecimalUtil.add(bussDataBean.getTotalVipDiscountPrice(), bussDataBean.getDiscountAmount(),2));
        }
        // This local list shadows the field of the same name. The after-sale listener below uses
        // this local list. getProductItem() must return a non-null list.
        List<OrderItemModel> mDataList = new ArrayList<>();
        for (ProductItem model : bussDataBean.getProductItem()) {
            OrderItemModel orderItemModel = new OrderItemModel();
            orderItemModel.setProductName(model.getProductName());
            orderItemModel.setProductPic(model.getPic());
            orderItemModel.setProductAttr(model.getAttr());
            // The field names change in the copy: integration becomes integrationAmount, pic
            // becomes productPic, amount becomes productQuantity, and vipDiscountPrice is stored
            // through setVipProduct.
            orderItemModel.setIntegrationAmount(model.getIntegration());
            orderItemModel.setProductPrice(model.getProductPrice());
            orderItemModel.setProductQuantity(model.getAmount());
            orderItemModel.setProductId(model.getProductId());
            orderItemModel.setSkuId(model.getSkuId());
            orderItemModel.setIsAfterSales(model.getIsAfterSales());
            orderItemModel.setAfterSalesId(model.getAfterSalesId());
            orderItemModel.setNote(model.getNote());
            orderItemModel.setDiscountAmount(model.getDiscountAmount());
            orderItemModel.setIsVipProduct(model.getIsVipProduct());
            orderItemModel.setVipDiscountAmount(model.getVipDiscountAmount());
            orderItemModel.setVipProduct(model.getVipDiscountPrice());
            mDataList.add(orderItemModel);
        }
        myOrderGoodsAdapter = new MyOrderGoodsAdapter(context, mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The inner rows read these two values to pick their unit and decide whether to show the
        // note.
        myOrderGoodsAdapter.payType = payType;
        myOrderGoodsAdapter.isNoto = isNoto;
        recyclerView.setAdapter(myOrderGoodsAdapter);
        // the field is replaced on every bind, so each order's listener keeps its own adapter
        final MyOrderGoodsAdapter itemAdapter = myOrderGoodsAdapter;
        itemAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // productId is parsed as an int, so a non-numeric id throws NumberFormatException.
                ProductDetailsAct.startAct(context, Integer.parseInt(itemAdapter.getmDataList().get(position).getProductId()));
            }
        });
        tvAfterSale.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // An empty or "0" after-sale flag opens a new refund request. Any other value
                // opens the existing after-sale record. Both paths use the order's first product,
                // so the order needs at least one item.
                if (TextUtils.isEmpty(bussDataBean.getIsAfterSales()) || "0".equals(bussDataBean.getIsAfterSales())) {
                    Intent intent = new Intent(context, AfterSaleRefundActivity.class);
                    intent.putExtra("status", status);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("payType", payType);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isThresholdProduct", bussDataBean.getIsThresholdProduct());
                    Bundle bundle = new Bundle();
                    // OrderItemModel is cast to Serializable so it can go into the Bundle as
                    // "orderItem".
                    bundle.putSerializable("orderItem", (Serializable) mDataList.get(0));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AfterSaleOrderDetailActivity.class);
                    intent.putExtra("saleOrderId", mDataList.get(0).getAfterSalesId());
                    context.startActivity(intent);
                }

            }
        });
    }
}
