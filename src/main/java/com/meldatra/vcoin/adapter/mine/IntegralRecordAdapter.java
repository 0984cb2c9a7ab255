/*
 * Shows one points record per row: the product name, the formatted creation time, and the change
 * count signed by its change type. The list passed to the constructor is kept and changed in place
 * by setmDataList and setmAddDataList, and each of them then asks the base adapter to redraw
 * everything. bindData must rebind the shared view fields before writing to them.
 */
package com.meldatra.vcoin.adapter.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.base.baseutillib.tool.DateUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.bean.PointBean;

import java.util.List;

public class IntegralRecordAdapter extends BaseListAdapter<PointBean> {

    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_name)
    TextView tv_integral_name;
    @BindView(R.id.tv_integral_time)
    TextView tv_integral_time;

    private List<PointBean> mDataList;

    public IntegralRecordAdapter(List<PointBean> mDataList) {
        this.mDataList = mDataList;
    }


    @Override
    protected List<PointBean> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, final int position, BgViewHolder bgViewHolder, List<PointBean> datas) {
        ButterKnife.bind(this, bgViewHolder.itemView);
        PointBean model = datas.get(position);

        tv_integral_name.setText(model.getProductName());
        // createTime is parsed as a long and formatted with the pattern; an empty value leaves the
        // previous time text in place.
        if (!TextUtils.isEmpty(model.getCreateTime()))
            tv_integral_time.setText(DateUtil.timeFormatFromLong(Long.parseLong(model.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));
        // Sign example: type 0 with a count of 30 shows "+30", and any other type shows "-30".
        if (model.getChangeType() == 0) //积分获得
            tv_integral.setText("+"+model.getChangeCount());
        else
            tv_integral.setText("-"+model.getChangeCount());


    }

    /**
     * Replaces the contents by clearing the held list, which is the caller's own list, and then
     * copying data in.
     */
    public void setmDataList(List<PointBean> data){
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so a following page lands after the rows already shown.
     */
    public void setmAddDataList(List<PointBean> data){
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public PointBean getModel(int position){
        return mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.integral_record_item};
    }



    @Override
    public int setItemViewType(int i) {
        return 0;
    }
}
