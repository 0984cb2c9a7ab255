/*
 * Confirms a finished payment and then checks whether to offer a membership. initData reads the
 * from extra; for the values 1, 2 or 3 it posts a WXPayEvent with code 2 on the default EventBus
 * and shows the payment success texts, and for 3 it also reveals tv_msg1. For any from value it
 * then asks the server through LoginDao whether to prompt opening or upgrading a membership, and
 * may show a dialog leading to the membership screen. The home and order buttons open another
 * screen and finish this one.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.MainActivity;
import com.meldatra.vcoin.activity.order.MyOrderActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;
import com.meldatra.vcoin.dialog.DialogBuyVIP;
import com.meldatra.vcoin.event.WXPayEvent;
import com.meldatra.vcoin.net.login.LoginDao;

import org.greenrobot.eventbus.EventBus;

public class TransferSuccessActivity extends RvBaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;//标题导航
    private String from;
    @BindView(R.id.tv_msg1)
    TextView tv_msg1;
    @BindView(R.id.tv_pay_msg)
    TextView tv_pay_msg;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_transfer_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no from extra, from stays null and none of the branches below match, so the
        // layout's default texts remain.
        if (getIntent().getSerializableExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }

        if ("1".equals(from)) {
            EventBus.getDefault().post(new WXPayEvent(2));
            titleBar.setCenterText(getString(R.string.pay_success1));
            tv_pay_msg.setText(getString(R.string.pay_success));
        } else if ("2".equals(from)) {
            EventBus.getDefault().post(new WXPayEvent(2));
            titleBar.setCenterText(getString(R.string.pay_success1));
            tv_pay_msg.setText(getString(R.string.pay_success));
        } else if ("3".equals(from)) {
            EventBus.getDefault().post(new WXPayEvent(2));
            titleBar.setCenterText(getString(R.string.pay_success1));
            tv_pay_msg.setText(getString(R.string.pay_success));
            tv_msg1.setVisibility(View.VISIBLE);
        }
        // Runs for every from value, including none.
        order_member_upgrade_Tips();

    }

    @Override
    public void initListener() {

    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.btnHome, R.id.btnOrder})
    public void onViewClicked(View view) {
        // The bundle is filled only for the order button, where order_type is an empty string.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnHome:
                startActivity(new Intent(this, MainActivity.class));//跳转主页
                // Each branch finishes this screen, so pressing back from the new screen does not
                // return here.
                finish();
                break;
            case R.id.btnOrder:
                bundle.putString("order_type", "");
                startActivity(MyOrderActivity.class, bundle);//跳转我的订单
                finish();
                break;
        }
    }

    /**
     * 查询是否提示会员：1-开通，2-升级
     */
    private void order_member_upgrade_Tips() {
        ((LoginDao) createRequestData).order_member_upgrade_Tips(mContext, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Server answer 1 shows the dialog with its default text, and 2 sets the vip_txt5
                // text first. Any other answer shows nothing.
                switch (s) {

                    case "1": {
                        DialogBuyVIP mDialogBuyVIP = new DialogBuyVIP(mContext);
                        mDialogBuyVIP.setOnDialogItemClickListener(position -> {
                            Intent intent = new Intent(mContext, VIPHomeAct.class);
                            // Both dialogs open VIPHomeAct with position 1 when an item is chosen.
                            intent.putExtra("position", 1);
                            startActivity(intent);
                        });
                        // The callback given to showDialog does nothing; choices are handled by
                        // the item click listener set above.
                        mDialogBuyVIP.showDialog((position, data) -> {

                        });
                        break;
                    }
                    case "2": {
                        DialogBuyVIP mDialogBuyVIPOld = new DialogBuyVIP(mContext);
                        mDialogBuyVIPOld.setMsgTxt(getString(R.string.vip_txt5));
                        mDialogBuyVIPOld.setOnDialogItemClickListener(position -> {
                            Intent intent = new Intent(mContext, VIPHomeAct.class);
                            intent.putExtra("position", 1);
                            startActivity(intent);
                        });
                        mDialogBuyVIPOld.showDialog((position, data) -> {

                        });
                        break;
                    }
                }
            }

            // Errors and failures are dropped silently: the success screen stays as it is and no
            // dialog appears.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String message, String code) {

            }
        });
    }

}
