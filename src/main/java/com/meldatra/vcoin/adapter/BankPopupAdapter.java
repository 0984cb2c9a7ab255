/*
 * Shows bank cards as "name****last-four" rows from a list the adapter owns; it starts empty and
 * is filled only through setData, which replaces the contents and refreshes the view.
 */
package com.meldatra.vcoin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.bankBean;

import java.util.ArrayList;
import java.util.List;

public class BankPopupAdapter extends BaseListAdapter<bankBean> {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Never reassigned, so the reference setDataList returns stays the same while setData changes
     * what it holds.
     */
    private List<bankBean> mDataList = new ArrayList<>();

    public BankPopupAdapter() {
    }

    @Override
    protected List<bankBean> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<bankBean> list) {
        ButterKnife.bind(this,holder.itemView);

        bankBean bankBean = list.get(position);
        String bankNo = bankBean.getBankNo();
        String last = bankNo;
        if(bankNo.length() >= 4){
            last = bankNo.substring(bankNo.length() - 4, bankNo.length());
        }

        // E.g. a bank named X with number ending 7890 gives "X****7890".
        tvName.setText(bankBean.getBankName() + "****" + last);
    }

    public void setData(List<bankBean> dataList){
        mDataList.clear();
        // Copies the entries in, so later additions or removals on dataList itself do not reach
        // the adapter.
        mDataList.addAll(dataList);

        notifyDataSetChanged();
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
