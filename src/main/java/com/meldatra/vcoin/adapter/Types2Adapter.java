/*
 * Lists first-level categories and marks one as selected: bindData sets the title's selected state
 * only on the row whose position equals pos. Callers change pos and refresh to move the mark, and
 * setData replaces the items.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.Category1List;

import java.util.ArrayList;
import java.util.List;

public class Types2Adapter extends BaseListAdapter<Category1List> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Context mContext;

    public Types2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<Category1List> list = new ArrayList<>();

    public void setData(List<Category1List> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected List<Category1List> setDataList() {
        return list;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_types_first_level};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<Category1List> list) {
        ButterKnife.bind(this, holder.itemView);
        Category1List model = list.get(position);
        tvTitle.setText(model.getName());

        if (pos == position) {
            tvTitle.setSelected(true);
        } else {
            tvTitle.setSelected(false);
        }

    }

    /**
     * Selected index, 0 by default so the first row starts selected; a value outside the list
     * selects no row.
     */
    public int pos = 0;

    /**
     * Returns the internal list itself, so changes made through it change the adapter's data
     * without a refresh.
     */
    public List<Category1List> getList() {
        return list;
    }

    public Category1List getData(int position) {
        return list.get(position);
    }
}
