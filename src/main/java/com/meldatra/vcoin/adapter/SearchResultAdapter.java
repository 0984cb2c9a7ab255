/*
 * Shows search results as product rows built from one item layout. The adapter owns the backing
 * list that the base class reads through setDataList. setListAll replaces that list and setListAdd
 * appends to it, and each one sends the matching change notification. Each bind points the
 * annotated view fields at the current row and fills them from that row's item.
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
import com.meldatra.vcoin.bean.SearchResultBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseListAdapter<SearchResultBean.ListBean> {

    private List<SearchResultBean.ListBean> list;
    private Context mContext;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_x)
    TextView tvPriceX;

    public SearchResultAdapter(Context context) {
        super();
        this.mContext = context;
        list = new ArrayList<>();
    }

    @Override
    protected List<SearchResultBean.ListBean> setDataList() {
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
    protected void bindData(int type, int position, BgViewHolder holder, List<SearchResultBean.ListBean> list) {
        // Points the annotated fields at this row's views. They keep referring to the last bound
        // row, so every read below works on this row only because it follows this call.
        ButterKnife.bind(this, holder.itemView);
        SearchResultBean.ListBean model = list.get(position);

        // The image's tag holds the URL last loaded into it, so a recycled view that already shows
        // the same URL skips the reload. A missing tag becomes the text "null" through
        // String.valueOf.
        String urlhttp = String.valueOf(image.getTag(R.id.imageloader_url));
        if (!TextUtils.isEmpty(model.getPic())) {
            if (!urlhttp.equals(String.valueOf(model.getPic()))) {
                image.setTag(R.id.imageloader_url, model.getPic());
                GlideManager.loadUrlLeft(model.getPic(), image, R.drawable.image_default2, R.drawable.image_default2,6);
            }
        }

        tvTitle.setText(model.getName());
        tvDesc.setText(model.getSubTitle());
        // A pay type of "0", or an empty one, picks the rmb unit string. Any other value picks the
        // hht unit string.
        String unit;
        if (!TextUtils.isEmpty(model.getPayType())) {
            if (model.getPayType().equals("0")) {
                unit = mContext.getString(R.string.rmb);
            } else {
                unit = mContext.getString(R.string.hht);
            }
        } else {
            unit = mContext.getString(R.string.rmb);
        }
        tvUnit.setText(unit);
        tvPrice.setText(model.getPrice());

        // Only openAnchor "1" shows the original price, prefixed with the unit and struck through.
        // setFlags replaces all the paint's flags, so anti-aliasing is set again alongside the
        // strike. Any other value, or an empty one, hides the view so a recycled row drops its old
        // price.
        if (!TextUtils.isEmpty(model.getOpenAnchor())) {
            if (model.getOpenAnchor().equals("1")) {
                tvPriceX.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPriceX.setText(unit + model.getOriginalPrice());
                tvPriceX.setVisibility(View.VISIBLE);
            } else {
                tvPriceX.setVisibility(View.GONE);
            }
        } else {
            tvPriceX.setVisibility(View.GONE);
        }
    }

    public void setListAll(List<SearchResultBean.ListBean> beans) {
        list.clear();
        list.addAll(beans);
        notifyDataSetChanged();
    }

    public void setListAdd(List<SearchResultBean.ListBean> beans) {
        // The old size, read before adding, is the insert position. With 10 rows and 5 new beans,
        // positions 10 to 14 are reported as inserted.
        int startPosition = list.size();
        list.addAll(beans);
        notifyItemRangeInserted(startPosition, beans.size());
    }

    public SearchResultBean.ListBean getModel(int position) {
        return list.get(position);
    }
}
