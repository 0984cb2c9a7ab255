/*
 * Shows one recharge order, identified by the "orderid" int extra, and lets the user confirm
 * payment for it. initData reads the id and fetches the order's details. The details fill in the
 * amount, the order and bank fields and a status label, and only status 1 reveals the submit
 * button. Submitting sends recharge_donePay for the same id and closes the screen on success. Two
 * icons copy the displayed card number or collection account to the clipboard. The service row
 * calls UnicornManager only for a logged-in user.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.qiyu.UnicornManager;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;

public class HHTChargeCheckActivity extends RvBaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_moneyV)
    TextView tvMoneyV;
    @BindView(R.id.tv_Recharge_pointsV)
    TextView tvRechargePointsV;
    @BindView(R.id.tv_orderidV)
    TextView tvOrderidV;
    @BindView(R.id.tv_createtimeV)
    TextView tvCreatetimeV;
    @BindView(R.id.tv_bankcardV)
    TextView tvBankcardV;
    @BindView(R.id.tv_Beneficiary_BankV)
    TextView tvBeneficiaryBankV;
    @BindView(R.id.tv_PayeeV)
    TextView tvPayeeV;
    @BindView(R.id.tv_Account_openingV)
    TextView tvAccountOpeningV;
    @BindView(R.id.tv_Collection_accountV)
    TextView tvCollectionAccountV;
    @BindView(R.id.tv_status_s)
    TextView tv_status_s;
    @BindView(R.id.tv_Beneficiary_Bank)
    TextView tvBeneficiaryBank;
    @BindView(R.id.image_bankcardV)
    ImageView imageBankcardV;
    @BindView(R.id.image_Collection_accountV)
    ImageView imageCollectionAccountV;
    @BindView(R.id.rela_kefu)
    RelativeLayout rela_kefu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Taken from the intent, with 0 when the extra is absent. It is sent as a string in both the
     * detail and the submit request.
     */
    private int orderid;


    @Override
    public int setLayoutResID() {
        return R.layout.act_hhtchargecheck;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Must be read before getData(), which uses it to build the request.
        orderid = getIntent().getIntExtra("orderid", 0);

        titleBar.setCenterText(getString(R.string.hht_title1));

        getData();

    }

    @Override
    public void initListener() {

        rela_kefu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // When the user is not logged in, tapping the row does nothing.
                if (AppUserData.getInstance().getIsLogin()) {
                    UnicornManager.setUnicornUserInfo();
                    UnicornManager.inToUnicorn(mContext);
                }
            }
        });

    }

    @Override
    public MainDao onCreateRequestData() {
        return new MainDao();
    }


    /**
     * One handler covers three views. The copy icons copy whatever text the neighbouring value
     * view holds at the moment of the tap.
     */
    @OnClick({R.id.tv_submit, R.id.image_Collection_accountV, R.id.image_bankcardV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.image_Collection_accountV:
                copyTextToSystem(tvCollectionAccountV.getText().toString());
                break;
            case R.id.image_bankcardV:
                copyTextToSystem(tvBankcardV.getText().toString());
                break;
        }
    }

    private void getData() {
        ((MainDao) createRequestData).recharge_queryDetail(mContext, String.valueOf(orderid), new RxNetCallback<RechargeBean>() {
            @Override
            public void onSuccess(RechargeBean model) {
                // The amount is passed through BigDecimalUtil.round with 2 as its second argument
                // before display.
                tvMoneyV.setText(BigDecimalUtil.round(model.getAmount() + "", 2));
                tvRechargePointsV.setText(model.getIntegration() + "");
                tvOrderidV.setText(model.getRechargeOrderNo() + "");
                tvCreatetimeV.setText(model.getCreateTimeStr());
                tvBankcardV.setText(model.getBankNo());
                tvBeneficiaryBankV.setText(model.getReceiveBankName());
                tvPayeeV.setText(model.getReciveName());
                tvAccountOpeningV.setText(model.getReciveBrankBranch());
                tvCollectionAccountV.setText(model.getReceiveBankAccount());


                // Statuses 1 to 4 each set their own label, and only status 1 makes the submit
                // button visible. Any other value leaves the status text as it was.
                switch (model.getStatus()) {
                    case 1:
                        tv_status_s.setText(R.string.charge_status_1);
                        // 状态 1 时显示提交按钮
                        tvSubmit.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        tv_status_s.setText(R.string.charge_status_2);
                        break;
                    case 3:
                        tv_status_s.setText(R.string.charge_status_3);
                        break;
                    case 4:
                        tv_status_s.setText(R.string.charge_status_4);
                        break;
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {
                // Errors are shown as a toast, while onFail stays silent and the detail fields
                // keep their layout text.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    private void submit() {

        ((MainDao) createRequestData).recharge_donePay(mContext, String.valueOf(orderid), new RxNetCallback<String>() {
            @Override
            public void onSuccess(String model) {
                // On success the screen confirms with a toast and closes. A failure keeps it open
                // with no message.
                ToastUtil.showShortToast(getString(R.string.charge_status_5));
                finish();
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
     * Puts the given text on the primary clipboard under the label "Label" and confirms with a
     * toast. It does this for any string, including an empty one.
     */
    public void copyTextToSystem(final String content) {
        ClipboardManager manager = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        manager.setPrimaryClip(clipData);
        ToastUtil.showShortToast(getString(R.string.copy_success));


    }
}
