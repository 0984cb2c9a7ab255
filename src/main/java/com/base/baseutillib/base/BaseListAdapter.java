/*
 * Generic RecyclerView adapter in which the subclass supplies the data, the row layouts and the
 * binding. The item count and each bind read the list afresh from setDataList, so the adapter
 * keeps no copy of the data. A row's view type picks its layout by index, and a tap is reported
 * with the row's position at the moment of the tap.
 */
package com.base.baseutillib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over setDataList(): the view type from setItemViewType picks the layout in
 * setItemLayouts(), bindData fills a row, and a row tap goes to the OnItemClickListener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BgViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    protected abstract List<T> setDataList();

    protected abstract int[] setItemLayouts();

    public abstract int setItemViewType(int position);

    protected abstract void bindData(int viewType, int position, BgViewHolder holder, List<T> list);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return setItemViewType(position);
    }

    @NonNull
    @Override
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is an index into setItemLayouts, so setItemViewType must return 0 up to
        // the array length minus one; type 1 with two layouts inflates the second.
        return new BgViewHolder(LayoutInflater.from(parent.getContext()).inflate(setItemLayouts()[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BgViewHolder holder, int position) {
        // The position is read when the tap happens, not when the row was bound, so it stays right
        // after inserts or removals; taps on a row no longer in the adapter are ignored.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (mOnItemClickListener != null && current != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, current);
            }
        });
        bindData(getItemViewType(position), position, holder, setDataList());
    }

    @Override
    public int getItemCount() {
        List<T> list = setDataList();
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public static class BgViewHolder extends RecyclerView.ViewHolder {
        public BgViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
