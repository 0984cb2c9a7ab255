/*
 * Lists saved bank cards: each row shows the bank name and a masked card number that keeps only
 * the last four digits, and tapping the row's delete area reports the row position to an
 * OnBtnClickListener set by the caller. Rows share one layout and view type 0, and the view fields
 * are rebound to each row in bindData.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.BankFindPageBean;

import java.util.List;

public class BankListAdapter extends BaseListAdapter<BankFindPageBean.BussDataBean> {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankType)
    TextView tvBankType;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;

    private List<BankFindPageBean.BussDataBean> mDataList;

    private OnBtnClickListener mOnBtnClickListener;

    public BankListAdapter(List<BankFindPageBean.BussDataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    protected List<BankFindPageBean.BussDataBean> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<BankFindPageBean.BussDataBean> list) {
        ButterKnife.bind(this,holder.itemView);

        BankFindPageBean.BussDataBean bussDataBean = list.get(position);
        String bankNo = bussDataBean.getBankNo();
        String last = bankNo;
        // Numbers shorter than four characters are shown whole; e.g. "6222021234567890" gives
        // "7890", shown as "**** **** **** 7890", while "123" stays "123". getBankNo must not
        // return null here, since length() is called on it.
        if(bankNo.length() >= 4){
            last = bankNo.substring(bankNo.length() - 4, bankNo.length());
        }

        tvBankName.setText(bussDataBean.getBankName());
        tvBankNo.setText("**** **** **** " + last);

        llDelete.setOnClickListener(v -> {
           // With no listener set, taps on the delete area do nothing.
           if (mOnBtnClickListener != null){
               mOnBtnClickListener.onDelete(position);
           }
        });
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.dialog_bank_list};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    public interface OnBtnClickListener{
        void onDelete(int position);
    }

}
