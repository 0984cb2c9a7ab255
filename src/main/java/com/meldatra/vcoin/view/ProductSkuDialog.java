/*
 * Fills a bottom-anchored dialog from a ProductDescBean. setData gathers the attribute keys and
 * their values from all SKUs, builds a row of SkuItemView chips per key, then runs refresh.
 * mSelected holds one chosen value, or null, per key in key order. Each chip click toggles one
 * entry and calls refresh, which finds the SKU whose attributes all equal the selection, recolours
 * the chips, and updates the picture, price, stock, prompt and quantity. maxNumber caps the
 * quantity, and confirm checks the SKU and quantity before the Callback.
 */
package com.meldatra.vcoin.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.PmsSkuStocksBean;
import com.meldatra.vcoin.bean.ProductDescBean;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.widget.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet for picking a SKU of a product: one row of values per attribute key of its SKUs,
 * then the quantity. Once every key has a value, the matching SKU's picture, price and stock show
 * and the SKU is posted on EventBus (ProductDetailsAct.onSelectSkuPrice). The two buttons hand the
 * SKU and quantity to the Callback with the action "cart" (add to cart) or "buy" (buy now). For a
 * flash-sale product the price is the flash price and the quantity is capped by its limit too.
 */
public class ProductSkuDialog extends Dialog {
    public static final String ACTION_CART = "cart";
    public static final String ACTION_BUY = "buy";
    /**
     * Maps each attribute key to its distinct values. LinkedHashMap keeps keys and values in
     * first-seen order, which fixes the row order and the mSelected indexes.
     */
    private final Map<String, List<String>> mValues = new LinkedHashMap<>();
    /**
     * Chips per key, at the same index as mSelected and the key list, so refresh can restyle them.
     */
    private final List<List<SkuItemView>> mChips = new ArrayList<>();
    private String[] mSelected = new String[0];
    private ProductDescBean mBean;
    private boolean mIsSpike;
    private Callback mCallback;
    private PmsSkuStocksBean mSku;
    /**
     * Kept across setData calls; refresh clamps it to the current cap.
     */
    private int mNumber = 1;
    private final ImageView ivPic;
    private final TextView tvPrice;
    private final TextView tvStock;
    private final TextView tvSelected;
    private final TextView tvNumber;
    private final LinearLayout linAttrs;

    public ProductSkuDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.product_sku_dialog);
        ivPic = findViewById(R.id.iv_sku_pic);
        tvPrice = findViewById(R.id.tv_sku_price);
        tvStock = findViewById(R.id.tv_sku_stock);
        tvSelected = findViewById(R.id.tv_sku_selected);
        tvNumber = findViewById(R.id.tv_sku_number);
        linAttrs = findViewById(R.id.lin_sku_attrs);
        findViewById(R.id.tv_sku_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sku_minus).setOnClickListener(v -> {
            // The quantity never goes below 1; at 1 the minus button only shows a toast.
            if (mNumber <= 1) {
                ToastUtil.showShortToast(getContext().getString(R.string.quantity_msg));
            } else {
                mNumber--;
                tvNumber.setText(String.valueOf(mNumber));
            }
        });
        findViewById(R.id.tv_sku_add).setOnClickListener(v -> {
            // Checked against the current SKU's stock and flash limit on each tap, so choosing a
            // SKU with less stock lowers the cap.
            if (mNumber >= maxNumber()) {
                ToastUtil.showShortToast(getContext().getString(R.string.proToaMsg1));
            } else {
                mNumber++;
                tvNumber.setText(String.valueOf(mNumber));
            }
        });
        findViewById(R.id.tv_sku_cart).setOnClickListener(v -> confirm(ACTION_CART));
        findViewById(R.id.tv_sku_buy).setOnClickListener(v -> confirm(ACTION_BUY));
        // A transparent background, no decor padding, bottom gravity and full width make the sheet
        // sit edge to edge at the bottom of the screen.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setData(ProductDescBean bean, boolean isSpike, Callback callback) {
        mBean = bean;
        mIsSpike = isSpike;
        mCallback = callback;
        // For example, SKUs (Red, S), (Red, M) and (Blue, S) give two keys, with values [Red,
        // Blue] and [S, M].
        mValues.clear();
        for (PmsSkuStocksBean sku : bean.getSkuStockList()) {
            for (PmsSkuStocksBean.Attribute attribute : sku.getAttributes()) {
                List<String> values = mValues.get(attribute.getKey());
                if (values == null) {
                    mValues.put(attribute.getKey(), values = new ArrayList<>());
                }
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        List<String> keys = new ArrayList<>(mValues.keySet());
        mSelected = new String[keys.size()];
        // With a single SKU, its values are chosen up front, so refresh finds it at once.
        if (bean.getSkuStockList().size() == 1) {
            for (PmsSkuStocksBean.Attribute attribute : bean.getSkuStockList().get(0).getAttributes()) {
                mSelected[keys.indexOf(attribute.getKey())] = attribute.getValue();
            }
        }
        linAttrs.removeAllViews();
        mChips.clear();
        // 10 dp in pixels, e.g. 30 px at density 3. The same gap spaces chips and rows and pads
        // the key names, and gap * 3 sets the chip height.
        int gap = Math.round(10 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < keys.size(); i++) {
            TextView name = new TextView(getContext());
            name.setText(keys.get(i));
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(0, gap, 0, gap);
            linAttrs.addView(name);
            FlowLayout flow = new FlowLayout(getContext());
            flow.setChildSpacing(gap);
            flow.setRowSpacing(gap);
            List<SkuItemView> chips = new ArrayList<>();
            for (String value : mValues.get(keys.get(i))) {
                SkuItemView chip = new SkuItemView(getContext());
                chip.setText(value);
                // Copied to a final local for the lambda. Clicking the chosen value again clears
                // that key to null.
                final int key = i;
                chip.setOnClickListener(v -> {
                    mSelected[key] = value.equals(mSelected[key]) ? null : value;
                    refresh();
                });
                flow.addView(chip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, gap * 3));
                chips.add(chip);
            }
            mChips.add(chips);
            linAttrs.addView(flow);
        }
        refresh();
    }

    private void refresh() {
        List<String> keys = new ArrayList<>(mValues.keySet());
        // Reset on every pass, so clearing a value drops the SKU, and the picture, price and stock
        // fall back to the product's.
        mSku = null;
        for (PmsSkuStocksBean sku : mBean.getSkuStockList()) {
            boolean match = true;
            for (PmsSkuStocksBean.Attribute attribute : sku.getAttributes()) {
                // A null selection never equals a value, so any unchosen key fails the match.
                match &= attribute.getValue().equals(mSelected[keys.indexOf(attribute.getKey())]);
            }
            // The size check rejects a SKU that has fewer attributes than there are keys, since
            // its own attributes alone could all match.
            if (match && sku.getAttributes().size() == keys.size()) {
                mSku = sku;
                break;
            }
        }
        StringBuilder chosen = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (mSelected[i] != null) {
                chosen.append(mSelected[i]).append(' ');
            } else {
                missing.append(keys.get(i)).append(' ');
            }
            for (SkuItemView chip : mChips.get(i)) {
                boolean on = chip.getText().toString().equals(mSelected[i]);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(100);
                bg.setColor(Color.parseColor(on ? "#FFF0EE" : "#F5F5F5"));
                bg.setStroke(1, Color.parseColor(on ? "#FA3232" : "#F5F5F5"));
                chip.setBackground(bg);
                chip.setTextColor(Color.parseColor(on ? "#FA3232" : "#333333"));
            }
        }
        Context context = getContext();
        GlideManager.loadUrl(mSku != null && !TextUtils.isEmpty(mSku.getPic()) ? mSku.getPic() : mBean.getPic(), ivPic,
                R.drawable.image_default2, R.drawable.image_default2);
        // A payType of "1" picks the R.string.hht unit; any other value picks R.string.rmb.
        String unit = context.getString("1".equals(mBean.getPayType()) ? R.string.hht : R.string.rmb);
        // A flash sale shows the flash price whether or not a SKU is chosen.
        tvPrice.setText(unit + (mIsSpike ? mBean.getFlashPromotion().getFlashPromotionPrice()
                : mSku != null ? mSku.getPrice() : mBean.getPrice()));
        tvStock.setText(context.getString(R.string.txt_in_stock) + (mSku != null ? mSku.getStock() : mBean.getStock()));
        // While any key is unchosen, this lists the missing key names after a fixed prefix;
        // confirm shows this same text as its toast.
        tvSelected.setText(missing.length() > 0 ? "请选择 " + missing : context.getString(R.string.txt_select_sku) + chosen);
        // Clamps the quantity to [1, max]. When stock is 0 or unreadable, max is 0 and the
        // quantity still stays 1.
        mNumber = Math.max(1, Math.min(mNumber, maxNumber()));
        tvNumber.setText(String.valueOf(mNumber));
        if (mSku != null) {
            // Posted on every refresh that ends with a SKU, including clicks that keep the same
            // one.
            EventBus.getDefault().post(mSku);
        }
    }

    /** Stock of the chosen SKU (of the product while none is chosen), for a flash sale also its limit. */
    private int maxNumber() {
        int max = toInt(mSku != null ? mSku.getStock() : mBean.getStock());
        // A limit of 0, or one that cannot be read, means no limit: stock 50 with limit 3 gives 3,
        // and with limit 0 gives 50.
        int limit = mIsSpike ? toInt(mBean.getFlashPromotion().getFlashPromotionLimit()) : 0;
        return limit > 0 ? Math.min(max, limit) : max;
    }

    private static int toInt(String number) {
        try {
            // Null input throws a NullPointerException, and non-numbers or values beyond int range
            // throw NumberFormatException. Both are RuntimeExceptions, so they give 0.
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void confirm(String action) {
        if (mSku == null) {
            ToastUtil.showShortToast(tvSelected.getText().toString());
        } else if (mNumber > maxNumber()) {
            ToastUtil.showShortToast(getContext().getString(R.string.proToaMsg1));
        } else if (mCallback != null) {
            mCallback.onSelected(mSku, mNumber, action);
        }
    }

    public interface Callback {
        void onSelected(PmsSkuStocksBean sku, int skuNumber, String action);
    }
}
