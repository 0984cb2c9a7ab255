/*
 * Renders hot products into item_hot_spot rows with a single view type. setData replaces the
 * adapter's own list and refreshes, and the base adapter then calls bindData for each row.
 * bindData binds the adapter's shared view fields to that row with ButterKnife, sizes the row to
 * the screen, and fills image, texts, unit and an optional struck-through original price. Because
 * every row shares the same fields, they point at whichever row was bound last and are meaningful
 * only inside bindData.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.HotProductListBean;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSellingAdapter extends BaseListAdapter<HotProductListBean> {
   /**
    * This list is owned by the adapter; setData copies the caller's items into it, so later
    * changes to the caller's list are not seen until setData runs again.
    */
   private List<HotProductListBean> list = new ArrayList<>();
   private Context mContext;
   @BindView(R.id.lin_ll)
   LinearLayout lin_ll;
   @BindView(R.id.image)
   ImageView image;
   @BindView(R.id.tv_title)
   TextView tvTitle;
   @BindView(R.id.tv_desc)
   TextView tvDesc;
   @BindView(R.id.tv_price)
   TextView tvPrice;
   @BindView(R.id.tv_price_x)
   TextView tvPriceX;
   @BindView(R.id.tv_unit)
   TextView tvUnit;

   public HomeSellingAdapter(Context context) {
      this.mContext = context;
   }

   @Override
   protected List<HotProductListBean> setDataList() {
      return list;
   }

   @Override
   protected int[] setItemLayouts() {
      return new int[]{
         R.layout.item_hot_spot
      };
   }

   @Override
   protected void bindData(int itemViewType, int position, BgViewHolder holder, List<HotProductListBean> dataList) {
      // Rebinding on every call points the shared fields at this row's views before anything is
      // written to them.
      ButterKnife.bind(this, holder.itemView);
      HotProductListBean data = dataList.get(position);
      ViewGroup.LayoutParams params = lin_ll.getLayoutParams();
      ScreenUtils.init(mContext);
      // Each row takes a third of the screen width; for a 1080-pixel screen that is 360.
      params.width = ScreenUtils.getScreenWidth()/3;
      // Below density 3, every child is narrowed to 92 percent of the row width, e.g. 360 becomes
      // (int) 331.2 = 331.
      if (ScreenUtils.getDensity() < 3){
         for (int i = 0; i < lin_ll.getChildCount(); i++) {
            View view =  lin_ll.getChildAt(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = (int)((params.width) * 0.92);
            view.setLayoutParams(lp);
         }
      }
      lin_ll.setLayoutParams(params);
      GlideManager.loadUrl(data.getPic(), image, R.drawable.image_default, R.drawable.image_default, 4);
      tvTitle.setText(data.getName());
      tvDesc.setText(data.getSubTitle());
      String unit;
      // A pay type of "1" selects the hht unit string; any other value selects rmb. The same unit
      // also prefixes the original price below.
      if (data.getPayType().equals("1")){
         unit = mContext.getString(R.string.hht);
      }else {
         unit = mContext.getString(R.string.rmb);
      }
      tvUnit.setText(unit);
      tvPrice.setText(data.getPrice());
      // The original price is shown only when openAnchor is "1". Otherwise it is hidden, so a
      // reused row does not keep the previous item's price.
      if (!TextUtils.isEmpty(data.getOpenAnchor()) && data.getOpenAnchor().equals("1")){
         // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
         tvPriceX.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
         tvPriceX.setText(unit + data.getOriginalPrice());
         tvPriceX.setVisibility(View.VISIBLE);
      }else {
         tvPriceX.setVisibility(View.GONE);
      }
   }

   @Override
   public int setItemViewType(int position) {
      return 0;
   }

   /**
    * A null argument leaves the adapter empty rather than failing.
    */
   public void setData(List<HotProductListBean> list) {
      this.list.clear();
      if (list != null) {
         this.list.addAll(list);
      }
      notifyDataSetChanged();
   }
   /**
    * The position indexes the same list the rows are drawn from.
    */
   public HotProductListBean getModel(int position) {
      return list.get(position);
   }
}
