/*
 * Drives an expandable two-level category menu in which Category1List rows of type 0 expand into
 * Category2List child rows of type 1. Clicking a first-level row toggles its expansion if it is
 * already selected; otherwise every other first-level row is deselected and collapsed, the clicked
 * one is selected, its first child is selected, and it is expanded. Clicking an unselected child
 * moves the selection within its parent to it. Both clicks are reported to the listener given
 * through setOnVipTypesLeftItemClickListener.
 */
package com.meldatra.vcoin.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.Category1List;
import com.meldatra.vcoin.bean.Category2List;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.listener.OnVipTypesLeftItemClickListener;

import java.util.List;

public class VIPTypesLeftAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Called by both click handlers without a null check, so it must be set before the first
     * click.
     */
    private OnVipTypesLeftItemClickListener onVipTypesLeftItemClickListener;

    public void setOnVipTypesLeftItemClickListener(OnVipTypesLeftItemClickListener onVipTypesLeftItemClickListener) {
        this.onVipTypesLeftItemClickListener = onVipTypesLeftItemClickListener;
    }

    public VIPTypesLeftAdapter(List<MultiItemEntity> data) {
        super(data);
        // View type 0 is the first-level layout and 1 the second-level layout; convert switches on
        // the same numbers and casts accordingly, so each entity's item type must match its class.
        addItemType(0, R.layout.item_vip_types_first_level);
        addItemType(1, R.layout.item_vip_types_two_level);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case 0:
                Category1List lv0 = (Category1List) multiItemEntity;

                final TextView tv1 = holder.getView(R.id.tvTitle);
                tv1.setText(lv0.getName());
                // The else branch resets the bold flag because recycled row views keep the paint
                // state of the row they showed before.
                if (lv0.isSelect()) {
                    tv1.getPaint().setFakeBoldText(true);
                } else {
                    tv1.getPaint().setFakeBoldText(false);
                }

                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //拿到被点击item的pos
                        int pos = holder.getAdapterPosition();
                        // Re-clicking the selected row only opens or closes it; the selection
                        // stays the same.
                        if (lv0.isSelect()) {
                            if (lv0.isExpanded()) {
                                //如果为当前选中就直接关闭
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        } else {
                            //拿到是那个一级菜单
                            IExpandable baseIExpandable = (IExpandable) getData().get(pos);
                            //然后遍历恢复所有的一级菜单
                            int headerLayoutCount = getHeaderLayoutCount();
                            // getData().size() is re-read each pass, and collapsing a row removes
                            // its children from the data, so the walk keeps meeting first-level
                            // rows as the list shrinks.
                            for (int i = headerLayoutCount; i < getData().size(); i++) {
                                IExpandable expandable = (IExpandable) getData().get(i);
                                Category1List category1List = (Category1List) getData().get(i);
                                if (expandable.isExpanded()) {
                                    category1List.setSelect(false);
                                    collapse(i);
                                }
                                if (category1List.isSelect()) {
                                    category1List.setSelect(false);
                                }
                            }
                            //设置当前为选中的
                            lv0.setSelect(true);

                            //将列表都恢复
                            for (int i = 0; i < lv0.getSubItems().size(); i++) {
                                Category2List category2List = lv0.getSubItem(i);
                                // Index 0 becomes the expanded, selected child and every other
                                // child is cleared; with three children only child 0 ends up
                                // selected, so a new first-level pick always starts on its first
                                // child.
                                if (i == 0) {
                                    category2List.setExpanded(true);
                                    category2List.setSelect(true);
                                } else {
                                    category2List.setExpanded(false);
                                    category2List.setSelect(false);
                                }
                            }

                            //展开数据
                            expand(getData().indexOf(baseIExpandable) + getHeaderLayoutCount());
                            // A full refresh redraws the bold state of every first-level row and
                            // the selection of the children that expand just inserted.
                            notifyDataSetChanged();
                        }
                        // Reports type 0 with the first-level entity and a null child, on both the
                        // toggle path and the new-selection path.
                        onVipTypesLeftItemClickListener.onItemClickListener(0, lv0, null);
                    }
                });
                break;

            case 1:
                Category2List lv1 = (Category2List) multiItemEntity;
                final TextView tv2 = holder.getView(R.id.tvTitle);
                tv2.setText(lv1.getName());
                if (lv1.isSelect()) {
                    tv2.setSelected(true);
                } else {
                    tv2.setSelected(false);
                }
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //如果已经被选中，就不能再选中了
                        int pos = holder.getAdapterPosition();

                        // An already-selected child changes no state, yet the listener below is
                        // still notified.
                        if (!lv1.isSelect()) {
                            //首先得知道判断选择的是那个大list
                            int parentPositionInAll = getParentPositionInAll(pos);
                            //取消之前的选中
                            Category1List list = (Category1List) getItem(parentPositionInAll);
                            // With a null parent no selection changes, but notifyDataSetChanged
                            // still runs.
                            if (list != null) {
                                List<Category2List> subItem = list.getSubItems();
                                for (int i = 0; i < subItem.size(); i++) {
                                    //下标是i
                                    Category2List category2List = subItem.get(i);
                                    // Breaks after the first selected sibling, relying on these
                                    // handlers keeping one selected child per parent.
                                    if (category2List.isSelect()) {
                                        category2List.setSelect(false);
                                        break;
                                    }
                                }

                                //然后将自己选中
                                lv1.setSelect(true);
                            }
                            notifyDataSetChanged();
                        }
                        // Reports type 1 with a null first-level entity and the clicked child.
                        onVipTypesLeftItemClickListener.onItemClickListener(1, null, lv1);
                    }
                });

                break;
        }
    }
}
