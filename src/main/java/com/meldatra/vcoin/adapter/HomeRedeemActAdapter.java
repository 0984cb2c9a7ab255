/*
 * Lists products in rows showing image, name, subtitle, currency label and price. isSale, fixed at
 * construction, picks the secondary line: the sales count when true, or a struck-through original
 * price when false. setListAll replaces the items and setListAdd appends them. Both then refresh
 * the whole list.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.HotProductListBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class HomeRedeemActAdapter extends BaseListAdapter<HotProductListBean> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(com.base.baseutillib.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_x)
    TextView tvPriceX;
    @BindView(R.id.tv_unit)
    TextView tvUnit;


    private Context mContext;
    private List<HotProductListBean> list;
    /**
     * Set only in the constructor, so one adapter always uses the same secondary-line mode.
     */
    private boolean isSale = false;

    public HomeRedeemActAdapter(Context context,boolean isS) {
        this.mContext = context;
        this.isSale=isS;
        list = new ArrayList<>();
    }

    @Override
    protected List<HotProductListBean> setDataList() {
        return list;
    }


    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_types_product};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int itemViewType, int position, BgViewHolder holder, List<HotProductListBean> contents) {
        ButterKnife.bind(this, holder.itemView);
        HotProductListBean model = contents.get(position);
        //        图片
        GlideManager.loadUrlLeft(model.getPic(), image, R.drawable.image_default2, R.drawable.image_default2,6);
        tvTitle.setText(model.getName());
        tvDesc.setText(model.getSubTitle());
        String type;
        // Here only "0" gives rmb; any other pay type, including empty, gives the hht string; a
        // null pay type throws from equals.
        if (model.getPayType().equals("0")) {
            type = mContext.getString(R.string.rmb);
        } else {
            type = mContext.getString(R.string.hht);
        }
        tvUnit.setText(type);
        tvPrice.setText(model.getPrice());
        if (isSale){
            // In sale mode the visibility and paint flags of this view are not set here, so it
            // shows as the layout defines them.
            tvPriceX.setText(mContext.getString(R.string.txt_sale_num) + model.getSale());
        }else {
            // Only openAnchor exactly "1" shows the original price with the currency prefix, for
            // example the label followed by "99", struck through; otherwise the view is hidden.
            if (!TextUtils.isEmpty(model.getOpenAnchor()) && model.getOpenAnchor().equals("1")){
                tvPriceX.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                tvPriceX.setText(type+model.getOriginalPrice());
                tvPriceX.setVisibility(View.VISIBLE);
            }else {
                tvPriceX.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces all items; a null argument throws from addAll.
     */
    public void setListAll(List<HotProductListBean> mList) {
        this.list.clear();
        this.list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so adding the same items twice shows them twice.
     */
    public void setListAdd(List<HotProductListBean> mList) {
        this.list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * A position outside the list throws.
     */
    public HotProductListBean getModel(int position) {
        return list.get(position);
    }

}
