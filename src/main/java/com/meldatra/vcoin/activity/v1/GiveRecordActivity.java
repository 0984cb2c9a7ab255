/*
 * Shows the user's transfer records as two GiveListFragment pages, one for transfers given and one
 * for transfers received. The pages sit in a ViewPager tied to a TabLayout, with a total for each
 * direction above them. initData builds the page list and adapter, and initListener then attaches
 * the tabs. Every onResume queries the totals again through getGiveSum.
 */
package com.meldatra.vcoin.activity.v1;

import android.os.Bundle;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.v1.adpater.GivePageAdapter;
import com.meldatra.vcoin.fragment.v1.wallet.GiveListFragment;
import com.meldatra.vcoin.net.v1.QILINDao;
import com.meldatra.vcoin.utils.ImitateEnumType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * - 转账记录
 * */
public class GiveRecordActivity extends RvBaseActivity {


    @BindView(R.id.give_record_tag_amount)
    TextView giveTagAmount;
    @BindView(R.id.receive_tag_record_amount)
    TextView receiveTagAmount;
    @BindView(R.id.card_give_record_content_tag)
    CardView cardGiveContentTag;
    @BindView(R.id.card_give_record_content_viewpager)
    ViewPager viewPager;

    /**
     * Assigned only by findViewById in initData, so initListener depends on initData having run
     * first.
     */
    TabLayout giveTab;
    /**
     * Page order is fixed: index 0 holds the GIVE list and index 1 the RESEIVER list.
     */
    List<GiveListFragment> date = new ArrayList<>();
    private QILINDao qilinDao = new QILINDao();

    @Override
    public void initData(Bundle savedInstanceState) {
        giveTab = (TabLayout) findViewById(R.id.give_tab);

        date.add(new GiveListFragment(ImitateEnumType.TANSTYPE.GIVE.getValue()));
        date.add(new GiveListFragment(ImitateEnumType.TANSTYPE.RESEIVER.getValue()));

        viewPager.setAdapter(new GivePageAdapter(getSupportFragmentManager(),0, date));

    }

    @Override
    public void initListener() {
        giveTab.setupWithViewPager(viewPager);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_give_record;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new QILINDao();
    }

    @Override
    protected void onResume() {
        // The totals are queried before super.onResume, so they refresh each time the screen comes
        // back to the foreground.
        queryGiveSum();
        super.onResume();
    }

    /*
     * - 用户转让数量以及接受数量
     * */
    public void queryGiveSum() {

        // Uses the qilinDao field rather than the new instance from onCreateRequestData. An error
        // shows its message, and a failure is ignored.
        qilinDao.getGiveSum(this, new RxNetCallback<HashMap<String,String>>() {

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String msg) {

            }

            @Override
            public void onSuccess(HashMap<String,String> sums) {
                if (sums != null) {

                    // Map keys are the enum values as strings, built with "" + value. A missing
                    // key gives null, which the TextView shows as empty text.
                    giveTagAmount.setText(sums.get(""+ ImitateEnumType.TANSTYPE.GIVE.getValue()));
                    receiveTagAmount.setText(sums.get(""+ ImitateEnumType.TANSTYPE.RESEIVER.getValue()));
                }
            }
        });
    }
}
