/*
 * Fills each row of a notice list with the time, title, content, an unread marker and an image
 * from a NoticeBean. The public list is created in the constructor, refilled by setData and handed
 * to the base adapter through setDataList; setResh sets one notice's status to "2" and redraws so
 * its marker hides.
 */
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

public class SystemNoticeAdapter extends BaseListAdapter<NoticeBean> {
    @BindView(R.id.tv_mine_msg)
    TextView tvMineMsg;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.image_ivo)
    ImageView imageIvo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;


    private Context mContext;

    public SystemNoticeAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    public List<NoticeBean> list;

    @Override
    protected List<NoticeBean> setDataList() {
        return list;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.item_servicenotice2};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<NoticeBean> list) {
        ButterKnife.bind(this, holder.itemView);

        NoticeBean model = this.list.get(position);
        //创建时间
        if (!TextUtils.isEmpty(model.getCreateTime())) {
            // createTime must be a numeric string, since Long.parseLong throws on anything else;
            // empty or null gives a blank time.
            tvTime.setText(DateUtil.timeFormatFromLong(Long.parseLong(model.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            tvTime.setText("");
        }
        //标题
        if (!TextUtils.isEmpty(model.getTitle())) {
            tvTitleName.setText(model.getTitle());
        } else {
            tvTitleName.setText("");
        }
        //内容
        if (!TextUtils.isEmpty(model.getContent())) {
            tvContent.setText(model.getContent());
        } else {
            tvContent.setText("");
        }
        //是否已读
        if (model.getStatus().equals("1")) {
            tvMineMsg.setVisibility(View.VISIBLE);
        } else {
            tvMineMsg.setVisibility(View.GONE);
        }
        //图片
        GlideManager.loadUrl(model.getImgSrc(), imageIvo,
                R.drawable.image_defaxiaoxi, R.drawable.image_defaxiaoxi);

    }

    /**
     * Refills the existing list instance instead of replacing it, so the public field keeps
     * referring to the same list.
     */
    public void setData(List<NoticeBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public NoticeBean getModel(int position) {
        return list.get(position);
    }

    /**
     * Status "2" is not "1", so the next bind hides this row's marker; notifyDataSetChanged
     * rebinds all rows.
     */
    public void setResh(int position) {
        list.get(position).setStatus("2");
        notifyDataSetChanged();
    }
}
