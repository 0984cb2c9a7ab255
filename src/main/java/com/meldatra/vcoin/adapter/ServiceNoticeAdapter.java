package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.tool.DateUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.NoticeBean;
import com.meldatra.vcoin.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list with a single item layout. Row views are bound into adapter fields each time a row
 * is bound.
 */
public class ServiceNoticeAdapter extends BaseListAdapter<NoticeBean> {

    public List<NoticeBean> list;
    private Context mContext;

    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_mine_msg)
    TextView tv_mine_msg;
    @BindView(R.id.image)
    ImageView image;


    public ServiceNoticeAdapter(Context context) {
        super();
        this.mContext = context;
        list = new ArrayList<>();
    }

    @Override
    protected List<NoticeBean> setDataList() {
        return list;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_servicenotice};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int type, int position, BgViewHolder holder, List<NoticeBean> list) {
        ButterKnife.bind(this, holder.itemView);

        // Reads the adapter's own list, the one setData fills and setDataList hands to the base
        // class.
        NoticeBean model = this.list.get(position);

        // An empty image shows the default picture. Empty time, title or content clears that view.
        if (!TextUtils.isEmpty(model.getImgSrc())) {
            GlideManager.loadUrl(model.getImgSrc(), image);
        } else {
            image.setImageResource(R.drawable.image_default_10dp);
        }
        // 通知时间
        if (!TextUtils.isEmpty(model.getCreateTime())) {
            tv_service_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(model.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            tv_service_time.setText("");
        }
        // 通知标题
        if (!TextUtils.isEmpty(model.getTitle())) {
            tv_titleName.setText(model.getTitle());
        } else {
            tv_titleName.setText("");
        }
        // 内容
        if (!TextUtils.isEmpty(model.getContent())) {
            tv_content.setText(model.getContent());
        } else {
            tv_content.setText("");
        }

        // Status "1" shows the unread badge; any other value hides it.
        if (model.getStatus().equals("1")) {
            tv_mine_msg.setVisibility(View.VISIBLE);
        } else {
            tv_mine_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the contents in place, so the list object the base class holds stays the same.
     */
    public void setData(List<NoticeBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}
