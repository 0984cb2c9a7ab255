/*
 * Shows hot products in rows one third of the screen wide, each with image, name, subtitle,
 * currency label and price. An original price is shown struck through when the item enables it.
 * setData replaces the adapter's own list. bindData rebinds the shared view fields to each row
 * before filling them, and getModel reads back the item at a position.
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

public class HomeLimitedTimeAdapter extends BaseListAdapter<HotProductListBean> {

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

    public HomeLimitedTimeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected List<HotProductListBean> setDataList() {
        return list;
    }


    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_hot_spot};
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
        // One third of the screen width, with integer division: a 1080 px screen gives 360 px, a
        // 1000 px screen 333 px.
        layoutParams.width = ScreenUtils.getScreenWidth() / 3;
        lin_ll.setLayoutParams(layoutParams);
        // A null item skips every text and image update, leaving the views as the previous bind
        // left them.
        if (model!=null){
            // An empty picture URL sets the default drawable directly instead of calling
            // GlideManager.
            if (!TextUtils.isEmpty(model.getPic())) {
                GlideManager.loadUrl(model.getPic(), image, R.drawable.image_default, R.drawable.image_default, 4);
            } else {
                image.setImageResource(R.drawable.image_default);
            }
            tvTitle.setText(model.getName());
            tvDesc.setText(model.getSubTitle());
            String type;
            // Pay type "1" shows the hht string; any other value, including empty, shows rmb; a
            // null pay type throws from equals.
            if (model.getPayType().equals("1")) {
                type = mContext.getString(R.string.hht);
            } else {
                type = mContext.getString(R.string.rmb);
            }
            tvUnit.setText(type);
            tvPrice.setText(model.getPrice());
            // Only openAnchor exactly "1" shows the original price, prefixed by the same currency
            // label, with strike-through set by replacing the paint's flags; otherwise the view is
            // hidden.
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
     * A null list just empties the adapter before the refresh.
     */
    public void setData(List<HotProductListBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Reads from the adapter's own list; a position outside it throws.
     */
    public HotProductListBean getModel(int position) {
        return list.get(position);
    }
}
