/*
 * Keeps one mutable item list per adapter and drives RecyclerView from it. The notify methods
 * change datas and then announce the change, onCreateViewHolder inflates the layout the subclass
 * picks for each view type, and onBindViewHolder sets the click before handing the item to
 * bindData. The item count is always the current size of datas.
 */
package com.meldatra.vcoin.adapter.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over datas: subclasses give the item layout per view type and bind one item; a tap
 * on an item goes to onItemClickListener and then to the listener set from outside.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    /**
     * Shared with subclasses and returned by reference from getDatas, so changing it from outside
     * without a notify call leaves the rows on screen out of step.
     */
    protected List<T> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int inflaterItemLayout(int viewType);

    public abstract void bindData(BaseViewHolder holder, int position, T model);

    public abstract void onItemClickListener(View itemView, int pos, T model);

    public List<T> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the items. */
    public void notifyWithClear(List<T> list) {
        // Clearing first means a null list empties the adapter; notifyWithClear(null) leaves
        // getItemCount() at 0.
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the items and redraws the list. */
    public void notifyItems(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the items and announces only the inserted range. */
    public void notifyItems2(List<T> list) {
        // Empty or null input sends no notification. With 3 items held and 2 added, start is 3, so
        // rows 3 and 4 are announced.
        if (list != null && !list.isEmpty()) {
            int start = datas.size();
            datas.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(inflaterItemLayout(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // Read when the tap happens rather than taken from the bound position, so a row moved
            // by a later insert still reports its current index. NO_POSITION means the row is
            // being removed.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClickListener(v, pos, datas.get(pos));
            if (listener != null) {
                listener.onItemClick(v, pos, datas.get(pos));
            }
        });
        bindData(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
