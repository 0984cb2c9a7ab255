/*
 * Lists the user's bank cards and lets them be added or deleted. The list is loaded through
 * LoginDao when the screen starts. It is loaded again after a delete succeeds, after a
 * RefershStatusEvent such as the one AddBankActivity posts on success, and after a result with
 * request code 520 that carries data. Each load clears and refills mDataList, the same list the
 * adapter was built with, then notifies the adapter. The EventBus subscription lasts from initData
 * until onDestroy.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.XRecyclerView;
import com.base.baseutillib.view.dialog.CustomDialog;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.BankListAdapter;
import com.meldatra.vcoin.bean.BankFindPageBean;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.net.login.LoginDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BankListActivity extends RvBaseActivity {

    /**
     * This list is handed to the adapter once, and later loads change its contents in place
     * instead of replacing it.
     */
    private List<BankFindPageBean.BussDataBean> mDataList = new ArrayList<>();
    private BankListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets refresh receive RefershStatusEvent while AddBankActivity is open on
        // top of this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecyclerView();

        bankFindPage();
    }

    @Override
    public void initListener() {
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @OnClick({R.id.ivAdd})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.ivAdd){
            // No reload happens here. The new card appears through the RefershStatusEvent posted
            // when the add succeeds.
            startActivity(AddBankActivity.class);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BankListAdapter(mDataList);
        mAdapter.setItemViewType(1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBtnClickListener(new BankListAdapter.OnBtnClickListener() {
            @Override
            public void onDelete(int position) {
                // The positive button is labelled cancel and only dismisses the dialog. The
                // negative button is labelled sure and performs the delete.
                new CustomDialog.Builder(BankListActivity.this)
                        .setMessage(BankListActivity.this.getString(R.string.sure_delete_bank))
                        .setMessageSize(18)
                        .setPositiveButton(BankListActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton(BankListActivity.this.getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read when the delete is confirmed, using the position captured
                        // when the dialog opened, and is turned into a string by concatenation.
                        deleteBank("" + mDataList.get(position).getId());
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }

    private void bankFindPage() {

        ((LoginDao) createRequestData).getBankList(mContext, new RxNetCallback<BankFindPageBean>() {
            @Override
            public void onSuccess(BankFindPageBean entity) {
                // A null response or a null data list leaves the current rows shown. An empty list
                // does clear them.
                if (entity == null ||(entity.getBussData() == null)) {
                    return;
                }
                mDataList.clear();
                mDataList.addAll(entity.getBussData());

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {

            }

            // Load failures are silent, while delete errors below show a toast.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void deleteBank(String id) {

        ((LoginDao) createRequestData).deleteBank(BankListActivity.this, id, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean entity) {

                // The list is fetched again instead of removing the row locally, so the rows match
                // the server's result.
                bankFindPage();
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {

            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    /**
     * The subscription lasts until onDestroy, so events posted while this screen is covered also
     * reload it.
     */
    @Subscribe
    public void refresh(RefershStatusEvent event) {
        bankFindPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever its request code.
        if (data == null) {
            return;
        }
        if (requestCode == 520) {
            bankFindPage();
        }
    }

}
