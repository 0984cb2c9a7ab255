/*
 * Shows bank cards in a pop-up list as one text line per card, the bank name followed by the last
 * four digits of the number in parentheses, using the list given to the constructor and a single
 * row layout.
 */
package com.meldatra.vcoin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.tool.LogUtils;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.BankFindPageBean;

import java.util.List;

public class BankPopListAdapter extends BaseListAdapter<BankFindPageBean.BussDataBean> {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;

    private List<BankFindPageBean.BussDataBean> mDataList;

    public BankPopListAdapter(List<BankFindPageBean.BussDataBean> mDataList) {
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
        String lastNo = bankNo;
        // For a bank named X with number "6222021234567890", lastNo is "7890" and the row reads
        // "X(7890)"; a number under four characters appears whole.
        if(bankNo.length() >= 4){
            lastNo = bankNo.substring(bankNo.length() - 4, bankNo.length());

        }

        tvName.setText(bussDataBean.getBankName() + "(" + lastNo + ")");

        // Both log lines write the same four digits, the first with a mask prefix.
        LogUtils.d("jsh", "bankNo:****" + lastNo);
        LogUtils.d("jsh", "no:" + lastNo);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.window_bank_list_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

}
