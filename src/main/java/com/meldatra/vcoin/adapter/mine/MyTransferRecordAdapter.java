/*
 * Shows transfer records in a single row layout, and the constructor's type decides how each row
 * is laid out. On each bind, ButterKnife points this adapter's TextView fields at the current
 * row's views. The row's order id, coin type and formatted date are then written, followed by two
 * amounts, two parties and a status text. The list given to the constructor is kept by reference,
 * so the two set methods change the caller's list in place and then redraw.
 */
package com.meldatra.vcoin.adapter.mine;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.tool.TimeUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.TransferBean;

import java.util.List;

public class MyTransferRecordAdapter extends BaseListAdapter<TransferBean> {

    private List<TransferBean> mDataList;
    /**
     * Mode flag: 0 gives one placement of amounts and parties, and any other value swaps them; it
     * also picks the pending status text.
     */
    private int type = 0;
    private Context mContext;

    public MyTransferRecordAdapter(List<TransferBean> mDataList, int type, Context mContext) {
        this.mDataList = mDataList;
        this.type = type;
        this.mContext = mContext;
    }

    @Override
    protected List<TransferBean> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.transfer_record_item};
    }

    /**
     * Every row uses the only layout listed in setItemLayouts, so the view type is always 0.
     */
    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int type, int position, BgViewHolder viewHolder, List<TransferBean> dataList) {
        // The view fields belong to the adapter rather than to the holder, so they must be rebound
        // to this row's itemView before any setText, or the text would go into another row's
        // views.
        ButterKnife.bind(MyTransferRecordAdapter.this, viewHolder.itemView);
        TransferBean transferBean = dataList.get(position);
        tvOrderNo.setText(transferBean.getOrderId());
        tvCurrency.setText(transferBean.getCoinType());
        // createTime is treated as epoch milliseconds and shown as month-day hour:minute, for
        // example "03-07 14:05".
        tvDate.setText(TimeUtil.millis2String(transferBean.getCreateTime(), "MM-dd HH:mm"));
        // With type 0, tvNum gets the real amount, tvHht the plain amount, tvExchange the
        // recipient and tvMhMall the sender; any other type swaps each of these pairs.
        if (this.type == 0) {
            tvNum.setText("" + transferBean.getRealNumMoney());
            tvHht.setText("" + transferBean.getNumMoney());
            tvExchange.setText(transferBean.getToUser());
            tvMhMall.setText(transferBean.getFromUser());
        } else {
            tvNum.setText(transferBean.getNumMoney());
            tvHht.setText(transferBean.getRealNumMoney());
            tvExchange.setText(transferBean.getFromUser());
            tvMhMall.setText(transferBean.getToUser());
        }

        // Status 0 shows tranfer_status1 when type is 1 and tranfer_status2 otherwise; any
        // non-zero status shows the success text.
        if (transferBean.getStatus() == 0) {
            if (this.type == 1) {
                tv_status.setText(mContext.getString(R.string.tranfer_status1));
            } else {
                tv_status.setText(mContext.getString(R.string.tranfer_status2));
            }
        } else {
            tv_status.setText(mContext.getString(R.string.success));
        }
    }

    @BindView(R.id.tv_order_num_tag)
    TextView tvOrderNumTag;
    @BindView(R.id.tv_exchange_tag)
    TextView tvExchangeTag;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_currency_tag)
    TextView tvCurrencyTag;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_mh_mall_tag)
    TextView tvMhMallTag;
    @BindView(R.id.tv_mh_mall)
    TextView tvMhMall;
    @BindView(R.id.tv_status_tag)
    TextView tvStatusTag;
    @BindView(R.id.tv_num_tag)
    TextView tvNumTag;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date_tag)
    TextView tvDateTag;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hht_tag)
    TextView tvHhtTag;
    @BindView(R.id.tv_hht)
    TextView tvHht;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Replaces the held list's contents rather than the reference, so the list the adapter was
     * built with keeps serving as the data source.
     */
    public void setmDataList(List<TransferBean> mDataList) {
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end without clearing, then triggers a full redraw.
     */
    public void setmAddDataList(List<TransferBean> mDataList) {
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

}
