/*
 * A ListView adapter that shows one order per row: order number, localized status, total item
 * count with amount, a nested RecyclerView of the order's goods, and up to two action buttons
 * chosen by order status. getView inflates owner_item_my_order only when no recycled view is
 * given, caches its widgets in a ViewHolder stored as the view tag, then rebinds every field for
 * the current position. Tapping any goods row opens MyOrderDetailActivity with the order id. The
 * two buttons report back through the OnBtnClickListener, which must be set through
 * setOnBtnClickListener before taps have any effect.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.order.MyOrderDetailActivity;
import com.meldatra.vcoin.bean.OrderItemModel;
import com.meldatra.vcoin.net.order.response.OrderFindPageBean;
import com.meldatra.vcoin.utils.StringUtils;

import java.util.List;

public class MyOrderListAdapter extends BaseAdapter {

    /**
     * Kept as the caller's list, so getCount and getItem index it directly and later changes show
     * after notifyDataSetChanged.
     */
    private List<OrderFindPageBean.BussDataBean> mDataList;
    private Context context;
    /**
     * Reassigned on every getView call, so it refers to the row being bound only while that call
     * runs.
     */
    ViewHolder item = null;
    /**
     * A new goods adapter is created for each bound row; this field keeps only the most recent
     * one.
     */
    private MyOrderGoodsAdapter mAdapter;

    private OnBtnClickListener mOnBtnClickListener;

    public MyOrderListAdapter(Context context, List<OrderFindPageBean.BussDataBean> mDataList) {
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Row index, button text and order status as a string are passed so the host can tell which
     * order and which action was tapped.
     */
    public interface OnBtnClickListener {
        void onDoPay(int position, String state);

        void onCancelOrder(int position, String statusStr, String status);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ViewHolder {
        XRecyclerView recyclerView;
        TextView tv_order_no;
        TextView tv_status;
        TextView tvDoPay;
        TextView tvCancelOrder;
        TextView tv_total_goods;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated only when the list has none to recycle; otherwise the cached
        // holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.owner_item_my_order, null);
            item = new ViewHolder();
            item.recyclerView = convertView.findViewById(R.id.recyclerView);
            item.tv_order_no = convertView.findViewById(R.id.tv_order_no);
            item.tv_status = convertView.findViewById(R.id.tv_status);
            item.tvDoPay = convertView.findViewById(R.id.tvDoPay);
            item.tvCancelOrder = convertView.findViewById(R.id.tvCancelOrder);
            item.tv_total_goods = convertView.findViewById(R.id.tv_total_goods);

            convertView.setTag(item);
        } else {
            item = (ViewHolder) convertView.getTag();
        }

        OrderFindPageBean.BussDataBean mDataBean = mDataList.get(position);
        item.tv_order_no.setText(mDataBean.getOrderSn());
        // Prefixing "" makes the argument non-null, so the status text is set unless the status
        // itself is an empty string.
        if (!TextUtils.isEmpty("" + mDataBean.getStatus())) {
            item.tv_status.setText(StringUtils.getOrderStatus("" + mDataBean.getStatus(), context));
        }
        // Sums product quantities over the order's items; quantities 2 and 3 give 5, and a null
        // item list leaves 0.
        int totleGoods = 0;
        if (mDataList.get(position) != null && mDataList.get(position).getOrderItemList() != null) {
            for (OrderItemModel model : mDataList.get(position).getOrderItemList()) {
                totleGoods += model.getProductQuantity();
            }
        }

        int payType = mDataList.get(position).getPayType();

        // The line reads gong + count + a_goods + total_amount, followed by hht and the used
        // integration for pay type 3, or rmb and payAmount for any other type.
        if (payType == 3) {
            //虚拟积分
            String total = context.getString(R.string.hht) + " " + mDataBean.getUseIntegration();
            item.tv_total_goods.setText(context.getString(R.string.gong) + totleGoods + context.getString(R.string.a_goods) + "  " + context.getString(R.string.total_amount) + total);
        } else {
            //人民币
            item.tv_total_goods.setText(context.getString(R.string.gong) + totleGoods + context.getString(R.string.a_goods) + "  " + context.getString(R.string.total_amount) + context.getString(R.string.rmb) + " " + mDataBean.getPayAmount());
        }


        // A fresh layout manager and goods adapter are attached on each bind because a recycled
        // row may still hold the previous order's goods.
        item.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new MyOrderGoodsAdapter(context, mDataList.get(position).getOrderItemList());
        // Passed on so the nested goods rows can choose their own price unit.
        mAdapter.payType = payType;
        item.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyOrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                // Every goods row of the order opens the same detail screen; the extra named
                // orderId carries getId rather than getOrderSn.
                String orderSn = mDataBean.getId() + "";
                //跳转订单详情
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderSn);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        // Both buttons are hidden first so a recycled row never keeps buttons from another order;
        // only states "0" and "4" make any visible.
        item.tvCancelOrder.setVisibility(View.GONE);
        item.tvDoPay.setVisibility(View.GONE);

        String state = mDataBean.getStatus() + "";

        // State "0" shows both buttons as cancel_order and up_pay. State "4" reuses tvDoPay for
        // confirm_receipt and tvCancelOrder for view_ogistics, so listeners must tell the actions
        // apart by state and button text.
        if ("0".equals(state)) {
            item.tvCancelOrder.setText(context.getString(R.string.cancel_order));
            item.tvDoPay.setText(context.getString(R.string.up_pay));
            item.tvCancelOrder.setVisibility(View.VISIBLE);
            item.tvDoPay.setVisibility(View.VISIBLE);
        } else if ("4".equals(state)) {
            item.tvDoPay.setText(context.getString(R.string.confirm_receipt));
            item.tvDoPay.setVisibility(View.VISIBLE);

            item.tvCancelOrder.setVisibility(View.GONE);
            item.tvCancelOrder.setText(context.getString(R.string.view_ogistics));
            item.tvCancelOrder.setVisibility(View.VISIBLE);
        }


        item.tvCancelOrder.setOnClickListener(new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    // the clicked button belongs to this row; the shared holder field may point to another row
                    mOnBtnClickListener.onCancelOrder(position, ((TextView) v).getText().toString(), state);
                }
            }
        });

        // The position and state are captured from this bind; rebinding the row replaces the
        // listener with new values.
        item.tvDoPay.setOnClickListener(new View.OnClickListener() {//立即支付
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onDoPay(position, state);
                }
            }
        });

        return convertView;
    }

    public void setOnBtnClickListener(OnBtnClickListener mOnBtnClickListener) {
        this.mOnBtnClickListener = mOnBtnClickListener;
    }

}
