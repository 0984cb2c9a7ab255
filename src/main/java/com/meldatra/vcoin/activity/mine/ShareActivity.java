/*
 * Shows the user's invite details and lets them copy them or share a QR code of the invite link.
 * initData fetches the invite data through LoginDao. On success it fills the count, code and link
 * views and renders the link into a 700x700 QR bitmap, which it keeps in the bitmap field. That
 * field gates the share flow: tapping image_shape opens the share popup only once the bitmap
 * exists, and each popup option either passes it to showImageShare or saves it to the gallery. The
 * copy buttons put the displayed link or code on the clipboard.
 */
package com.meldatra.vcoin.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.QRcodeUtils;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.InviteBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.SDFileHelper;
import com.meldatra.vcoin.view.MyiOSPopupWindow;

import java.util.HashMap;

public class ShareActivity extends RvBaseActivity {

    @BindView(R.id.tv_shape_msg1)
    TextView tv_shape_msg1;
    @BindView(R.id.tv_shape_msg2)
    TextView tv_shape_msg2;
    @BindView(R.id.image_shape)
    ImageView image_shape;
    @BindView(R.id.invite_total_person)
    TextView invite_total_person;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_invite_link)
    TextView tv_invite_link;
    @BindView(R.id.lin_Activity_Rules)
    LinearLayout lin_Activity_Rules;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    /**
     * The clipboard service is fetched once in initData and then used by both copy actions.
     */
    ClipboardManager myClipboard;
    ClipData myClip;

    /**
     * Stays null until getInvite succeeds, and is the only image the popup shares or saves.
     */
    Bitmap bitmap;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fetched before getInvite so that the copy buttons work even if the request fails.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        getInvite();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取邀请信息
     */
    private void getInvite() {
        ((LoginDao) createRequestData).getInvite(this, new RxNetCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean inviteBean) {
                // A null response changes nothing, so the views keep their layout text and bitmap
                // stays null.
                if (inviteBean != null) {
                    // The invite count is placed between two string resources, e.g. a count of 5
                    // gives the vite text, then 5, then the person text.
                    invite_total_person.setText(getString(R.string.vite) + inviteBean.getInviteCount() + getString(R.string.person));
                    tv_invite_code.setText(inviteBean.getCode());
                    tv_invite_link.setText(inviteBean.getInviteLink());
                    // The QR code encodes the invite link, not the invite code.
                    bitmap = QRcodeUtils.genQRCode(ShareActivity.this, inviteBean.getInviteLink(), 700, 700);
                    ivCode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only onError shows a message, because onFail is left empty.
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void initListener() {
        image_shape.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps that arrive before the invite data has loaded do nothing.
                if (bitmap != null) {
                    showShareDialog();
                }
            }
        });
    }

    @OnClick({R.id.iv1, R.id.iv2,R.id.llFriendList})
    public void onViewClicked(View view) {
        // Copying reads the text views' current text, so before getInvite succeeds it copies
        // whatever the layout shows at that point.
        switch (view.getId()) {
            case R.id.iv1:
                myClip = ClipData.newPlainText("text", tv_invite_link.getText().toString());
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.showShortToast(getString(R.string.copy_success));
                break;
            case R.id.iv2:
                myClip = ClipData.newPlainText("text", tv_invite_code.getText().toString());
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.showShortToast(getString(R.string.copy_success));
                break;
            case R.id.llFriendList:
                startActivity(MyShareFriendActivity.class);
                break;
        }
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    private void showShareDialog() {
        // layoutId is a static field, so it has to be set before the popup is constructed. Its
        // value stays set for any later MyiOSPopupWindow as well.
        MyiOSPopupWindow.layoutId = R.layout.popup_share_select;
        final MyiOSPopupWindow window = new MyiOSPopupWindow(mContext);
        // The lambda receives the inflated popup view and wires up each option in it.
        window.showPopupWindow(view -> {
            LinearLayout linearLayoutWeiXin = view.findViewById(R.id.lin_wechat);
            LinearLayout linearLayoutFriend = view.findViewById(R.id.lin_friends);
            LinearLayout linearLayoutSaveToLocal = view.findViewById(R.id.lin_qrcode);
            LinearLayout linearLayoutQQ = view.findViewById(R.id.lin_QQ);
            LinearLayout linearLayoutQQOne = view.findViewById(R.id.lin_QZone);
            ImageView image_xiazai = view.findViewById(R.id.image_xiazai);
            TextView tv_xiazai = view.findViewById(R.id.tv_xiazai);

            // The save option's icon and label are set here at runtime rather than taken from the
            // popup layout.
            image_xiazai.setImageResource(R.drawable.image_save);
            tv_xiazai.setText(getString(R.string.txt_save_local));
            //weChat
            linearLayoutWeiXin.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Each share option passes the shared bitmap and an empty image path, then
                    // dismisses the popup.
                    showImageShare(Wechat.NAME, bitmap, "");
                    window.dismiss();
                }
            });
            //weChat moments
            linearLayoutFriend.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showImageShare(WechatMoments.NAME, bitmap,
                            "");
                    window.dismiss();
                }
            });
            //qq
            linearLayoutQQ.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showImageShare(QQ.NAME, bitmap, "");
                    window.dismiss();
                }
            });
            //qzone
            linearLayoutQQOne.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showImageShare(QZone.NAME, bitmap,
                            "");
                    window.dismiss();
                }
            });
            //save to local gallery
            linearLayoutSaveToLocal.setOnClickListener(v -> {
                // Saves the bitmap to the gallery, then shows the helper's path field appended to
                // the saved message.
                SDFileHelper fileHelper = new SDFileHelper(mContext);
                fileHelper.saveImageToGallery(bitmap);
                ToastUtil.showShortToast(getString(R.string.recharge_save_price) + fileHelper.path);
                window.dismiss();
            });
        });
    }

    /**
     * 分享图片
     *
     * @param bitmap
     * @param platform    平台
     * @param image_local 本地保存图片
     */
    final void showImageShare(String platform, Bitmap bitmap,
                              String image_local) {
        // The platform name chooses how the image is attached. The two Wechat constants get the
        // bitmap in memory, and QQ gets the image_local path. Any other platform, QZone from this
        // popup, gets a title, title URL and site taken from the app name, plus the image path and
        // an empty site URL.
        OnekeyShare oks = new OnekeyShare();
        // The platform is set only when a name is given.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) {
            oks.setImageData(bitmap);
        } else if (platform.equals(QQ.NAME)) {
            oks.setImagePath(image_local);
        } else {
            // 分享时Notification的图标和文字，仅在Email和SMS使用
            oks.setTitle(getString(R.string.app_name));
            // title标题，在印象笔记、邮箱、信息、微信（包括好友和朋友圈）、QQ和QQ空间使用，否则可以不提供
            oks.setTitleUrl(getString(R.string.app_name));
            // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
            oks.setImagePath(image_local);
            // site是分享此内容的网站名称，仅在QQ空间使用，否则可以不提供
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用，否则可以不提供
            oks.setSiteUrl("");
        }
        // Completion shows share_msg1 and an error shows share_msg2, while a cancelled share shows
        // nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showShortToast(getString(R.string.share_msg1));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showShortToast(getString(R.string.share_msg2));
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Launches the share with this activity as the context.
        oks.show(this);
    }
}
