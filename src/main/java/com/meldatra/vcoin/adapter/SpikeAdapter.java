/*
 * Fills each row of a flash-sale product list from a SpikesBean: image, title, subtitle, currency
 * label, an optional struck-through price and a status badge picked by the item's flash-promotion
 * status. The adapter keeps its own list, which setDataAll replaces and setDataAdd extends, and
 * the base adapter reads it through setDataList. Each bindData call binds the view fields to the
 * row, resets all status state, then applies one status case, so a recycled row does not keep
 * another item's look. Only the "NOTITY_ME" status makes the badge clickable, and that click goes
 * to the listener set through setOnAdapterIemClickListener.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.SpikesBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class SpikeAdapter extends BaseListAdapter<SpikesBean> {
    /**
     * These fields point at the views of whichever row was bound last, because bindData rebinds
     * them on every call.
     */
    @BindView(R.id.tv_over_num)
    TextView tvOverNum;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_spike_txt)
    TextView tvSpikeTxt;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price_x)
    TextView tvPriceX;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rela_over_num)
    FrameLayout rela_over_num;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rela_sold_out)
    RelativeLayout rela_sold_out;


    /**
     * Callers' items are copied into this list, so later changes to a list passed in do not show
     * until the next setDataAll or setDataAdd.
     */
    private List<SpikesBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Captured from the first badge ever bound, before any case has changed it, so each later bind
     * can undo the orange color set for NOTITY_EXIT.
     */
    private ColorStateList statusTextColors;

    public SpikeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected List<SpikesBean> setDataList() {
        return list;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_spike};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<SpikesBean> list) {
        ButterKnife.bind(this, holder.itemView);
        SpikesBean model = list.get(position);
        GlideManager.loadUrlLeft(model.getPic(), image
                , R.drawable.image_default2, R.drawable.image_default2, 6);
        tvTitle.setText(model.getName());
        tvDesc.setText(model.getSubTitle());
        // Only a pay type of exactly "1" gets the hht label; null or any other value falls back to
        // rmb, since the constant sits on the left of equals.
        if ("1".equals(model.getPayType()))
            tvUnit.setText(mContext.getString(R.string.hht));
        else
            tvUnit.setText(mContext.getString(R.string.rmb));

        //显示秒杀价格
        rela_sold_out.setVisibility(View.GONE);
        // The struck-through price shows only when openAnchor is "1"; empty, null or other values
        // hide it, so a recycled row keeps no stale price.
        if (!TextUtils.isEmpty(model.getOpenAnchor())) { //是否秒杀中，有原价
            if (model.getOpenAnchor().equals("1")) {
                tvPriceX.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPriceX.setText(model.getPromotionPrice());//当前商品原价
                tvPriceX.setVisibility(View.VISIBLE);
            } else {
                tvPriceX.setVisibility(View.GONE);
            }
        } else {
            tvPriceX.setVisibility(View.GONE);
        }

        // Stays empty when there is no flash-promotion data, so no case below matches and the row
        // keeps the reset look.
        String productFlashPromotionTypeStatus = "";
        // A recycled row may still carry a listener, drawable, color or background from another
        // status, and each case sets only what it needs.
        tvStatus.setOnClickListener(null);
        rela_over_num.setVisibility(View.GONE);
        tvPrice.setText("");
        if (statusTextColors == null) statusTextColors = tvStatus.getTextColors();
        tvStatus.setTextColor(statusTextColors);
        tvStatus.setCompoundDrawables(null, null, null, null);
        tvStatus.setText("");
        tvStatus.setBackground(null);

        //获取商品当前秒杀状态和状态码
        if (model.getFlashPromotion() != null) {
            tvPrice.setText(model.getFlashPromotion().getFlashPromotionPrice());//当前商品第三方售价
            productFlashPromotionTypeStatus = model.getFlashPromotion().getProductFlashPromotionTypeStatus();
        }
        //根据库存的数量显示商品剩余件数，并控制进度条显示状态
        switch (productFlashPromotionTypeStatus) {
            case "AT_ONCE":
                rela_over_num.setVisibility(View.VISIBLE);
                tvStatus.setText(mContext.getString(R.string.txt_spike_status2));
                tvStatus.setBackground(mContext.getDrawable(R.drawable.shape_bg_f4));
                // replace swaps every "X" in the template for the remaining count.
                tvOverNum.setText(mContext.getString(R.string.txt_over_num).replace("X", model.getFlashPromotion().getFlashPromotionBlanceCount()));
                // parseDouble throws on a null or non-numeric value, so AT_ONCE needs both counts
                // filled.
                double count_all = Double.parseDouble(model.getFlashPromotion().getFlashPromotionCount());
                double count = Double.parseDouble(model.getFlashPromotion().getFlashPromotionBlanceCount());
                int height = rela_over_num.getLayoutParams().height;//高度不变
                // Bar width is the container's layout width times the sold fraction: width 200,
                // total 100, 25 left gives 200 × (1 − 0.25) = 150.
                int width = (int) (rela_over_num.getLayoutParams().width * (1 - count / count_all));
                // Widths from 1 to 39 are raised to 40: width 200, total 100, 90 left gives 20,
                // drawn as 40; nothing sold stays 0.
                width = width > 0 && width < 40 ? 40 : width;
                FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(width, height);
                viewBg.setLayoutParams(linearParams);
                viewBg.setBackground(mContext.getDrawable(R.drawable.shape_bg_tran_f4));
                break;
            case "SOLD_OUT":
                rela_sold_out.setVisibility(View.VISIBLE);
                rela_over_num.setVisibility(View.GONE);
                tvStatus.setText(mContext.getString(R.string.txt_spike_status4));
                tvStatus.setBackground(mContext.getDrawable(R.drawable.shape_bg_b4));
                break;
            case "NOTITY_EXIT":
                rela_over_num.setVisibility(View.GONE);
                tvStatus.setText(mContext.getString(R.string.txt_spike_status5));
                tvStatus.setBackground(mContext.getDrawable(R.drawable.shape_frame_f87314));

                // Only this case changes the text color; the reset restores it on the next bind.
                tvStatus.setTextColor(mContext.getColor(R.color.color_F87313));
                Drawable drawable5 = mContext.getResources().getDrawable(R.drawable.spike_ytx);
                drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());//必须设置图片大小，否则不显示
                tvStatus.setCompoundDrawables(drawable5, null, null, null);

                break;
            case "NOTITY_ME":
                rela_over_num.setVisibility(View.GONE);
                tvStatus.setText(mContext.getString(R.string.txt_spike_status1));
                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.spike_tx);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());//必须设置图片大小，否则不显示
                tvStatus.setCompoundDrawables(drawable1, null, null, null);
                tvStatus.setBackground(mContext.getDrawable(R.drawable.shape_bg_f8));
                // The listener gets the position captured at bind time and must be set before a
                // click, since a null listener throws here.
                tvStatus.setOnClickListener(v -> onAdapterIemClickListener.onItemCkickListener(position));
                break;
            case "EHD":
                rela_over_num.setVisibility(View.GONE);
                tvStatus.setText(mContext.getString(R.string.txt_spike_status3));
                tvStatus.setBackground(mContext.getDrawable(R.drawable.shape_bg_b4));
                break;
        }
    }

    /**
     * Replaces all items and redraws the whole list; a null argument throws from addAll.
     */
    public void setDataAll(List<SpikesBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends items; the full-list notify rebinds every visible row, not just the new ones.
     */
    public void setDataAdd(List<SpikesBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public SpikesBean getModel(int position) {
        return list.get(position);
    }

    private onAdapterIemClickListener onAdapterIemClickListener;

    public void setOnAdapterIemClickListener(SpikeAdapter.onAdapterIemClickListener onAdapterIemClickListener) {
        this.onAdapterIemClickListener = onAdapterIemClickListener;
    }

    /**
     * Callback for the reminder badge; index is the row position from the last bind.
     */
    public interface onAdapterIemClickListener {
        void onItemCkickListener(int index);
    }

}
