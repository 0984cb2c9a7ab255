/*
 * Shows WithChildrenBean.ChildrenBean entries in one row layout, each as a name and an icon loaded
 * from its URL. setData copies new entries into the adapter-owned list and refreshes; the base
 * adapter reads that list through setDataList, and getModle returns the entry at a given position.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.WithChildrenBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

//分类二级页面的适配器
public class TypesItemAdapter extends BaseListAdapter<WithChildrenBean.ChildrenBean> {
    private Context mContext;

    public TypesItemAdapter(Context context) {
        this.mContext = context;
    }

    private List<WithChildrenBean.ChildrenBean> list = new ArrayList<>();

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_types_first_level_item};
    }

    @Override
    protected List<WithChildrenBean.ChildrenBean> setDataList() {
        return list;
    }

    public void setData(List<WithChildrenBean.ChildrenBean> newlist) {
        list.clear();
        list.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(int viewType, int i, BgViewHolder holder, List<WithChildrenBean.ChildrenBean> list) {
        // Points the shared image and tvName fields at this row's views before writing to them,
        // since the adapter keeps only one field of each for all rows.
        ButterKnife.bind(this, holder.itemView);
        WithChildrenBean.ChildrenBean bean = list.get(i);
        tvName.setText(bean.getName());
        // The icon URL comes from the entry, and the same default drawable is passed in both
        // drawable slots.
        GlideManager.loadUrl(bean.getIcon(), image, R.drawable.image_default2, R.drawable.image_default2);
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tvName)
    TextView tvName;


    public WithChildrenBean.ChildrenBean getModle(int position) {
        // Throws IndexOutOfBoundsException when position is outside the current list.
        return list.get(position);
    }
}
