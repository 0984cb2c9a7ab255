/*
 * Lists sub-orders in item_integra rows, showing only each order's serial number. setData replaces
 * the adapter-owned list and refreshes. bindData then rebinds the single shared tvOrderNo field to
 * the current row before setting its text.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.PointBean;

import java.util.ArrayList;
import java.util.List;

public class IntegraDetailseAdapter extends BaseListAdapter<PointBean.SubOrdersBean> {
   private List<PointBean.SubOrdersBean> list = new ArrayList<>();
   private Context mContext;
   @BindView(R.id.tv_orderNo)
   TextView tvOrderNo;

   public IntegraDetailseAdapter(Context context) {
      this.mContext = context;
   }

   @Override
   protected List<PointBean.SubOrdersBean> setDataList() {
      return list;
   }

   @Override
   protected int[] setItemLayouts() {
      return new int[]{
         R.layout.item_integra
      };
   }

   @Override
   protected void bindData(int itemViewType, int position, BgViewHolder holder, List<PointBean.SubOrdersBean> dataList) {
      // The field is shared across rows, so it must be repointed to this row's view before it is
      // written.
      ButterKnife.bind(this, holder.itemView);
      PointBean.SubOrdersBean data = dataList.get(position);
      tvOrderNo.setText(data.getOrderSn());
   }

   @Override
   public int setItemViewType(int position) {
      return 0;
   }

   /**
    * Items are copied into the owned list; a null argument leaves it empty.
    */
   public void setData(List<PointBean.SubOrdersBean> list) {
      this.list.clear();
      if (list != null) {
         this.list.addAll(list);
      }
      notifyDataSetChanged();
   }
}
