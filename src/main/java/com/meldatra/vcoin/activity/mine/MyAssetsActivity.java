/*
 * Shows the user's points, total points and related entries, fetching each part with its own
 * request. initData registers with EventBus and uses the stored MOTO value to show or hide the
 * record rows and asset block. It loads the detail and the recharge switch, then branches on the
 * stored ISCUser flag. If the flag is true, the transfer switch and transfer config load directly;
 * otherwise the mobile number is verified first, the result is stored in ISCUser, and the same two
 * requests run on success. onRestart repeats this refresh but sets the charge button from the
 * invest config instead. The model and CBean fields hold the latest responses and decide what
 * tapping rela_szzc does.
 */
package com.meldatra.vcoin.activity.mine;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.main.WebViewActivity;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.bean.CBaseBean;
import com.meldatra.vcoin.bean.InitChargeBean;
import com.meldatra.vcoin.bean.transferSkipOnOff;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.utils.AppUserData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAssetsActivity extends RvBaseActivity {

    @BindView(R.id.re_charge_records)
    RelativeLayout reChargeRecords;
    @BindView(R.id.re_hht_consumption_records)
    RelativeLayout reHhtConsumptionRecords;
    @BindView(R.id.re_hht_transcription_record)
    RelativeLayout reHhtTranscriptionRecord;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_my_point)
    TextView tvMyPoint;
    @BindView(R.id.tv_turn_out)
    TextView tvTurnOut;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_sum_poin)
    TextView tv_sum_poin;
    @BindView(R.id.tv_label_shopp)
    TextView tv_label_shopp;

    @BindView(R.id.lin_asset)
    LinearLayout lin_asset;
    @BindView(R.id.rela_szzc)
    RelativeLayout rela_szzc;

    @BindView(R.id.rela_Account_details)
    RelativeLayout rela_Account_details;
    /**
     * Set by findDetail; the rela_szzc click returns early while it is null, and showMsg reads its
     * required amount.
     */
    private BussDataBean model;

    /**
     * Set by home_q_transferSkipOnOff; its URL is opened in WebViewActivity with the "CC" tag, and
     * while it is null that page is never opened.
     */
    private transferSkipOnOff CBean;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_assets;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because greenrobot EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the exact value "m1" shows the charge records row, transfer record row and asset
        // block; any other stored value hides all three.
        if (SharedPreferencesUtil.readString(SharedPreferencesUtil.MOTO).equals("m1")) {
            reChargeRecords.setVisibility(View.VISIBLE);
            reHhtTranscriptionRecord.setVisibility(View.VISIBLE);
            lin_asset.setVisibility(View.VISIBLE);
        } else {
            reChargeRecords.setVisibility(View.GONE);
            reHhtTranscriptionRecord.setVisibility(View.GONE);
            lin_asset.setVisibility(View.GONE);
        }
        findDetail();
        recharge_onLine_switch();
        // When ISCUser is already true, verification is skipped; otherwise the turn-out button is
        // hidden and stays hidden unless verification succeeds and initializationHZ shows it.
        if (SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISCUser)) {
            home_q_transferSkipOnOff();
            initializationHZ();
        } else {
            mobile_nouser_v2_verifyUser();
            tvTurnOut.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the data when returning to this screen, for example after a charge or transfer
     * screen. Here the charge button comes from initializationCZ instead of
     * recharge_onLine_switch, and tvTurnOut is not hidden in the unverified branch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        findDetail();
        initializationCZ();
        if (SharedPreferencesUtil.readBoolean(SharedPreferencesUtil.ISCUser)) {
            home_q_transferSkipOnOff();
            initializationHZ();
        } else {
            mobile_nouser_v2_verifyUser();
        }
    }

    @Override
    public void initListener() {
        reHhtConsumptionRecords.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(IntegralRecordActivity.class);
            }
        });
        reChargeRecords.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(HHTChargeRecord1_2_5Activity.class);
            }
        });
        reHhtTranscriptionRecord.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(TransferRecordActivity.class);
            }
        });
        tvCharge.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(HHTCharge1_2_5Activity.class);
            }
        });
        tvTurnOut.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(TransferActivity.class);
            }
        });
        // Needs model loaded: if transfer is allowed, it opens the CBean page (only when CBean
        // exists); otherwise it shows the dialog explaining the required amount.
        rela_szzc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (model == null)
                    return;
                if (model.isUseTransfer()) {
                    if (CBean != null)
                        WebViewActivity.startCCAct(mContext, CBean.getUrl(), "CC");
                } else {
                    showMsg();
                }

            }
        });

        rela_Account_details.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(PointsAccountDetailsAct.class);
            }
        });

    }

    /**
     * Custom dialog telling the user the amount needed before transfer, with an OK button that
     * opens the same web page.
     */
    private void showMsg() {
        AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // setContentView must come after show(), because AlertDialog installs its default content
        // when first shown and would replace a view set earlier.
        dlg.show();
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_mine_msg, null);
        dlg.setContentView(v);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The width is 70% of the screen, so a 1080 px wide display gives (int)(1080 × 0.7) = 756
        // px.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
        v.setLayoutParams(params);
        TextView tv_ok = v.findViewById(R.id.tv_ok);
        TextView tv_t = v.findViewById(R.id.tv_title);
        TextView tv_title = v.findViewById(R.id.tv_content);
        tv_t.setText("提示");
        // Every "X" in vip_txt6 becomes the required amount from model, and the text is then
        // rendered as HTML.
        tv_title.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(mContext.getString(R.string.vip_txt6).replace("X", model.getNeedHht())) :
                Html.fromHtml(mContext.getString(R.string.vip_txt6).replace("X", model.getNeedHht())));
        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the web page only when CBean has loaded, but the dialog is dismissed
                // either way.
                if (CBean != null)
                    WebViewActivity.startCCAct(mContext, CBean.getUrl(), "CC");
                dlg.dismiss();
            }
        });
    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }

    /**
     * Uses its own LoginDao rather than createRequestData; a non-null result is stored in model
     * and fills the points, total points and required-amount texts.
     */
    private void findDetail() {
        new LoginDao().findDetail(mContext, new RxNetCallback<BussDataBean>() {
            @Override
            public void onSuccess(BussDataBean model) {
                if (model != null) {
                    MyAssetsActivity.this.model = model;
                    tvMyPoint.setText(model.getIntegration());
                    tv_sum_poin.setText("总积分：" + model.getTotalIntegration());
                    tv_label_shopp.setText(getString(R.string.myasset_hht).replace("X", model.getNeedHht()));
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * A response of exactly "0" disables the charge button and any other string enables it; errors
     * and failures leave it unchanged.
     */
    private void recharge_onLine_switch() {
        ((MainDao) createRequestData).recharge_onLine_switch(this, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (model.equals("0"))
                    tvCharge.setEnabled(false);
                else
                    tvCharge.setEnabled(true);
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }


    /**
     * Same rule as recharge_onLine_switch but driven by the invest config's circuit value; called
     * from onRestart.
     */
    private void initializationCZ() {

        ((MainDao) createRequestData).appconfig_queryInvestCircuitConfig(mContext, new RxNetCallback<InitChargeBean>() {
            @Override
            public void onSuccess(InitChargeBean bean) {
                if (bean.getCircuit().equals("0")) {
                    tvCharge.setEnabled(false);

                } else {
                    tvCharge.setEnabled(true);
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * A circuit value of "0" disables and hides the turn-out button; any other value enables and
     * shows it.
     */
    private void initializationHZ() {

        ((MainDao) createRequestData).appconfig_queryTransferCircuitConfig(mContext, new RxNetCallback<InitChargeBean>() {
            @Override
            public void onSuccess(InitChargeBean bean) {
                if (bean.getCircuit().equals("0")) {
                    tvTurnOut.setEnabled(false);
                    tvTurnOut.setVisibility(View.GONE);
                } else {
                    tvTurnOut.setEnabled(true);
                    tvTurnOut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Stores the response in CBean for the click paths above; an on-off value of "0" hides
     * rela_szzc and any other value shows it.
     */
    private void home_q_transferSkipOnOff() {
        ((MainDao) createRequestData).home_q_transferSkipOnOff(mContext, new RxNetCallback<transferSkipOnOff>() {

            @Override
            public void onSuccess(transferSkipOnOff bean) {

                if (bean != null) {
                    MyAssetsActivity.this.CBean = bean;
                    if (bean.getOnOff().equals("0")) {
                        rela_szzc.setVisibility(View.GONE);
                    } else {
                        rela_szzc.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * 加载Cc
     */
    private void mobile_nouser_v2_verifyUser() {
        ((MainDao) createRequestData).mobile_nouser_v2_verifyUser(mContext, AppUserData.getInstance().getMobile(), new RxNetCallback<CBaseBean>() {
            @Override
            public void onSuccess(CBaseBean bean) {
                // The verification result is written to ISCUser, so later refreshes take the
                // direct branch after a success. Success runs the same two requests as that
                // branch, failure hides rela_szzc, and a null bean changes nothing.
                if (bean != null) {
                    SharedPreferencesUtil.writeBoolean(SharedPreferencesUtil.ISCUser, bean.getSuccess());
                    if (bean.getSuccess()) {
                        home_q_transferSkipOnOff();
                        initializationHZ();
                    } else {
                        rela_szzc.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initData, so the activity is unregistered only if it was
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void refresh(RefershStatusEvent event) {

    }
}
