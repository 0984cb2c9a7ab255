/*
 * Fills each row of an after-sale reason list with the reason's name, using one layout and view
 * type 0 for every row.
 */
package com.meldatra.vcoin.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.AfterSaleReason;

import java.util.List;

public class AfterSaleAdapter extends BaseListAdapter<AfterSaleReason>{
    @BindView(R.id.tvName)
    TextView tvName;

    private List<AfterSaleReason> mDataList;

    public AfterSaleAdapter(List<AfterSaleReason> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    protected List<AfterSaleReason> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<AfterSaleReason> list) {
        // Points the adapter's own tvName field at this row's view on every call, so the field is
        // valid only for the row currently being bound.
        ButterKnife.bind(this,holder.itemView);

        String name = list.get(position).getName();
        tvName.setText(name);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.dialog_after_sale_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }
}
