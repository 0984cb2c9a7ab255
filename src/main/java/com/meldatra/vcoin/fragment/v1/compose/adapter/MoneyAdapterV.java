/*
 * Shows HistoryItem records in a RecyclerView, one row per item, each with a type label, the
 * creation time, and the amount followed by a token string from resources. The adapter keeps the
 * caller's list by reference. setData appends to that list and refreshes, clearData empties it,
 * and onBindViewHolder reads from it by position. Rows are inflated from item_layout_money_v, and
 * ViewHolder binds their views through ButterKnife.
 */
package com.meldatra.vcoin.fragment.v1.compose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.v1.HistoryItem;
import com.meldatra.vcoin.fragment.v1.compose.bean.Money;
import com.meldatra.vcoin.utils.ImitateEnumType;

import java.util.List;

public class MoneyAdapterV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnItemClickLintener lintener;
    public void setOnItemClickListener(OnItemClickLintener lintener) {
        this.lintener=lintener;
    }

    public interface OnItemClickLintener {
        public void onItemClick(int position, Money money);
    }

    Context context;
    List<HistoryItem> datas;

    /**
     * The list is stored as given, not copied, so setData and clearData change the caller's list
     * as well. setData calls addAll on it, which needs a non-null, mutable list.
     */
    public MoneyAdapterV(Context context, List<HistoryItem> list) {
        this.context = context;
        this.datas= list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_money_v,parent, false);
        return new ViewHolder(view);
    }

    /**
     * Appends rather than replaces: two calls with 10 items each leave 20 rows. A null argument
     * adds nothing but still triggers a full refresh.
     */
    public void setData(List<HistoryItem> datas){
        if (datas != null){
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the rows only change on the next
     * notify, such as the one in setData.
     */
    public void clearData() {
        this.datas.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewholder = (ViewHolder) holder;
            // A null entry leaves the holder's views showing whatever they showed before.
            if (datas.get(position) != null){
                HistoryItem data = datas.get(position);
                // The numeric type is turned into a display label through
                // ImitateEnumType.TANSTYPE.
                viewholder.tvName.setText(ImitateEnumType.TANSTYPE.getTagByValue(data.getType()));
                viewholder.tvTime.setText(data.getCreateTime());
                // The amount is joined directly to the token string with no separator. For
                // example, an amount of 50 becomes "50" followed straight away by the resource
                // text.
                viewholder.tvPower.setText(data.getAmount()+ context.getResources().getString(R.string.token));
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_power)
        TextView tvPower;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.body)
        LinearLayout body;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
