/*
 * Screen for adding a bank card. The bank name, account number, branch and cardholder fields must
 * all be non-empty before their text is sent through LoginDao.addBank. A successful request posts
 * RefershStatusEvent on the default EventBus and then closes the screen, so a subscriber such as
 * BankListActivity reloads its list. An ApiException is shown as a toast and the screen stays
 * open.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.StringUtils;
import com.meldatra.vcoin.widget.AddSpaceTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class AddBankActivity extends RvBaseActivity {

    @BindView(R.id.tv_branch_name)
    EditText tv_branch_name;
    @BindView(R.id.et_bank_account)
    EditText et_bank_account;
    @BindView(R.id.et_name_cardholder)
    EditText et_name_cardholder;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @Override
    public int setLayoutResID() {
        return R.layout.activity_add_bank;
    }

    /**
     * Only slot 0 of each array is filled, with the account field and its watcher. addBank reads
     * the account through editTexts[0], so initData must run before any click.
     */
    private EditText[] editTexts = new EditText[3];
    private AddSpaceTextWatcher[] asEditTexts = new AddSpaceTextWatcher[3];

    @Override
    public void initData(Bundle savedInstanceState) {
        editTexts[0] = et_bank_account;
        // The watcher is given the bank-card spacing type, so typed digits are shown in groups.
        // This is why addBank strips the text before sending it.
        asEditTexts[0] = new AddSpaceTextWatcher(editTexts[0], 28);
        asEditTexts[0].setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);

        // This screen only posts events and never receives them, so any existing subscription on
        // the default bus is removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initListener() {
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @OnClick({R.id.btnAddBank})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btnAddBank) {
            // The checks run in the order bank name, account, branch, cardholder. The first empty
            // field shows its own prompt and stops the submit, so each click shows at most one
            // toast.
            if (TextUtils.isEmpty(et_bank_name.getText())) {
                ToastUtil.showShortToast(getString(R.string.input_bank_name));
                return;
            }
            if (TextUtils.isEmpty(et_bank_account.getText())) {
                ToastUtil.showShortToast(getString(R.string.input_account));
                return;
            }
            if (TextUtils.isEmpty(tv_branch_name.getText())){
                ToastUtil.showShortToast(getString(R.string.input_branch));
                return;
            }
            if (TextUtils.isEmpty(et_name_cardholder.getText())){
                ToastUtil.showShortToast(getString(R.string.input_name_cardholder));
                return;
            }
            addBank();
        }
    }

    private void addBank(){
        // the account field shows spaces between digit groups; strip them before sending
        String account = StringUtils. remove(editTexts[0].getText().toString());
        String bank = et_bank_name.getText().toString();
        String branch = tv_branch_name.getText().toString();
        String cardholder = et_name_cardholder.getText().toString();

        ((LoginDao) createRequestData).addBank(AddBankActivity.this, account, bank, branch, cardholder, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean entity) {
                // The event is posted before finish so that a subscribed list screen refreshes
                // while this activity is closing.
                EventBus.getDefault().post(new RefershStatusEvent());
                AddBankActivity.this.finish();
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {

            }

            @Override
            public void onError(ApiException e) {
                // Errors only toast the exception message. The form stays filled so the user can
                // retry.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
