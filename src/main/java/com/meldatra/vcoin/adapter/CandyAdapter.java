/*
 * Renders a ranking list of Candybean entries, each row showing a phone value and the growth
 * number, with the rank column depending on position. Row 0 shows a ranking string built from the
 * bean's own ranking in a highlight colour, rows 1 to 3 show the images candy_1 to candy_3, and
 * later rows show their position as text.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.Candybean;

import java.util.List;

public class CandyAdapter extends BaseListAdapter<Candybean> {
    private Context mContext;
    private List<Candybean> list;
    @BindView(R.id.tv_Ranking)
    TextView tvRanking;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    public CandyAdapter(List<Candybean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }
    @Override
    protected List<Candybean> setDataList() {
        return list;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<Candybean> list) {
        ButterKnife.bind(this, holder.itemView);
        Candybean bean = list.get(position);
        // Every branch sets the colours of all three texts and the visibility of both the rank
        // text and the image, because row views are reused and would otherwise keep what an
        // earlier position set.
        switch (position) {
            case 0:
                // Each X in the ranking string is replaced with getMyRanking; e.g. a ranking of 12
                // turns each X into 12.
                tvRanking.setText(mContext.getString(R.string.ranking).replace("X",""+bean.getMyRanking()));
                tvRanking.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                tvRanking.setTextColor(mContext.getColor(R.color.color_FA5032));
                tvPhone.setTextColor(mContext.getColor(R.color.color_FA5032));
                tvIntegral.setTextColor(mContext.getColor(R.color.color_FA5032));
                break;
            case 1:
                tvRanking.setTextColor(mContext.getColor(R.color.text_color_333));
                tvPhone.setTextColor(mContext.getColor(R.color.text_color_333));
                tvIntegral.setTextColor(mContext.getColor(R.color.text_color_333));
                tvRanking.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.candy_1);
                break;
            case 2:
                tvRanking.setTextColor(mContext.getColor(R.color.text_color_333));
                tvPhone.setTextColor(mContext.getColor(R.color.text_color_333));
                tvIntegral.setTextColor(mContext.getColor(R.color.text_color_333));
                tvRanking.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.candy_2);
                break;
            case 3:
                tvRanking.setTextColor(mContext.getColor(R.color.text_color_333));
                tvPhone.setTextColor(mContext.getColor(R.color.text_color_333));
                tvIntegral.setTextColor(mContext.getColor(R.color.text_color_333));
                tvRanking.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.candy_3);
                break;
            default:
                tvRanking.setTextColor(mContext.getColor(R.color.text_color_333));
                tvPhone.setTextColor(mContext.getColor(R.color.text_color_333));
                tvIntegral.setTextColor(mContext.getColor(R.color.text_color_333));
                tvRanking.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                // Position is shown as is, so the row at position 4 reads 4; positions 1 to 3 are
                // the image rows.
                tvRanking.setText(String.valueOf(position));
                break;
        }
        tvPhone.setText(bean.getPhone());
        tvIntegral.setText(String.valueOf(bean.getGrowth()));
    }

    public void setList(List<Candybean> pl) {
        // list is the constructor's list itself, so clearing it also clears the caller's list; pl
        // must be a different list, since the same one would already be empty when addAll runs.
        list.clear();
        list.addAll(pl);
        notifyDataSetChanged();
    }


    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_candy};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }
}
