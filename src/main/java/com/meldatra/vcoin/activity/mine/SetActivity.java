/*
 * Settings screen that shows the installed version, asks the server whether an app update exists,
 * and sends taps on its rows to the profile, address, service, update and logout actions. initData
 * registers with EventBus, writes the version label and starts getAppUpdate, and onDestroy
 * unregisters. The update callback fills downloadUrl, isUpdate and updateCheckFailed. toUpdate
 * reads those fields when the update row is tapped, so what a tap does depends on whether the
 * asynchronous check has answered yet. Logout clears the stored user data and cookies, closes this
 * screen and posts an empty list over EventBus.
 */
package com.meldatra.vcoin.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.net.NetworkRequest;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.VersionUpdateResult;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.AppUserData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置总界面
 */
public class SetActivity extends RvBaseActivity {
    /**
     * Both fields are set only when getAppUpdate succeeds and the server reports an update. Until
     * then they stay null and false, so toUpdate shows the up-to-date toast unless the check failed.
     */
    private String downloadUrl;
    private boolean isUpdate;
    /**
     * True only after the last update check ended in onFail, and onSuccess resets it. While it is
     * true, toUpdate runs the check again instead of saying the app is current.
     */
    private boolean updateCheckFailed;

    @BindView(R.id.tv_versionName)
    TextView tvVersionName;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // initData from failing. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            // The label shows versionName with a V in front, so 1.4.2 becomes V1.4.2. If the
            // lookup fails, the label keeps the text from the layout.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersionName.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getAppUpdate();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void refresh(RefershStatusEvent event) {
    }

    @OnClick({R.id.btnOutLogin, R.id.rePersonInfo, R.id.reAddress, R.id.reService, R.id.reUpdate})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnOutLogin:
                AlertDialog dlg=new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
                dlg.show();
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
                dlg.setContentView(dialogView);
                // getLayoutParams returns non-null here only because setContentView has already
                // attached the view. A view inflated with a null parent has no layout params.
                ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
                // The dialog is 70% of the screen width in pixels, truncated to an int. For
                // example, a 1080 px wide screen gives 756 px.
                layoutParams.width = (int)(0.7*mContext.getResources().getDisplayMetrics().widthPixels);
                dialogView.setLayoutParams(layoutParams);

                TextView cancelTv = dialogView.findViewById(R.id.tv_confirm_dialog_cancel);
                TextView okTv = dialogView.findViewById(R.id.tv_confirm_dialog_ok);
                TextView tvPrompt = dialogView.findViewById(R.id.tv_confirm_dialog_prompt);

                tvPrompt.setText(getString(R.string.out_login_tip));

                cancelTv.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        dlg.dismiss();
                    }
                });

                //确定
                okTv.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Confirming clears the stored user data and cookies, closes this screen,
                        // and posts an empty ArrayList to any EventBus subscriber that takes that
                        // type. dismiss still runs after finish because finish only schedules the
                        // activity's destruction.
                        AppUserData.getInstance().removeUserData();
                        NetworkRequest.resetCookie();//清空cookie
                        finish();
                        EventBus.getDefault().post(new ArrayList<>());
                        dlg.dismiss();
                    }
                });
                break;
            case R.id.rePersonInfo://个人信息修改
                startActivity(SetPersonInfoActivity.class, bundle);
                break;
            case R.id.reAddress:
                // MyReceiveAddressActivity gets from = "1" in its own bundle. The shared bundle
                // above stays empty for the other targets.
                Bundle bundles = new Bundle();
                bundles.putString("from", "1");
                startActivity(MyReceiveAddressActivity.class, bundles);
                break;
            case R.id.reService:
                // This target is opened with a plain Intent carrying status 0, not through the
                // bundle helper used for the other rows.
                Intent intent = new Intent(this, GXWebViewActivity.class);
                intent.putExtra("status", 0);
                startActivity(intent);
                break;
            case R.id.reUpdate:
                // The update action runs only after more than three logins, which LoginActivity
                // counts in "login_count"; until then the tap is ignored.
                int loginCount = SharedPreferencesUtil.readInt("login_count");
                if (loginCount<=3) {
                    return;
                }
                toUpdate();
                break;
        }
    }

    /**
     * Decides what the update row does from the last check's result. If an update is known but
     * downloadUrl is empty, the tap does nothing. Otherwise the URL goes to any app that handles
     * ACTION_VIEW. If no app can take it, startActivity throws and the version_url_no toast is
     * shown.
     */
    private void toUpdate() {
        if (isUpdate) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                Uri uri = Uri.parse(downloadUrl);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(webIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtil.showShortToast(getString(R.string.version_url_no));
                }
            }
        } else if (updateCheckFailed) {
            // This tap only runs the check again and opens nothing. A later tap uses the new
            // result.
            getAppUpdate();
        } else {
            ToastUtil.showShortToast(getString(R.string.version_ture));
        }
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();//初始化网络请求相关类
    }

    /**
     * Sends the installed versionName to the server and asks whether a newer version exists. If
     * versionName can't be read, an empty string is sent instead.
     */
    private void getAppUpdate() {
        String localVersion = "";
        try {
            localVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Drawable drawable = getResources().getDrawable(R.drawable.version_point);
        // setCompoundDrawables draws nothing for a drawable without bounds. So the bounds are set
        // here, from the drawable's intrinsic width and minimum height, before it is attached.
        drawable.setBounds(0, 0,drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        ((LoginDao) createRequestData).appUpdate(this, "3", localVersion, "mhApp", new RxNetCallback<VersionUpdateResult>() {
            @Override
            public void onSuccess(VersionUpdateResult response) {
                updateCheckFailed = false;
                // A null response still clears updateCheckFailed but leaves the label and the
                // fields unchanged. toUpdate will then report the app as current.
                if (response != null) {
                    if (response.isUpdate()) {
                        isUpdate = response.isUpdate();
                        // Puts the point drawable to the right of the version label to mark that
                        // an update is available.
                        tvVersionName.setCompoundDrawables(null, null, drawable, null);
                        downloadUrl = response.getDownloadUrl();
                    } else {
                        tvVersionName.setCompoundDrawables(null, null, null, null);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                updateCheckFailed = true;
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so EventBus no longer holds a reference to this
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
