/*
 * Fills each row of a product list from a HotProductListBean: image, title, subtitle, currency
 * label, price and, when the anchor flag is "1", a struck-through original price led by the same
 * label. The adapter keeps its own list, replaced by setListAll and extended by setListAdd, and
 * hands it to the base adapter through setDataList.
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

public class TypeProductsAdapter extends BaseListAdapter<HotProductListBean> {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_x)
    TextView tvPriceX;

    private Context mContext;

    public TypeProductsAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    private List<HotProductListBean> list;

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
    protected void bindData(int viewType, int position, BgViewHolder holder, List<HotProductListBean> list) {
        // Binding on each call points the view fields at this row's views.
        ButterKnife.bind(this, holder.itemView);
        HotProductListBean model = list.get(position);

        GlideManager.loadUrlLeft(model.getPic(), image
                , R.drawable.image_default2, R.drawable.image_default2, 6);
        tvTitle.setText(model.getName());
        tvDesc.setText(model.getSubTitle());
        // Computed once and reused, so the label and the struck-through price show the same
        // currency; only pay type "1" gives hht.
        String unit = "";
        if ("1".equals(model.getPayType()))
            unit = mContext.getString(R.string.hht);
        else
            unit = mContext.getString(R.string.rmb);
        tvUnit.setText(unit);
        tvPrice.setText(model.getPrice());
        if (!TextUtils.isEmpty(model.getOpenAnchor())) {
            if (model.getOpenAnchor().equals("1")) {
                // setFlags replaces all paint flags, so anti-aliasing is listed again beside
                // strike-through.
                tvPriceX.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The unit string comes first, then the original price, such as "99".
                tvPriceX.setText(unit + model.getOriginalPrice());
                tvPriceX.setVisibility(View.VISIBLE);
            } else { //未开启锚点
                tvPriceX.setVisibility(View.GONE);
            }
        } else { //字段为空,判定为未开启锚点
            tvPriceX.setVisibility(View.GONE);
        }
    }

    public void setListAll(List<HotProductListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends items and redraws every row.
     */
    public void setListAdd(List<HotProductListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Positions outside the current list throw.
     */
    public HotProductListBean getModel(int position) {
        return list.get(position);
    }
}
