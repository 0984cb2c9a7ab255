/*
 * Feeds a list of WithChildrenBean items into one first-level row layout, showing each name and
 * marking the row whose index equals the public pos field as selected. setData replaces the
 * contents of the adapter's own list and refreshes; the base adapter reads that same list through
 * setDataList, and getList hands it out.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.WithChildrenBean;

import java.util.ArrayList;
import java.util.List;

public class TypesAdapter extends BaseListAdapter<WithChildrenBean> {
    private Context mContext;
    /**
     * Read only in bindData, so a new value shows once the rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public int pos = 0;

    public TypesAdapter(Context context) {
        this.mContext = context;
    }

    private List<WithChildrenBean> list = new ArrayList<>();

    @Override
    protected List<WithChildrenBean> setDataList() {
        return list;
    }

    public void setData(List<WithChildrenBean> newlist) {
        list.clear();
        list.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_types_first_level};
    }

    @Override
    protected void bindData(int viewType, int i, BgViewHolder holder, List<WithChildrenBean> list) {
        // Rebinds the single shared tvTitle field to this row's view on every bind; without it the
        // text would go to whichever row was bound last.
        ButterKnife.bind(this, holder.itemView);
        WithChildrenBean bean = list.get(i);
        tvTitle.setText(bean.getName());
        if (pos == i) {
            tvTitle.setSelected(true);
        } else {
            tvTitle.setSelected(false);
        }
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public List<WithChildrenBean> getList() {
        return list;
    }
}
