/*
 * Shows mobile top-up orders through a plain list adapter over a list the caller supplies and
 * keeps. getView inflates a row only when no view is offered for reuse, caches the row's children
 * in a ViewHolder stored as the view's tag, and on reuse reads the holder back from the tag. Each
 * call fills the row from the order at that position. It also attaches pay and cancel click
 * handlers that report the position and the status text to the listener registered with
 * setOnBtnClickListener.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.MobileOrderItemBean;
import com.meldatra.vcoin.utils.StringUtils;

import java.util.List;

public class MobileOrderListAdapter extends BaseAdapter {

   /**
    * Holds the row most recently handled by getView; it is reassigned at the start of each call.
    */
   ViewHolder item = null;

   private Context context;
   private List<MobileOrderItemBean> mDataList;
   private OnBtnClickListener mOnBtnClickListener;

   public MobileOrderListAdapter(Context context, List<MobileOrderItemBean> datalist) {
      this.mDataList = datalist;
      this.context = context;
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
      // Every row reports id 0, so ids cannot tell items apart.
      return 0;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         // Inflating without a parent means the root's layout params from the XML are not applied.
         convertView = LayoutInflater.from(context).inflate(R.layout.owner_item_mobile_order, null);
         item = new ViewHolder();
         item.tv_order_no = convertView.findViewById(R.id.tv_order_no);
         item.tv_status = convertView.findViewById(R.id.tv_status);
         item.tvDoPay = convertView.findViewById(R.id.tvDoPay);
         item.tvCancelOrder = convertView.findViewById(R.id.tvCancelOrder);
         item.tv_total_goods = convertView.findViewById(R.id.tv_total_goods);
         item.tvGoodsName = convertView.findViewById(R.id.tvGoodsName);
         item.tvGoodsType = convertView.findViewById(R.id.tvGoodsType);
         item.tvMianZhi = convertView.findViewById(R.id.tvMianZhi);
         item.tvRmb = convertView.findViewById(R.id.tvRmb);
         item.tvPrice = convertView.findViewById(R.id.tvPrice);
         item.tvNum = convertView.findViewById(R.id.tvNum);
         item.ivImage = convertView.findViewById(R.id.ivImage);
         convertView.setTag(item);
      } else {
         item = (ViewHolder) convertView.getTag();
      }
      MobileOrderItemBean mobileOrderItemBean = mDataList.get(position);
      item.tv_order_no.setText(mobileOrderItemBean.getRechargeOrderNo());
      // Appending an empty string to the status never yields empty text, so this branch always
      // runs.
      if (!TextUtils.isEmpty(mobileOrderItemBean.getStatus() + "")) {
         // The pay button appears only for status 3. Every other status hides it, so a reused row
         // does not keep it.
         if (mobileOrderItemBean.getStatus() == 3) {
            item.tvDoPay.setVisibility(View.VISIBLE);
         } else {
            item.tvDoPay.setVisibility(View.GONE);
         }
         item.tv_status.setText(StringUtils.getMobileOrderStatus(mobileOrderItemBean.getStatus() + "", context));
      }

      // The summary always states one item, followed by the total amount prefixed by the rmb
      // string.
      item.tv_total_goods.setText(context.getString(R.string.gong) + "1" + context.getString(R.string.a_goods) + "  " + context.getString(R.string.total_amount) + context.getString(R.string.rmb) + mobileOrderItemBean.getAmount());


      // ISP types 1 to 3 choose the operator name and logo. Any other value writes neither, so a
      // reused row keeps the previous row's text and image.
      switch (mobileOrderItemBean.getIspType()) {
         case 1:
            item.tvGoodsName.setText(context.getString(R.string.mobile_IspType1));
            item.ivImage.setImageResource(R.drawable.yidong);
            break;
         case 2:
            item.tvGoodsName.setText(context.getString(R.string.mobile_IspType2));
            item.ivImage.setImageResource(R.drawable.liantong);
            break;
         case 3:
            item.tvGoodsName.setText(context.getString(R.string.mobile_IspType3));
            item.ivImage.setImageResource(R.drawable.dianxing);
            break;
      }
      // The "$" in each string resource is replaced with the order's mobile number, and on the
      // next line with its face amount.
      item.tvGoodsType.setText(context.getString(R.string.mobile_phone).replace("$", mobileOrderItemBean.getMobile()));
      item.tvMianZhi.setText(context.getString(R.string.mobile_peice).replace("$", mobileOrderItemBean.getFaceAmount()));
      item.tvPrice.setText(mobileOrderItemBean.getAmount());
      // Captured as final so both click handlers report the status this row was bound with.
      final String state = mobileOrderItemBean.getStatus() + "";
      // Handlers are replaced on every bind, so a reused row reports its current position, not the
      // one it was first inflated for.
      item.tvDoPay.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // With no listener registered, taps are ignored.
            if (mOnBtnClickListener != null) {
               mOnBtnClickListener.onDoPay(position, state);
            }
         }
      });
      item.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mOnBtnClickListener != null) {
               mOnBtnClickListener.onCancelOrder(position, state);
            }
         }
      });

      return convertView;
   }


   /**
    * Caches the row's child views so that reuse skips repeated findViewById lookups.
    */
   public class ViewHolder {
      TextView tv_order_no;

      TextView tv_status;

      TextView tvDoPay;

      TextView tvCancelOrder;

      TextView tv_total_goods;

      TextView tvGoodsName;
      TextView tvGoodsType;
      TextView tvMianZhi;
      TextView tvRmb;
      TextView tvPrice;
      TextView tvNum;

      ImageView ivImage;
   }

   public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
      this.mOnBtnClickListener = onBtnClickListener;
   }

   /**
    * Both callbacks receive the list position and the status as text.
    */
   public interface OnBtnClickListener {
      void onDoPay(int position, String state);

      void onCancelOrder(int position, String state);
   }
}
