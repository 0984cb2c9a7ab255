/*
 * Profile screen that shows the avatar, nickname and phone, and opens the editors for each of them
 * and for passwords and sharing. The avatar flow starts with a storage permission and the chooser
 * popup. A PictureSelector camera or gallery session then returns under request code 188.
 * onActivityResult copies the compressed image path into imgPath[0], and uploadData uploads it.
 * Once the upload returns a URL, updatePersonInfo saves it with the current nickname, and the URL
 * is written to SharedPreferences, shown and announced with RefershStatusEvent.
 */
package com.meldatra.vcoin.activity.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseutillib.base.permissions.inter.PermissionsResultListener;
import com.base.baseutillib.net.CommonNetBean;
import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.login.ResetPasswordActivity;
import com.meldatra.vcoin.event.RefershStatusEvent;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.net.login.response.ImageBean;
import com.meldatra.vcoin.utils.AppUserData;
import com.meldatra.vcoin.utils.GlideEngine;
import com.meldatra.vcoin.utils.GlideManager;
import com.meldatra.vcoin.view.OwnerChoosePicturePopwindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息修改
 */
public class SetPersonInfoActivity extends RvBaseActivity {

    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private String phone;
    /**
     * Set in onResume and sent together with each new avatar URL, so the avatar update keeps the
     * name last loaded from AppUserData.
     */
    private String nickname;
    private String avatarUrl;//头像链接
    LoginDao loginDao = new LoginDao();

    /**
     * Code 100 is used both for the head-image permission request and for the camera path's
     * storage request. Code 101 marks the gallery path's request.
     */
    public final static int STORAGE_REQUEST_CODE = 100;
    public final static int STORAGE_REQUEST_CODE_PHONE = 101;

    private String picture1 = "";
    /**
     * The array has eight slots, but onActivityResult writes only slot 0 and resets uploadTag to
     * 0. So each pick uploads exactly one path.
     */
    private String[] imgPath = new String[8];
    private int uploadTag = 0;

    private OwnerChoosePicturePopwindow popwindow;//相册选择
    /**
     * Given to each PictureSelector session as the already chosen media, then filled from its
     * result. It is cleared after the upload starts, so the next session opens with nothing
     * preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_set_person_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initListener attaches the chooser callback to this popup, so the popup must exist before
        // initListener runs.
        popwindow = new OwnerChoosePicturePopwindow(this.mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the screen shows AppUserData's current values each time it
        // returns to the foreground. An empty avatar URL skips loading and leaves the image that
        // is already shown.
        nickname = AppUserData.getInstance().getUserBean().getNickname();
        phone = AppUserData.getInstance().getUserBean().getPhone();
        tvNickName.setText(nickname);
        tvPhone.setText(phone);
        avatarUrl = AppUserData.getInstance().getUserBean().getIcon();
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideManager.loadAvatarUrl(avatarUrl, ivHeadImage, R.drawable.default_head);
        }
    }

    @Override
    public void initListener() {
        // fromCamera chooses the camera or the gallery path. Each path checks only
        // WRITE_EXTERNAL_STORAGE. When that permission is missing, the path requests it with its
        // own code and returns without opening the picker in this call.
        popwindow.setOnPopChoseListener(fromCamera -> {
            if (fromCamera) {//拍照
                //验证是否许可权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SetPersonInfoActivity.STORAGE_REQUEST_CODE);
                    return;
                }
                startCamera();
            } else {//从相册获取
                //验证是否许可权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SetPersonInfoActivity.STORAGE_REQUEST_CODE_PHONE);
                    return;
                }
                startCameraAndPhoto();
            }
        });
    }

    @OnClick({R.id.reNicName, R.id.rePhone, R.id.reUpdateLoginPwd, R.id.reUpdatePayPwd, R.id.reShare, R.id.reHeadImage})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.reHeadImage:
                //修改头像
                String[] coarseLocationPermission = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Asks for read and write storage with the Permission_mag1 explanation. Once
                // permission is granted, popwindow.onLayout opens the chooser, whose callback is
                // set in initListener.
                performRequestPermissions(mContext.getString(R.string.Permission_mag1), coarseLocationPermission, STORAGE_REQUEST_CODE, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        popwindow.onLayout();
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtil.showShortToast("您拒绝了权限");
                    }
                });
                break;
            case R.id.reNicName:
                //修改昵称
                bundle.putString("nickname", tvNickName.getText().toString());
                startActivity(SetNickActivity.class, bundle);
                break;
            case R.id.rePhone:
                //修改手机号
                startActivity(ViewBindPhoneAct.class);
                break;
            case R.id.reUpdateLoginPwd:
                //登录密码修改
                startActivity(ResetPasswordActivity.class, bundle);
                break;
            case R.id.reUpdatePayPwd:
                //支付密码修改
                startActivity(UpdatePayPwdActivity.class, bundle);
                break;
            case R.id.reShare:
                //分享
                startActivity(ShareActivity.class, bundle);
                break;
        }
    }

    private void uploadData() {
        // showDialog does nothing while dialog is null. The upload starts from imgPath[uploadTag],
        // which is slot 0 for every pick.
        showDialog();
        uploadPicture(imgPath[uploadTag]);
    }

    private void uploadPicture(String filePath) {
        // An empty path returns without sending any request.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        uploadImage(filePath);
    }

    private void uploadImage(String filePath) {
        Log.d("Ast", "filePath:" + filePath);
        // uploadImage2 takes a list of files, and here the list holds only this one file.
        List<String> files = new ArrayList<>();
        files.add(filePath);
        loginDao.uploadImage2(mContext, files, new RxNetCallback<List<ImageBean>>() {
            @Override
            public void onSuccess(List<ImageBean> response) {
                // Only a non-empty reply continues, and the first ImageBean's URL becomes the new
                // avatar. A null or empty reply leaves the dialog as it is and changes nothing.
                if (response != null && response.size() > 0) {
                    closeDialog();
                    final String url = response.get(0).getUrl();
                    // Saves the uploaded URL on the profile together with the nickname loaded in
                    // onResume.
                    loginDao.updatePersonInfo(mContext, nickname, url, new RxNetCallback<CommonNetBean>() {
                        @Override
                        public void onSuccess(CommonNetBean response) {
                            // The URL is written to SharedPreferences only after the server
                            // accepts the profile update. It is then shown and announced so other
                            // screens reload it.
                            SharedPreferencesUtil.writeString(AppUserData.AVATARURL, url);
                            if (!TextUtils.isEmpty(url)) {
                                GlideManager.loadAvatarUrl(url, ivHeadImage,R.drawable.default_head);
                            }
                            EventBus.getDefault().post(new RefershStatusEvent());
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {

                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showShortToast(e.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
                closeDialog();
            }
        });
    }

    private ProgressDialog dialog;

    /**
     * Both dialog helpers do nothing while dialog is null. show runs only if the dialog is hidden,
     * and dismiss only if it is showing, so repeated calls are harmless.
     */
    public void showDialog() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void closeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public LoginDao onCreateRequestData() {
        return null;
    }

    //拍照上传
    private void startCamera() {
        // Opens the camera with free cropping and compression, and saves the photo as PNG. The
        // result comes back in onActivityResult under code 188, the same code the gallery uses.
        PictureSelector.create(SetPersonInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)  // 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)    // 是否圆形裁剪 true or false
                .showCropFrame(true)    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片    List<LocalMedia> list
                .imageFormat(".png")// 拍照保存图片格式后缀
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(188);
    }

    //拍照或从相册获取上传
    private void startCameraAndPhoto() {
        // Opens the gallery for exactly one image, with a camera shortcut and a 1:1 crop ratio. It
        // returns under the same code 188 as startCamera, so one branch handles both.
        PictureSelector.create(SetPersonInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .withAspectRatio(1, 1)// 裁剪比例，如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)    // 是否圆形裁剪 true or false
                .showCropFrame(true)    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片    List<LocalMedia> list
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(188);// 结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    // The compressed path is used because both sessions enable compress. It is
                    // shown at once as a local preview before the upload finishes.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Log.d("Ast", "onActivityResult : " + selectList.get(0).getCompressPath());
                    GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), ivHeadImage);
                    picture1 = selectList.get(0).getCompressPath();
                    // The path string is saved before selectList is cleared, so the clear does not
                    // affect the asynchronous upload.
                    imgPath[0] = picture1;
                    uploadTag = 0;
                    uploadData();
                    selectList.clear();
                    break;
            }
        }
    }
}
