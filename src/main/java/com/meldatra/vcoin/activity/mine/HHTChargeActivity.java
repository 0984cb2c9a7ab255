/*
 * Screen where the user enters a whole-number charge quantity, sees a payable amount, picks a bank
 * card and submits a recharge. initData sends three independent requests. The first returns a
 * config flag that enables or disables the charge button. The second returns the bank list, which
 * holds the rate and the cards. The third returns adverts for the top image. Typing multiplies the
 * input by the stored rate. The bank row opens a card picker, or AddBankActivity when no cards are
 * loaded. A successful submit opens HHTChargeCheckActivity with the new order id, then closes this
 * screen.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.base.baseutillib.view.TitleBarView;
import com.base.baseutillib.view.XRecyclerView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.adapter.BankPopupAdapter;
import com.meldatra.vcoin.bean.AdvBean;
import com.meldatra.vcoin.bean.AdvertiseListBean;
import com.meldatra.vcoin.bean.BankDaoBean;
import com.meldatra.vcoin.bean.InitChargeBean;
import com.meldatra.vcoin.bean.RechargeBean;
import com.meldatra.vcoin.bean.bankBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MainDao;
import com.meldatra.vcoin.utils.AdMoveUtils;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.BigDecimalUtil;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.view.MyiOSPopupWindow;

public class HHTChargeActivity extends RvBaseActivity {



    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_area_tag)
    TextView tvAreaTag;
    @BindView(R.id.et_charge_num)
    EditText etChargeNum;
    @BindView(R.id.reArea)
    RelativeLayout reArea;
    @BindView(R.id.tv_amount_payable_tag)
    TextView tvAmountPayableTag;
    @BindView(R.id.tv_amount_payable_rmb)
    TextView tvAmountPayableRmb;
    @BindView(R.id.et_amount_payable)
    TextView etAmountPayable;
    @BindView(R.id.tv_choose_pay_bank_tag)
    TextView tvChoosePayBankTag;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.reChooseBank)
    RelativeLayout reChooseBank;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.image)
    ImageView image;



    /**
     * The card chosen in the picker. It stays null until the user taps an entry, and while it is
     * null the charge button shows a toast instead of submitting.
     */
    private bankBean bankBean;
    /**
     * The last successful bank-list response, which supplies both the rate and the card list.
     * While it is null, no payable amount is computed and the bank row opens AddBankActivity.
     */
    private BankDaoBean bankDaoBean;
    /**
     * Replaced by a new adapter on every successful bank-list load. showBanks gives it the current
     * card list each time the picker opens.
     */
    private BankPopupAdapter mAdapter;
    /**
     * The advert response. Only its first entry is used, for the image and for the tap action.
     */
    private AdvBean modelAdv;
    /**
     * Re-read from the stored user bean's icon on every onResume.
     */
    private String avatarUrl;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_hhtcharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // All three requests run asynchronously. Each callback updates only its own piece of
        // state, so the screen works with whatever has arrived.
        initialization();

        getBankListDao();

        getAdvertiseList();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cards and rate whenever the activity comes back to the foreground, for
        // example after returning from AddBankActivity.
        getBankListDao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        avatarUrl = AppUserData.getInstance().getUserBean().getIcon();
    }

    @Override
    public void initListener() {

        etChargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the field itself rather than the Editable, which gives the same text.
                String nums = etChargeNum.getText().toString();

                // Clearing the input clears the payable amount straight away, even before a rate
                // is known.
                if (TextUtils.isEmpty(nums)) {
                    etAmountPayable.setText("");
                    return;
                }


                // The payable amount is the rate times the entered text, computed by
                // BigDecimalUtil.mul with 2 as its last argument. Until a bank-list response with
                // a non-empty rate arrives, the amount text is left as it was.
                if (bankDaoBean != null && !TextUtils.isEmpty(bankDaoBean.getRate())) {
                    String etAmountPayState = BigDecimalUtil.mul("" + bankDaoBean.getRate(), nums, 2);
                    etAmountPayable.setText(etAmountPayState);
                }


            }
        });

        btnCharge.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                String nums = etChargeNum.getText().toString();

                // The text is parsed as an int. Empty input or a value of zero or less is rejected
                // with a toast before the card check.
                if (TextUtils.isEmpty(nums) || Integer.parseInt(nums) <= 0) {
                    ToastUtil.showShortToast(getString(R.string.txt_msg_number1));
                    return;
                }

                if (bankBean == null) {
                    ToastUtil.showShortToast(getString(R.string.txt_select_bank1));
                    return;
                }

                // Sends the parsed quantity together with the id of the card picked in the popup.
                recharge_add(Integer.parseInt(nums), bankBean.getId());
            }
        });

        reChooseBank.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // A non-empty card list opens the picker. An empty list, or no response yet, sends
                // the user to add a card instead.
                if (bankDaoBean != null && bankDaoBean.getBankList().size() > 0) {
                    showBanks();
                } else {

                    startActivity(AddBankActivity.class);
                }
            }
        });

        image.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Only the first advert counts. The tap navigates through AdMoveUtils only when
                // that advert has a non-empty skip type.
                if (modelAdv != null && modelAdv.getList() != null && modelAdv.getList().size() > 0) {
                    AdvertiseListBean listBean = modelAdv.getList().get(0);
                    if (!TextUtils.isEmpty(listBean.getSkipType())) {
                        AdMoveUtils.getInstance().setMove(mContext,listBean.getSkipType(),listBean.getSkipParam(),listBean.getSkipParam2());
                    }
                }
            }
        });

    }


    @Override
    public MainDao onCreateRequestData() {
        // Every request method here casts createRequestData to MainDao, which matches the type
        // returned here.
        return new MainDao();
    }

    private void showBanks() {

        // layoutId is assigned on the class before the popup is constructed, so this value is
        // already set when the instance is built.
        MyiOSPopupWindow.layoutId = R.layout.bank_choose_popwindow;
        MyiOSPopupWindow mListPopupWindow = new MyiOSPopupWindow(mContext);
        mListPopupWindow.showPopupWindow(popView -> {
            XRecyclerView recyclerview = popView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerview.setAdapter(mAdapter);
            // The adapter is refilled from the latest bank-list response each time the popup
            // opens, so positions match the list read on tap.
            mAdapter.setData(bankDaoBean.getBankList());
            mAdapter.setOnItemClickListener((view, position) -> {
                // The picked card is taken from the same list the adapter shows, by the tapped
                // position.
                bankBean = bankDaoBean.getBankList().get(position);
                //银行卡尾号：
                String bankNo = bankBean.getBankNo();
                // Displays the bank name, then four asterisks, then the last four digits. For
                // example, a number ending in 7890 shows as name + "****7890". A number shorter
                // than four characters is shown whole.
                if (bankNo.length() >= 4) {
                    bankNo = bankNo.substring(bankNo.length() - 4);
                }
                tvBankname.setText(bankBean.getBankName() + "****" + bankNo);
                mListPopupWindow.dismiss();
            });

        });
    }

    private void getBankListDao() {

        ((MainDao) createRequestData).getBankList(mContext, new RxNetCallback<BankDaoBean>() {
            @Override
            public void onSuccess(BankDaoBean model) {
                bankDaoBean = model;
                // Only a successful load changes state. onFail and onError do nothing, so the
                // previous list, rate and adapter stay in place.
                mAdapter = new BankPopupAdapter();
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getAdvertiseList() {

        ((MainDao) createRequestData).getAdvertiseList(mContext, 5, new RxNetCallback<AdvBean>() {
            @Override
            public void onSuccess(AdvBean model) {
                modelAdv = model;
                // Loads the first advert's picture into the image, passing image_default for both
                // drawable arguments. With no adverts, the image keeps its layout content.
                if (model != null && model.getList() != null && model.getList().size() > 0) {
                    GlideManager.loadUrl(model.getList().get(0).getPic(), image, R.drawable.image_default, R.drawable.image_default);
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

    private void recharge_add(int nums, long bankId) {
        ((MainDao) createRequestData).recharge_add(mContext, nums, bankId, new RxNetCallback<RechargeBean>() {
            @Override
            public void onSuccess(RechargeBean model) {
                // HHTChargeCheckActivity reads the "orderid" key with getIntExtra. Calling
                // finish() removes this form from the back stack once the order exists.
                Intent intent = new Intent(mContext, HHTChargeCheckActivity.class);

                intent.putExtra("orderid", model.getId());
                intent.putExtra("isSubmit", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(ApiException e) {
                // Only errors are reported to the user. A server-side failure in onFail leaves the
                // screen silent and unchanged.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    private void initialization() {
        ((MainDao) createRequestData).appconfig_queryInvestCircuitConfig(mContext, new RxNetCallback<InitChargeBean>() {
            @Override
            public void onSuccess(InitChargeBean model) {
                // String circuit  0 关闭充值   1  开启充值
                // 当开启充值为 0 时关闭充值按钮
                if (model.getCircuit().equals("0")) {
                    // A value other than "0" only re-enables the button and does not set its text.
                    btnCharge.setText(getString(R.string.charge_close));
                    btnCharge.setEnabled(false);
                } else {
                    btnCharge.setEnabled(true);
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
