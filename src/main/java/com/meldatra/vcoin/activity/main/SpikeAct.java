/*
 * Builds a tabbed pager of spike sessions from the list MainDao returns. getData creates one
 * SpikeFra per session and passes it the session's id, its index and the session object as
 * arguments. It builds a matching tab title from the session's status and name, attaches both
 * lists to a TabAdapter, links the TabLayout and opens the chosen tab. The three lists share
 * indexes, so entry i of the titles, fragments and sessions describes the same session, and
 * updateStatus relies on that to rewrite one title in place.
 */
package com.meldatra.vcoin.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.TabAdapter;
import com.meldatra.vcoin.bean.SpikeTimeBean;
import com.meldatra.vcoin.fragment.SpikeFra;
import com.meldatra.vcoin.net.main.MainDao;

import java.util.ArrayList;
import java.util.List;

public class SpikeAct extends RvBaseActivity {


    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    private List<String> listTitles;
    /**
     * Tab opened after loading. It stays 0 when no session has an AT_ONCE or SOLD_OUT status.
     */
    private int selectIndex = 0;
    private List<Fragment> fragmentList;
    /**
     * Sessions from the last response, kept so updateStatus can read a session's name by position.
     */
    private List<SpikeTimeBean> modles;

    private TabAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tabs are built only when the network response arrives, so the pager is empty until then.
        getData();
    }

    @Override
    public void initListener() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int setLayoutResID() {
        return R.layout.act_spike;
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }


    private void getData() {
        ((MainDao) createRequestData).getSpikeTabs(mContext, new RxNetCallback<List<SpikeTimeBean>>() {
            @Override
            public void onSuccess(List<SpikeTimeBean> data) {
                modles = data;
                listTitles = new ArrayList<>();
                fragmentList = new ArrayList<>();

                for (int i = 0; i < data.size(); i++) {
                    SpikeFra fra = new SpikeFra();
                    Bundle bundle = new Bundle();
                    // position records the fragment's tab index, the same index updateStatus
                    // expects.
                    bundle.putLong("sessionId", data.get(i).getId());
                    bundle.putInt("position", i);
                    bundle.putSerializable("model", data.get(i));
                    fra.setArguments(bundle);
                    fragmentList.add(fra);

                    String title = null;
                    // Each status picks a string resource and replaces its X placeholder with the
                    // session name. AT_ONCE and SOLD_OUT also select the tab, and a later match
                    // overwrites an earlier one, so statuses EHD, AT_ONCE, SOLD_OUT give
                    // selectIndex 2.
                    switch (data.get(i).getStatus()) {
                        case "AT_ONCE":
                            title = getString(R.string.spike_title1).replace("X", data.get(i).getName());
                            selectIndex = i;
                            break;
                        case "SOLD_OUT":
                            title = getString(R.string.spike_title1).replace("X", data.get(i).getName());
                            selectIndex = i;
                            break;
                        case "NOTITY_ME":
                            title = getString(R.string.spike_title2).replace("X", data.get(i).getName());
                            break;
                        case "EHD":
                            title = getString(R.string.spike_title3).replace("X", data.get(i).getName());
                            break;
                    }
                    listTitles.add(title);
                }
                // The adapter is set before setupWithViewPager so the tab layout can take its tabs
                // and titles from it. setCurrentItem comes last, so the tab strip and the page
                // both move to selectIndex.
                adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, listTitles);
                viewpager.setAdapter(adapter);
                layoutTab.setupWithViewPager(viewpager);
                viewpager.setCurrentItem(selectIndex);
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Relabels the tab at position with the format used for EHD sessions. It needs an earlier
     * successful getData, because listTitles, modles and the tabs exist only after that, and
     * position must be a valid tab index.
     */
    public void updateStatus(int position) {
        listTitles.set(position, getString(R.string.spike_title3).replace("X", modles.get(position).getName()));
        layoutTab.getTabAt(position).setText(listTitles.get(position));
    }
}
