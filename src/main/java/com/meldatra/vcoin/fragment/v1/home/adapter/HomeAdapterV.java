/*
 * Shows products as rows and opens a detail screen for the tapped one. Each row holder gets its
 * views through ButterKnife when it is created. onBindViewHolder fills the views from the product
 * at that position and stores the product id in the holder's own tag. The row's click handler
 * reads that tag to build the intent. setData appends to the same list object the constructor
 * received, so the caller's list and the adapter share contents.
 */
package com.meldatra.vcoin.fragment.v1.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.bean.v1.ProductBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.math.RoundingMode;
import java.util.List;

public class HomeAdapterV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ProductBean> datas;

    public HomeAdapterV(Context context, List<ProductBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_home_v, parent, false));
    }

    /**
     * Appends instead of replacing. A null argument adds nothing but still redraws every row.
     */
    public void setData(List<ProductBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null entry clears the row's views and tag so nothing from the previous bind remains.
            if (datas.get(position) != null) {
                ProductBean productBean = datas.get(position);
                viewHolder.tvName.setText(productBean.getDetailTitle());
                // The price is rounded to one decimal, half up, after the currency prefix: 12.35
                // shows as 12.4 and 12.34 as 12.3.
                viewHolder.tvPrice.setText(context.getResources().getString(R.string.rmb) + productBean.getPrice().setScale(1, RoundingMode.HALF_UP).toString());
                // In the format string, X is replaced by the self-buy return amount and $ by a
                // second string resource.
                viewHolder.tvPower.setText(context.getString(R.string.product_fanli_fomat2).replace("X", productBean.getSelfBuyReturnAmount()).replace("$",context.getResources().getString(R.string.hht)));
                GlideManager.loadUrl(productBean.getPic(), viewHolder.img);
                viewHolder.setTag(productBean.getId());
            } else {
                viewHolder.tvName.setText(null);
                viewHolder.tvPrice.setText(null);
                viewHolder.tvPower.setText(null);
                viewHolder.img.setImageDrawable(null);
                viewHolder.setTag(null);
            }
            // Each bind sets a new listener on the row. The tag is read only when the row is
            // tapped, so a recycled row opens the product it shows now. A row bound to a null
            // entry ignores taps.
            viewHolder.body.setOnClickListener(v -> {
                if (viewHolder.getTag() == null) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsAct.class);
                // The tag is cast to Integer and passed as an int extra named productId.
                intent.putExtra("productId", ((Integer) viewHolder.getTag()).intValue());
                context.startActivity(intent);
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView img;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_power)
        TextView tvPower;

        @BindView(R.id.body)
        LinearLayout body;
        /**
         * Kept apart from the View tag. It holds the bound product id, or null when the row is
         * empty.
         */
        Object tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }

}
