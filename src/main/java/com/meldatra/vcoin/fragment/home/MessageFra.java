/*
 * Fetches notices and the user's system-notice counter and feeds both into one
 * ServiceNotice2Adapter. load runs once in initData and again from onHiddenChanged each time the
 * fragment stops being hidden. The notice request always goes out, but the member-detail request
 * that supplies the count runs only for a logged-in user. Failures of either request are ignored,
 * so the list keeps what it last showed.
 */
package com.meldatra.vcoin.fragment.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseFragment;
import com.meldatra.vcoin.activity.main.ServiceNoticeSetAct;
import com.meldatra.vcoin.adapter.ServiceNotice2Adapter;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.NoticeFindBean;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.AppUserData;

/**
 * Messages tab: the list ServiceNotice2Adapter draws, a header row to the system notices with the
 * unread count, then the service notices; the title bar links to the notification settings.
 * Reloads each time the tab is shown.
 */
public class MessageFra extends RvBaseFragment {

    private ServiceNotice2Adapter adapter;

    @Override
    public int setLayoutResID() {
        return R.layout.fra_message;
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ServiceNotice2Adapter(mActivity);
        // requireView throws IllegalStateException if the fragment has no view yet, so initData
        // must run after the layout is inflated.
        RecyclerView recyView = requireView().findViewById(R.id.recyView);
        recyView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyView.setAdapter(adapter);
        load();
    }

    @Override
    public void initListener() {
        requireView().findViewById(R.id.tv_notice_set).setOnClickListener(v -> startActivity(ServiceNoticeSetAct.class));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    /**
     * The two requests are independent, and their answers can arrive in either order. The list and
     * the count are stored separately, so neither answer overwrites the other.
     */
    private void load() {
        ((LoginDao) createRequestData).getNoticeList(mActivity, "2", "20", "1", new RxNetCallback<NoticeFindBean>() {
            @Override
            public void onSuccess(NoticeFindBean model) {
                // A null body or a null list leaves the adapter unchanged instead of clearing it.
                if (model != null && model.getList() != null) {
                    adapter.setData(model.getList());
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        // A logged-out user skips the counter request, so adapter.count keeps its previous value.
        if (!AppUserData.getInstance().getIsLogin()) {
            return;
        }
        ((LoginDao) createRequestData).findDetail(mActivity, new RxNetCallback<BussDataBean>() {
            @Override
            public void onSuccess(BussDataBean bean) {
                if (bean != null) {
                    adapter.count = bean.getSysCounter();
                    // A full refresh is needed because count is a plain field that the adapter
                    // cannot observe.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
