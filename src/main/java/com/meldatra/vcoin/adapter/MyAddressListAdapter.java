/*
 * Renders receiving addresses in receive_address_list_item rows from a caller-owned list that it
 * holds by reference and also returns from getmDataList. bindData rebinds the shared view fields
 * to each row with ButterKnife and fills name, phone and a joined area line. It then marks the
 * default address and wires edit, delete and icon taps to the listener, keyed by position.
 */
package com.meldatra.vcoin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseutillib.base.BaseListAdapter;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.net.mine.response.AddressFindPageBean;

import java.util.List;

public class MyAddressListAdapter extends BaseListAdapter<AddressFindPageBean.BussDataBean> {
    @BindView(R.id.tv_recevie_name)
    TextView tv_recevie_name;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.iv_default_address)
    ImageView iv_default_address;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tv_imagetxt)
    TextView tv_imagetxt;

    /**
     * This list is not copied; setDataList hands the same instance to the base adapter, so the
     * caller's changes appear after a refresh.
     */
    private List<AddressFindPageBean.BussDataBean> mDataList;
    private OnBtnClickListener mOnBtnClickListener;
    private Context mContext;

    public MyAddressListAdapter(List<AddressFindPageBean.BussDataBean> dataList, Context context) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    protected List<AddressFindPageBean.BussDataBean> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{
                R.layout.receive_address_list_item
        };
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int itemViewType, int position, BgViewHolder holder, List<AddressFindPageBean.BussDataBean> dataList) {
        ButterKnife.bind(this, holder.itemView);
        AddressFindPageBean.BussDataBean mRecieve = dataList.get(position);
        tv_recevie_name.setText(mRecieve.getName());
        tv_contact.setText(mRecieve.getPhoneNumber());
        // The area parts are joined by two spaces, e.g. province P, city C, region R and detail D
        // give "P  C  R  D".
        tv_area.setText(mRecieve.getProvince() + "  " + mRecieve.getCity() + "  " + mRecieve.getRegion() + "  " + mRecieve.getDetailAddress());
        // Default status 1 shows the selected icon and label. Any other value clears both, so a
        // reused row does not keep another address's mark.
        if (1 == mRecieve.getDefaultStatus()) {
            iv_default_address.setImageResource(R.drawable.default_address_select);
            tv_imagetxt.setText(mContext.getString(R.string.set_defalut_recevie_address));
        } else {
            iv_default_address.setImageDrawable(null);
            tv_imagetxt.setText("");
        }
        // Each bind replaces the handlers, so taps report this row's position; without a listener
        // they are ignored.
        tvEdit.setOnClickListener(view->{
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onEdit(position);
            }
        });
        tvDelete.setOnClickListener(view->{
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onDelete(position);
            }
        });
        // Tapping the icon asks the listener to make this address the default.
        iv_default_address.setOnClickListener(view->{
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onSetDefault(position);
            }
        });
    }

    /**
     * Returns the same list instance the adapter draws from, not a copy.
     */
    public List<AddressFindPageBean.BussDataBean> getmDataList() {
        return mDataList;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * Every callback receives the adapter position of the tapped row.
     */
    public interface OnBtnClickListener {
        void onEdit(int position);

        void onDelete(int position);

        void onSetDefault(int position);
    }
}
