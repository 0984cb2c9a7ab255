package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.DateUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.main.SystemNoticeAct;
import com.meldatra.vcoin.bean.NoticeBean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.AdMoveUtils;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list with one fixed header row at position 0, so data item i sits at adapter position i +
 * 1.
 */
public class ServiceNotice2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LoginDao loginDao = new LoginDao();
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    public List<NoticeBean> list;
    /**
     * Unread count for the header badge; the badge hides when it is zero or negative.
     */
    public int count = 0;
    /**
     * Header view type. Every other position takes the superclass default type and inflates the
     * notice layout.
     */
    private int TYPE_HEADER = 1001;

    public ServiceNotice2Adapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public void setData(List<NoticeBean> listBean) {
        list.clear();
        list.addAll(listBean);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.item_msgservice_top, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = mLayoutInflater.inflate(R.layout.item_servicenotice2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Shift by one for the header: position 1 reads list item 0.
            NoticeBean model = list.get(position - 1);
            ViewHolder viewHolder = (ViewHolder) holder;

            // 通知标题
            viewHolder.tv_titleName.setText(model.getTitle());

            // 内容
            viewHolder.tv_content.setText(model.getContent());

            // 通知时间
            if (!TextUtils.isEmpty(model.getCreateTime())) {
                // Create time is parsed as a long, so text that is not a number throws
                // NumberFormatException. Empty text leaves the view unchanged.
                viewHolder.tv_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(model.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            }

            GlideManager.loadUrl(model.getImgSrc(), viewHolder.image_ivo, R.drawable.image_defaxiaoxi, R.drawable.image_defaxiaoxi);

            // Status "1" marks an unread notice and shows its badge; any other value hides it.
            if (model.getStatus().equals("1")) {
                viewHolder.tv_mine_msg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_mine_msg.setVisibility(View.GONE);
            }

            // Unread notices are marked on the server, but navigation does not wait for it. The
            // badge clears only after that request succeeds. Sub type "5" opens by order number,
            // which is copied into param first.
            viewHolder.itemView.setOnClickListener(v -> {
                if (model.getStatus().equals("1")) {
                    notice_mark(model.getId(), position - 1);
                }
                if (model.getSubType().equals("5")) {
                    model.setParam(model.getOrderNo());
                }
                AdMoveUtils.getInstance().setMove(mContext, model.getSubType(), model.getParam(), model.getTitle());
            });
        } else {
            // Any holder that is not an item holder is the header; tapping it opens the system
            // notice screen.
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.itemView.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, SystemNoticeAct.class));
            });
            if (count > 0) {
                header.tv_sys_msg.setText(count + "");
                header.tv_sys_msg.setVisibility(View.VISIBLE);
            } else {
                header.tv_sys_msg.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows it.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER; // 头部
        }
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_titleName;
        TextView tv_mine_msg;
        TextView tv_content;
        TextView tv_time;
        ImageView image_ivo;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_titleName = itemView.findViewById(R.id.tv_titleName);
            tv_mine_msg = itemView.findViewById(R.id.tv_mine_msg);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            image_ivo = itemView.findViewById(R.id.image_ivo);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sys_msg;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv_sys_msg = itemView.findViewById(R.id.tv_sys_msg);
        }
    }


    // 标记通知
    private void notice_mark(String id, int position) {
        // On success the item becomes status "2" and the whole list redraws. Errors and failures
        // are ignored, so the notice stays unread.
        loginDao.notice_mark(mContext, id, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String data) {
                list.get(position).setStatus("2");
                ServiceNotice2Adapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }
}
