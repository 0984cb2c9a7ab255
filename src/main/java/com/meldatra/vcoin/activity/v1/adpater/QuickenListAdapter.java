/*
 * Shows a list of QuickenTicket items in a RecyclerView, one item_quicken_list row each with the
 * ticket description, a price line and a pay area. Rows are bound by position from the list given
 * to the constructor. The adapter keeps that list object and changes it directly through setData
 * and clearData. Tapping a row's pay area reports the row's position and ticket to the
 * OnItemClickLintener set beforehand.
 */
package com.meldatra.vcoin.activity.v1.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.v1.QuickenTicket;
import com.meldatra.vcoin.listener.OnMultiClickListener;

import java.util.List;

public class QuickenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<QuickenTicket> datas;
    OnItemClickLintener lintener;
    Context context;

    public void setOnItemClickListener(OnItemClickLintener lintener) {
        this.lintener = lintener;
    }

    public QuickenListAdapter(Context context, List<QuickenTicket> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quicken_list, viewGroup, false));
    }

    /**
     * Appends rather than replaces: new items go after the current ones, and the whole list is
     * redrawn even when list is null.
     */
    public void setData(List<QuickenTicket> list) {

        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list without notifying the RecyclerView; the redraw only happens once
     * setData is called.
     */
    public void clearData() {
        datas.clear();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            if (datas.get(i) != null) {
                final int position = i;
                final QuickenTicket bean = datas.get(i);
                holder.tvTitle.setText(bean.getDescription());
                // The cost line is the price label, then the rmb string resource, then the raw
                // price; a price of 9.9 ends the line with 9.9.
                holder.tvCost.setText("价格：" + context.getResources().getString(R.string.rmb) + bean.getPrice());
                // The click handler is attached only if a listener exists at bind time; a listener
                // set later reaches only rows bound after it.
                if (lintener != null) {
                    holder.rlPay.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            lintener.onItemClick(position, bean);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_quicken_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_quicken_item_cost)
        TextView tvCost;
        @BindView(R.id.rl_quicken_item_pay)
        RelativeLayout rlPay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLintener {
        void onItemClick(int position, QuickenTicket bean);
    }
}
