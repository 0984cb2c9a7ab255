/*
 * Shows cart items on a confirm screen and turns taps on the quantity controls into listener
 * callbacks instead of changing quantities itself. setData copies items into the adapter's own
 * list. bindData rebinds the shared view fields to each row, fills them, then sets click handlers.
 * Each handler reports the item, its position and an action code to the listener set through
 * setOnShopItemClickLinstener, which must be set before any tap.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.ShopcartBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class ConfirmShopCartAdapter extends BaseListAdapter<ShopcartBean.IntegrationBean> {

    /**
     * These fields are shared by every row: each bindData call rebinds them, so they refer to the
     * current row's views only during that call.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(com.base.baseutillib.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_sku_quantity_minus)
    TextView btnSkuQuantityMinus;
    @BindView(R.id.et_sku_quantity_input)
    TextView etSkuQuantityInput;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView btnSkuQuantityPlus;

    private Context mContext;
    private List<ShopcartBean.IntegrationBean> list = new ArrayList<>();
    private onShopItemClickLinstener onShopItemClickLinstener;
    /**
     * Picks the currency label: exactly "cart" shows the rmb string, any other value the hht
     * string; it must not be null because equals is called on it.
     */
    private String typeMove;

    public ConfirmShopCartAdapter(Context context, String typeMoves) {
        this.mContext = context;
        this.typeMove = typeMoves;
    }

    @Override
    protected List<ShopcartBean.IntegrationBean> setDataList() {
        return list;
    }


    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_confirm_shopcart};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int itemViewType, int position, BgViewHolder holder, List<ShopcartBean.IntegrationBean> contents) {
        // Rebinding here makes the shared fields point at this holder's views; the click lambdas
        // below capture model and position, so they stay tied to this row.
        ButterKnife.bind(this, holder.itemView);
        ShopcartBean.IntegrationBean model = contents.get(position);

        //        图片
        GlideManager.loadUrl(model.getIcon(), image, R.drawable.image_default2, R.drawable.image_default2,4);
        tvLabel.setText(model.getProductName());
        tvTitle.setText(mContext.getString(R.string.txt_guige)+model.getAttr());
        tvPrice.setText(model.getPrice());
        etSkuQuantityInput.setText(model.getQuantity());
        if (typeMove.equals("cart")) {
            tvUnit.setText(mContext.getString(R.string.rmb));
        } else {
            tvUnit.setText(mContext.getString(R.string.hht));
        }

        btnSkuQuantityMinus.setOnClickListener(v -> {
            String s = model.getQuantity();
            if (TextUtils.isEmpty(s)) return;
            int num = Integer.parseInt(s);
            // The minus tap sends code 2 only while the quantity is above 1, so a quantity of 1
            // sends nothing; an empty quantity string returns before parsing.
            if (num > 1) {
                onShopItemClickLinstener.onItemClickLinstener(model, position, 2);
            }
        });
        btnSkuQuantityPlus.setOnClickListener(v -> {
            String s = model.getQuantity();
            if (TextUtils.isEmpty(s)) return;
            int num = Integer.parseInt(s);
            int stock = Integer.parseInt(model.getStock());
            // The plus tap sends code 3 only while quantity is below stock: quantity 4 with stock
            // 5 sends it, 5 with stock 5 does not.
            if (num < stock) {
                onShopItemClickLinstener.onItemClickLinstener(model, position, 3);
            }
        });
        // Tapping the quantity itself sends code 1 with no bounds check.
        etSkuQuantityInput.setOnClickListener(v -> onShopItemClickLinstener.onItemClickLinstener(model, position, 1));
    }

    /**
     * Returns the adapter's own list, so callers that change it must refresh the adapter
     * themselves.
     */
    public List<ShopcartBean.IntegrationBean> getData() {
        return list;
    }

    /**
     * Copies the given items, so later changes to the caller's list are not seen; a null argument
     * throws from addAll.
     */
    public void setData(List<ShopcartBean.IntegrationBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnShopItemClickLinstener(ConfirmShopCartAdapter.onShopItemClickLinstener linstener) {
        this.onShopItemClickLinstener = linstener;
    }

    public interface onShopItemClickLinstener {
        /**
         * The third argument is the action code: 1 for a tap on the quantity, 2 from the minus
         * control, 3 from the plus control.
         */
        void onItemClickLinstener(ShopcartBean.IntegrationBean data, int pos, int commodityNum);
    }
}
