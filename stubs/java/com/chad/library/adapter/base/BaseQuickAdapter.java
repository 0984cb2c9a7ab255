// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a RecyclerView adapter that binds
// each item through convert(), reports item and child clicks, and expands/collapses IExpandable items in place.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    public List<T> getData() {
        return mData;
    }

    /** null when position is out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Takes List<? extends T> so Kotlin can pass a list of a subtype of T; the list itself is kept. */
    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> data) {
        mData = data == null ? new ArrayList<T>() : (List<T>) data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    /** This stand-in has no header views. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Counts only data items, whereas the library's adapter also counts its header, footer,
        // empty and load-more views.
        return mData.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Always a plain BaseViewHolder cast to K, whereas the library creates an instance of the
        // K subclass by reflection.
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Inserts the item's sub-items (and those of expanded sub-items) after it; returns how many. */
    public int expand(int position) {
        // Only this one-argument form exists; the library also offers expand(position, animate)
        // and expand(position, animate, shouldNotify).
        int pos = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(pos);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded()) {
            expandable.setExpanded(true);
            count = insertSubItems(pos + 1, expandable);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /** Removes every shown descendant of the item; returns how many. */
    public int collapse(int position) {
        int pos = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(pos);
        if (expandable == null) {
            return 0;
        }
        int count = shownDescendants(expandable);
        mData.subList(pos + 1, Math.min(mData.size(), pos + 1 + count)).clear();
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Position of the nearest IExpandable above the item with a lower level (any level for plain items), or -1. */
    public int getParentPositionInAll(int position) {
        T item = getItem(position);
        int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
        for (int i = position - 1; i >= 0; i--) {
            T t = mData.get(i);
            if (t instanceof IExpandable && ((IExpandable) t).getLevel() < level) {
                return i;
            }
        }
        return -1;
    }

    private IExpandable expandableAt(int pos) {
        T item = getItem(pos);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int at, IExpandable parent) {
        List<?> subs = parent.getSubItems();
        int count = 0;
        for (int i = 0; subs != null && i < subs.size(); i++) {
            Object sub = subs.get(i);
            mData.add(at + count++, (T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                count += insertSubItems(at + count, (IExpandable) sub);
            }
        }
        return count;
    }

    private int shownDescendants(IExpandable parent) {
        List<?> subs = parent.getSubItems();
        int count = 0;
        for (int i = 0; parent.isExpanded() && subs != null && i < subs.size(); i++) {
            Object sub = subs.get(i);
            count += 1 + (sub instanceof IExpandable ? shownDescendants((IExpandable) sub) : 0);
        }
        return count;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
