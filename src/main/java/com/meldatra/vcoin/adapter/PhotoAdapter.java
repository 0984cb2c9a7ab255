/*
 * Shows photos from string paths in a RecyclerView, loading entries that contain "http" from the
 * network through Glide and all others as local files through GlideManager. The adapter is itself
 * the click and long-click listener of every item view and forwards the tapped view to
 * OnRecyclerViewItemClickListener. The delete icon on each item, shown only while isShow is true,
 * reports its position through OnBtnClickListener. datas and isShow are public, so a caller that
 * changes them must notify the adapter before the list redraws.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    /**
     * Each entry is either a remote URL or a local file path; getItemCount and binding read it
     * directly.
     */
    public List<String> datas;
    /**
     * Read on every bind, so toggling it takes effect on rows as they are rebound.
     */
    public boolean isShow;

    private PhotoAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private PhotoAdapter.OnBtnClickListener mOnBtnClickListener;


    public PhotoAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view);

        void onItemLongClick(View view);
    }


    public void setOnItemClickListener(PhotoAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onDelete(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // Listeners are set once per created view, not per bind, and the callbacks receive only
        // the View, so the receiver has to work out the position itself.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            if (isShow){
                myHolder.imageDelete.setVisibility(View.VISIBLE);
            }else {
                myHolder.imageDelete.setVisibility(View.GONE);
            }
            // Any path containing "http" anywhere counts as remote, so a URL beginning with
            // "https" is loaded through Glide as well.
            if (datas.get(position).contains("http")) {
                //加载网络图片
                Glide.with(mContext).load(datas.get(position)).into(myHolder.ivPhoto);
            } else {
                //加载本地图片
                GlideManager.loadFileUrl(datas.get(position), myHolder.ivPhoto);
            }

            // Reports the position this holder was bound with, captured when onBindViewHolder ran.
            myHolder.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.onDelete(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v);
        }
        // Returning false leaves the long press unconsumed, so the framework can also deliver a
        // normal click to onClick when the touch ends.
        return false;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private ImageView imageDelete;
        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            imageDelete = itemView.findViewById(R.id.imageDelete);
        }
    }

    public void setOnBtnClickListener(PhotoAdapter.OnBtnClickListener listener) {
        this.mOnBtnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item has the same view type, and onCreateViewHolder builds the same holder
        // regardless of viewType.
        return 1;
    }
}
