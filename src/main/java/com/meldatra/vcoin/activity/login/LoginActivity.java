/*
 * Handles phone-and-password login. initData binds the two fields and fills in the phone number
 * saved in AppUserData. The login button runs local checks and then calls LoginDao.login with an
 * MD5 hash of the password joined to a constant suffix. On success the user data is stored, a
 * preference counter goes up, and the activity finishes with RESULT_OK and a "toPage" extra. On
 * failure the server's message is shown and the screen stays open. The static helpers start it
 * with REQUEST_CODE_LOGIN so that callers can match the result.
 */
package com.meldatra.vcoin.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.response.UserBean;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.ImitateEnumType;
import com.meldatra.vcoin.utils.Utils;

/**
 * Logs in with phone and password (sso/login). On success the user is kept in AppUserData, the
 * login is counted in "login_count" (SetActivity reads it) and the result goes back with the
 * "toPage" the caller gave. Links to registering and to resetting a forgotten password.
 */
public class LoginActivity extends RvBaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    /** Opens the login for a result when the context is an Activity, else as a new task. */
    public static void startResultAct(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Only an Activity can receive a result; any other context, such as the application,
        // starts the login in a new task and gets nothing back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, ImitateEnumType.REQUEST_CODE_LOGIN);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the login for a result that comes back to the fragment. */
    public static void startFraResultAct(Fragment fragment) {
        // Started through the fragment so the result is delivered to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), ImitateEnumType.REQUEST_CODE_LOGIN);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        // Fills in the phone only when a number was saved by an earlier successful login.
        if (!TextUtils.isEmpty(AppUserData.getInstance().getMobile())) {
            etPhone.setText(AppUserData.getInstance().getMobile());
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvRegister).setOnClickListener(v -> startActivity(RegisterActivity.class));
        findViewById(R.id.tvForget).setOnClickListener(v -> {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("isForget", true);
            startActivity(intent);
        });
    }

    private void login() {
        // Both values are trimmed, so spaces around the phone number or password are never sent.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account));
            return;
        }
        // Exactly 11 characters are required after trimming; whether they are digits is not
        // checked here.
        if (phone.length() != 11) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account2));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_pwd));
            return;
        }
        ((LoginDao) createRequestData).login(this, phone, Utils.md5(pwd + "PASSWORD_SALT_PLACEHOLDER"), new RxNetCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                AppUserData.getInstance().setMobile(phone);
                AppUserData.getInstance().setUserBean(user);
                // True only when the response carries business data that reports a pay password;
                // missing data counts as not set.
                AppUserData.getInstance().setPayPassWord(user.getBussData() != null && user.getBussData().isSettingPayPassword());
                // Read, increased by one and written back on each successful login.
                SharedPreferencesUtil.writeInt("login_count", SharedPreferencesUtil.readInt("login_count") + 1);
                Intent data = new Intent();
                // Returns the caller's "toPage", or 4 (the mine tab in MainActivity's order) when
                // none was given, so MainActivity's onActivityResult switches to that tab.
                data.putExtra("toPage", getIntent().getIntExtra("toPage", 4));
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                // After either kind of failure the activity stays open for another try.
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }
}
