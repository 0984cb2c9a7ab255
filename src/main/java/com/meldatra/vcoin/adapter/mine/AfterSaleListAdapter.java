/*
 * Fills one after-sale list row per item of a caller-supplied list. Each row shows the order
 * number and status, the product image, the price with its label, the name, the spec and the
 * quantity, plus an icon and label chosen by the after-sale type and a VIP marker on the price.
 * The view fields are shared by every row: each bindData call first points them at the current
 * row's views and then writes to them, so that bind must come before any field use. A single
 * layout and view type 0 serve every row.
 */
package com.meldatra.vcoin.adapter.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.net.order.response.AfterSaleFindPageBean;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.utils.StringUtils;

import java.util.List;

public class AfterSaleListAdapter extends BaseListAdapter<AfterSaleFindPageBean.BussDataBean> {
    @BindView(com.base.baseutillib.R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRmb)
    TextView tvRmb;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvEchangeGoods)
    TextView tvEchangeGoods;
    /**
     * Held as given, not copied, and handed to the base adapter by setDataList.
     */
    private List<AfterSaleFindPageBean.BussDataBean> mDataList;
    private Context context;


    public AfterSaleListAdapter(Context context, List<AfterSaleFindPageBean.BussDataBean> mDataList) {
        this.mDataList = mDataList;
        this.context = context;
    }

    @Override
    protected List<AfterSaleFindPageBean.BussDataBean> setDataList() {
        return mDataList;
    }

    /**
     * Every row gets type 0, which indexes the only entry returned by setItemLayouts.
     */
    @Override
    public int setItemViewType(int viewTpe) {
        return 0;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.after_sale_list_item};
    }


    @Override
    protected void bindData(int viewType, int i, BgViewHolder bgViewHolder, List<AfterSaleFindPageBean.BussDataBean> datas) {
        // Rebinds the shared view fields to this row's views; without it the writes below would
        // land on whichever row was bound last.
        ButterKnife.bind(AfterSaleListAdapter.this, bgViewHolder.itemView);
        AfterSaleFindPageBean.BussDataBean model = datas.get(i);
        tv_order_no.setText(context.getString(R.string.order_num_tag) + model.getOrderSn());
        if (!TextUtils.isEmpty(model.getStatus() + ""))
            tv_status.setText(StringUtils.getOrderAfterSaleStatus(model.getStatus() + "", context));
        if (!TextUtils.isEmpty(model.getProductPic()))
            GlideManager.loadUrl(model.getProductPic(), ivImage, R.drawable.image_default2, R.drawable.image_default2);
        else
            ivImage.setImageResource(R.drawable.image_default2);
        String integration=model.getIntegration();
        // An empty integration shows the product price, prefixed by the rmb string, in tvPrice and
        // blanks tvRmb.
        if(TextUtils.isEmpty(integration)){
            tvRmb.setText("");
            tvPrice.setText(context.getString(R.string.rmb) + model.getProductPrice());
        }else {
            // A positive count such as "120" puts the hht label in tvRmb and "120" in tvPrice; "0"
            // or a negative count shows the rmb label and the product price instead.
            // Integer.parseInt here expects a decimal integer string.
            if(Integer.parseInt(integration)>0){
                tvRmb.setText(context.getString(R.string.hht));
                tvPrice.setText(integration);
            }else {
                tvRmb.setText(context.getString(R.string.rmb));
                tvPrice.setText(model.getProductPrice()+"");
            }
        }
        tvGoodsName.setText(model.getProductname());
        tvGoodsType.setText(context.getString(R.string.txt_guige) + model.getSp1());
        // Types "1", "2" and "3" each pick their own icon and label; any other type leaves iv_type
        // and tvEchangeGoods as they were.
        String type = model.getType();
        if ("1".equals(type)) {
            iv_type.setImageResource(R.drawable.after_sale2);
            tvEchangeGoods.setText(R.string.refund_only);
        } else if ("2".equals(type)) {
            iv_type.setImageResource(R.drawable.after_sale3);
            tvEchangeGoods.setText(R.string.refund_only3);
        } else if ("3".equals(type)) {
            iv_type.setImageResource(R.drawable.after_sale1);
            tvEchangeGoods.setText(R.string.exchange_goods);
        }
        tvNum.setText("x" + model.getQuantity());
        Drawable drawable = context.getResources().getDrawable(R.drawable.vip_mine_icon);
        // When getIsVipProduct is 1 the VIP icon sits at the right end of tvPrice; otherwise every
        // compound drawable on tvPrice is cleared.
        tvPrice.setCompoundDrawablePadding(4);
        if (model.getIsVipProduct() == 1) {
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


    }
}
