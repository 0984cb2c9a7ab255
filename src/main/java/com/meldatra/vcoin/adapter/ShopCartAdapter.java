/*
 * Shows cart rows for either the shop cart or a points cart. The typeMove string given at
 * construction picks between them, and only "cart" shows the rmb unit. Each bind points the
 * annotated fields at the row being bound and fills them from its item. It also installs click
 * handlers that never change data; they report the item, its position and an action code to the
 * listener. That listener must be set through setOnShopItemClickLinstener before any row is
 * tapped. Callers replace data with setData or clear it, and isEdit changes how delisted items
 * render.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.ShopcartBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseListAdapter<ShopcartBean.IntegrationBean> {

    private List<ShopcartBean.IntegrationBean> list;
    private Context mContext;

    @BindView(R.id.cb_select)
    ImageView cbSelect;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_title)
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
    @BindView(R.id.lin_number)
    LinearLayout lin_number;
    @BindView(R.id.tv_obtained)
    TextView tvObtained;

    /**
     * Receives every row action with one of these codes: 1 for a tap on the quantity field, 2 to
     * decrease, 3 to increase, 4 to select and 5 to deselect.
     */
    private onShopItemClickLinstener onShopItemClickLinstener;
    /**
     * Read only during bind, so a change shows once the rows are bound again.
     */
    public boolean isEdit = false;
    private String typeMove;

    public ShopCartAdapter(Context context, String typeMove) {
        super();
        list = new ArrayList<>();
        this.mContext = context;
        this.typeMove = typeMove;
    }

    @Override
    protected List<ShopcartBean.IntegrationBean> setDataList() {
        return list;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_shopcart};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int type, int position, BgViewHolder holder, List<ShopcartBean.IntegrationBean> list) {
        ButterKnife.bind(this, holder.itemView);

        ShopcartBean.IntegrationBean model = list.get(position);

        // 图片
        GlideManager.loadUrl(model.getIcon(), image, R.drawable.image_default2, R.drawable.image_default2);

        // 标签
        tvLabel.setText(model.getProductName());

        // 属性
        tvTitle.setText(mContext.getString(R.string.txt_guige) + model.getAttr());

        // 单价
        tvPrice.setText(model.getPrice());

        // The quantity is a numeric string. It is shown as it is here and parsed below for the
        // limits.
        etSkuQuantityInput.setText(model.getQuantity());

        // 区分商城 还是积分
        if (typeMove.equals("cart")) {
            tvUnit.setText(mContext.getString(R.string.rmb));
        } else {
            tvUnit.setText(mContext.getString(R.string.hht));
        }

        // 减少
        if (Integer.parseInt(model.getQuantity()) > 1) {
            // Reached when the quantity is above 1, so decreasing can never bring it below 1 from
            // this row.
            btnSkuQuantityMinus.setEnabled(true);
        } else {
            btnSkuQuantityMinus.setEnabled(false);
        }

        btnSkuQuantityMinus.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String quantity = model.getQuantity();
                if (TextUtils.isEmpty(quantity)) {
                    return;
                }
                if (Integer.parseInt(quantity) > 1) {
                    onShopItemClickLinstener.onItemClickLinstener(model, position, 2);
                }
            }
        });

        // 增加
        btnSkuQuantityPlus.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String quantity = model.getQuantity();
                if (TextUtils.isEmpty(quantity)) {
                    return;
                }
                // An increase is reported only while the quantity is below stock. With quantity 3
                // and stock 3 the tap does nothing.
                if (Integer.parseInt(quantity) < Integer.parseInt(model.getStock())) {
                    onShopItemClickLinstener.onItemClickLinstener(model, position, 3);
                }
            }
        });

        etSkuQuantityInput.setOnClickListener(v -> {
            onShopItemClickLinstener.onItemClickLinstener(model, position, 1);
        });

        // 选中未选中的框改变图片
        if (model.getClick()) {
            cbSelect.setImageResource(R.drawable.cb_select);
        } else {
            cbSelect.setImageResource(R.drawable.cb_default);
        }
        // Clickability is restored on each bind because a tap disables it below, and a recycled
        // view may carry the disabled state of a delisted row.
        cbSelect.setClickable(true);
        cbSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The box stays disabled until the next bind, which blocks a second toggle before
                // the listener's change appears. The current state picks code 5 to deselect or 4
                // to select.
                v.setClickable(false);
                if (model.getClick()) {
                    onShopItemClickLinstener.onItemClickLinstener(model, position, 5);
                } else {
                    onShopItemClickLinstener.onItemClickLinstener(model, position, 4);
                }
            }
        });

        //0为商品已下架
        if (model.getPublishStatus().equals("0")) {
            // A publish status of "0" marks a delisted item. This block runs after the checkbox
            // setup so it can override it: outside edit mode the item gets no checkbox image and
            // cannot be selected. In either mode the quantity controls are hidden and the delisted
            // label is shown.
            if (!isEdit) {
                cbSelect.setImageBitmap(null);
                cbSelect.setClickable(false);
            }
            tvObtained.setVisibility(View.VISIBLE);
            lin_number.setVisibility(View.GONE);
            tvObtained.setVisibility(View.VISIBLE);
        } else {
            tvObtained.setVisibility(View.GONE);
            lin_number.setVisibility(View.VISIBLE);
            tvObtained.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the live backing list, not a copy, so changes made through it need a notify call to
     * appear.
     */
    public List<ShopcartBean.IntegrationBean> getData() {
        return list;
    }

    public void setData(List<ShopcartBean.IntegrationBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnShopItemClickLinstener(ShopCartAdapter.onShopItemClickLinstener clickLinstener) {
        this.onShopItemClickLinstener = clickLinstener;
    }

    public interface onShopItemClickLinstener {
        void onItemClickLinstener(ShopcartBean.IntegrationBean model, int position, int type);
    }
}
