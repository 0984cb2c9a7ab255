/*
 * Screen for editing the user's nickname. It fills the field from the nickname extra, and on save
 * sends the new name together with the stored avatar URL to the server. On success it writes the
 * name to SharedPreferences, posts RefershStatusEvent so listening screens reload, and closes. On
 * error it empties the field and shows the message.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class SetNickActivity extends RvBaseActivity {

    @BindView(R.id.etNickName)
    EditText etNickName;

    private String nickname;
    /**
     * Requests go through this field's own LoginDao, because onCreateRequestData returns null.
     */
    LoginDao loginDao = new LoginDao();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_set_nick;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives null, and setText shows null as an empty field.
        nickname = intent.getStringExtra("nickname");
        etNickName.setText(nickname);
        Utils.setEditTextFocus(etNickName);
    }

    @Override
    public void initListener() {

    }

    private void gotoNext() {
        final String nickname = etNickName.getText().toString();
        // updatePersonInfo takes both the name and the avatar, so the stored icon URL is passed
        // along unchanged with the new name.
        String avatarUrl = AppUserData.getInstance().getUserBean().getIcon();
        loginDao.updatePersonInfo(mContext, nickname, avatarUrl, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean response) {
                ToastUtil.showShortToast(getString(R.string.update_nick_success));
                // The stored nickname is the value that was sent, not the field's current text.
                SharedPreferencesUtil.writeString(AppUserData.NICKNAME, nickname);
                EventBus.getDefault().post(new RefershStatusEvent());
                finish();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }

            @Override
            public void onError(ApiException e) {
                // An error clears the field, so the user must type a name again before save is
                // accepted.
                etNickName.setText("");
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public LoginDao onCreateRequestData() {
        return null;
    }

    @OnClick({R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                //保存
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.input_hint_nick));
                    return;
                }
                gotoNext();
                break;
        }
    }
}
