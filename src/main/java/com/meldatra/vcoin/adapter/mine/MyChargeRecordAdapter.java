/*
 * Fills one recharge record row per item, showing the order number, the creation time string, the
 * amount rounded to two places, and a status label. The status label comes from one of two
 * status-to-text mappings, chosen by the source flag. setData and addDatas change the caller's
 * list in place and then redraw everything. As in the sibling adapters, the view fields are
 * rebound to each row before being written.
 */
package com.meldatra.vcoin.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.utils.BigDecimalUtil;

import java.util.List;

public class MyChargeRecordAdapter extends BaseListAdapter<RechargeBean> {

    @BindView(R.id.tv_order_num_tag)
    TextView tvOrderNumTag;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_order_status_tag)
    TextView tvOrderStatusTag;
    @BindView(R.id.tv_amout)
    TextView tvAmout;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    /**
     * The constructor's list, used directly, so edits made through this adapter are visible to the
     * caller.
     */
    private List<RechargeBean> mDataList;
    private Context mContext;

    // selects which status text mapping is used
    private Boolean source =  false;

    public MyChargeRecordAdapter(Context mContext, List<RechargeBean> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }


    @Override
    protected List<RechargeBean> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int i, BgViewHolder bgViewHolder, List<RechargeBean> datas) {
        // Must come first; it makes the view fields refer to this row's views.
        ButterKnife.bind(this, bgViewHolder.itemView);
        RechargeBean model = datas.get(i);
        tvOrderNum.setText(model.getRechargeOrderNo());
        tvDateTime.setText(model.getCreateTimeStr());//订单时间
        // Example: an amount of 12.345 becomes the rmb string followed by BigDecimalUtil.round's
        // result at two places.
        tvAmout.setText(mContext.getString(R.string.rmb)+BigDecimalUtil.round(model.getAmount(),2));

        if(source==false){
            // Statuses 1 to 4 map to order_status1 to order_status4. Any other status leaves
            // tvOrderStatusTag unchanged.
            switch (model.getStatus()) {
                case 1:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status1));
                    break;
                case 2:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status2));
                    break;
                case 3:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status3));
                    break;
                case 4:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status4));
                    break;
            }
        }else{
            // Statuses 1, 2 and 3 map to order_status1, order_status3 and order_status5. Any other
            // status leaves the text unchanged.
            switch (model.getStatus()) {
                case 1:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status1));
                    break;
                case 2:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status3));
                    break;
                case 3:
                    tvOrderStatusTag.setText(mContext.getString(R.string.order_status5));
                    break;
            }

        }

    }

    /**
     * Clears the held list, which is the caller's, and copies the new items in.
     */
    public void setData(List<RechargeBean> mDataList) {
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the existing rows.
     */
    public void addDatas(List<RechargeBean> mTempList) {
        this.mDataList.addAll(mTempList);
        notifyDataSetChanged();
    }

    public RechargeBean getModle(int position) {
        return this.mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.charge_record_item};
    }


    @Override
    public int setItemViewType(int i) {
        return 0;
    }

    /**
     * Only affects rows bound after the call, since no redraw is requested here.
     */
    public void setSource(Boolean source) {
        this.source = source;
    }
}
