/*
 * Lists collected products with image, title, subtitle, a normal and a VIP price, and a cancel
 * button per row. The adapter owns its list, replaced by setListAll or extended by setListAdd.
 * Tapping cancel opens a confirm dialog; only its OK button passes the product id and row position
 * to the OnAdapterItemViewClickLinstener, which must be set before then.
 */
package com.meldatra.vcoin.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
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
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseListAdapter<HotProductListBean> {
    private List<HotProductListBean> list;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.lin_vip)
    LinearLayout lin_vip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_unit_vip)
    TextView tv_unit_vip;
    @BindView(R.id.tv_price_vip)
    TextView tv_price_vip;

    private Context mContext;

    OnAdapterItemViewClickLinstener onAdapterItemViewClickLinstener;

    public CollectionAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    @Override
    protected List<HotProductListBean> setDataList() {
        return list;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<HotProductListBean> list) {
        ButterKnife.bind(this, holder.itemView);

        HotProductListBean bean = list.get(position);

        GlideManager.loadUrlLeft(bean.getPic(), image, R.drawable.image_default2, R.drawable.image_default2, 6);

        tvTitle.setText(bean.getName());
        tvDesc.setText(bean.getSubTitle());

        String str;
        // A pay type of "0" picks the rmb string and any other value, null included, picks hht;
        // both unit labels get the same text.
        if ("0".equals(bean.getPayType())) {
            str = mContext.getString(R.string.rmb);
        } else {
            str = mContext.getString(R.string.hht);
        }
        tvUnit.setText(str);
        tv_unit_vip.setText(str);
        tvPrice.setText(bean.getPrice());
        tv_price_vip.setText(bean.getVipPrice());
        //        true显示  false 隐藏
        if (bean.getVipproduct()){
            lin_vip.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the VIP block's space, so the row layout does not
            // shift between products with and without it.
            lin_vip.setVisibility(View.INVISIBLE);
        }

        tvCancel.setOnClickListener(v -> {
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
            // The dialog is shown before setContentView so the custom layout replaces the content
            // AlertDialog installs when first shown, instead of being replaced by it.
            dialog.show();
            View dialogWindow = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
            dialog.setContentView(dialogWindow);

            //获取对话框当前的参数值
            ViewGroup.LayoutParams params = dialogWindow.getLayoutParams();
            //宽度按屏幕大小的百分比设置
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
            // E.g. a screen 1080 pixels wide gives 1080 × 0.7 = 756 pixels once the cast drops any
            // fraction.
            dialogWindow.setLayoutParams(params);

            TextView tvPrompt = dialogWindow.findViewById(R.id.tv_confirm_dialog_prompt);
            // This local tvCancel is the dialog's cancel button and hides the row field of the
            // same name inside the lambda.
            TextView tvCancel = dialogWindow.findViewById(R.id.tv_confirm_dialog_cancel);
            TextView tvOk = dialogWindow.findViewById(R.id.tv_confirm_dialog_ok);

            tvPrompt.setText(mContext.getString(R.string.collec_msg1));
            tvCancel.setText(mContext.getString(R.string.cancel));

            tvCancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    dialog.dismiss();
                }
            });
            tvOk.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // bean and position are the ones captured when the row was bound, and the
                    // listener is called before the dialog closes.
                    onAdapterItemViewClickLinstener.OnItemViewClick(bean.getId(),position);
                    dialog.dismiss();
                }
            });
        });
    }

    public void setListAll(List<HotProductListBean> date) {
        list.clear();
        list.addAll(date);
        notifyDataSetChanged();
    }

    public void setListAdd(List<HotProductListBean> date) {
        // Appends without clearing, so calling it twice with the same items lists them twice.
        list.addAll(date);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<HotProductListBean> getList() {
        return list;
    }

    public HotProductListBean getModel(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
        return list.get(position);
    }

    public void setOnAdapterItemViewClickLinstener(OnAdapterItemViewClickLinstener onAdapterItemViewClickLinstener) {
        this.onAdapterItemViewClickLinstener = onAdapterItemViewClickLinstener;
    }

    public interface OnAdapterItemViewClickLinstener {
        void OnItemViewClick(int id, int position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_collection};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }
}
