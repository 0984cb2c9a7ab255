/*
 * Shows recommended products in rows half the screen wide, each with image, name, subtitle,
 * currency label, price and sales count. setData replaces the adapter's own list. bindData rebinds
 * the shared view fields to each row before filling them, and getModel returns the item at a
 * position.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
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

public class HomeRecommendAdapter extends BaseListAdapter<HotProductListBean> {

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
    @BindView(R.id.lin_ll)
    LinearLayout lin_ll;

    private Context mContext;
    private List<HotProductListBean> list = new ArrayList<>();

    public HomeRecommendAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected List<HotProductListBean> setDataList() {
        return list;
    }


    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_products_featured};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int itemViewType, int position, BgViewHolder holder, List<HotProductListBean> contents) {
        ButterKnife.bind(this, holder.itemView);
        HotProductListBean model = contents.get(position);
        ViewGroup.LayoutParams layoutParams = lin_ll.getLayoutParams();
        ScreenUtils.init(mContext);
        // Half the screen width with integer division: 1080 px gives 540 px, 1081 px also gives
        // 540 px.
        layoutParams.width = ScreenUtils.getScreenWidth() / 2;
        lin_ll.setLayoutParams(layoutParams);
        //        图片
        GlideManager.loadUrl(model.getPic(), image, R.drawable.image_default, R.drawable.image_default, 4);
        tvTitle.setText(model.getName());
        tvDesc.setText(model.getSubTitle());

        String type;
        // Pay type "1" shows the hht string; anything else shows rmb; a null pay type throws from
        // equals.
        if (model.getPayType().equals("1")) {
            type = mContext.getString(R.string.hht);
        } else {
            type = mContext.getString(R.string.rmb);
        }
        tvUnit.setText(type);
        tvPrice.setText(model.getPrice());
        // Here the second price view shows the sales label followed by the count, and this adapter
        // never sets strike-through or visibility on it.
        tvPriceX.setText(mContext.getString(R.string.txt_sale_num)+model.getSale());
    }

    /**
     * A null list empties the adapter before the refresh.
     */
    public void setData(List<HotProductListBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A position outside the list throws.
     */
    public HotProductListBean getModel(int position) {
        return list.get(position);
    }
}
