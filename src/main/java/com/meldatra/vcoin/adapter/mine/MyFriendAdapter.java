/*
 * Fills one invited-friend row per item, showing a masked phone number and the join date. The
 * constructor's list is used and changed in place by setData, and getList exposes that same list.
 * Each bindData call rebinds the shared text view fields to the current row before writing them.
 */
package com.meldatra.vcoin.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.tool.DateUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.InviteBean;

import java.util.ArrayList;
import java.util.List;

public class MyFriendAdapter extends BaseListAdapter<InviteBean> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;


    public int pos=0;

    /**
     * This initial empty list is always replaced by the constructor's argument.
     */
    private List<InviteBean> list=new ArrayList<>();
    private Context mContext;

    public MyFriendAdapter(Context mContext,List<InviteBean> list) {
        this.mContext=mContext;
        this.list = list;
    }

    @Override
    protected List<InviteBean> setDataList() {
        return list;
    }

    /**
     * Clears the held list, which is the caller's, copies datas in, and redraws every row.
     */
    public void setData(List<InviteBean> datas) {
        this.list.clear();
        this.list.addAll(datas);
        notifyDataSetChanged();
    }
    @Override
    protected void bindData(int viewType, final int i, BgViewHolder bgViewHolder, List<InviteBean> datas) {
        ButterKnife.bind(this, bgViewHolder.itemView);
        InviteBean model = datas.get(i);
        // Only 11-character phones are masked and shown, keeping the first 3 and last 4, e.g.
        // "12345678901" becomes "123****8901". Other phones leave tv_name empty.
        if(!TextUtils.isEmpty(model.getPhone())&&model.getPhone().length()==11){
            String phone=model.getPhone().substring(0,3)+"****"+model.getPhone().substring(7,model.getPhone().length());
            tv_name.setText(phone);
        }else{
            tv_name.setText("");
        }
        // getCreateTime is passed straight through as a number and shown with a date-only pattern.
        tv_date.setText(DateUtil.timeFormatFromLong(model.getCreateTime(),"yyyy-MM-dd"));

    }

    /**
     * Returns the held list itself, so changes made by a caller alter what the adapter shows.
     */
    public List<InviteBean> getList() {
        return list;
    }

    @Override
    public int setItemViewType(int i) {
        return 0;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.my_share_friend_item};
    }


}
