/*
 * Builds the invite screen: getData asks MyInfoDao for the invite link and growth figures, and its
 * success callback draws a 700×700 QR code of the link with a logo. That callback also shows the
 * code, saves it to the gallery and fills the text templates. The share buttons pass either the
 * in-memory bitmap (WeChat targets) or the saved file path (QQ targets) to showImageShare, which
 * builds a OnekeyShare request. Every share is a no-op until a successful response has set
 * myModel, and the save button only reports the path already written.
 */
package com.meldatra.vcoin.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.base.baseutillib.view.TitleBarView;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.bean.InviteFriendsBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.net.main.MyInfoDao;
import com.meldatra.vcoin.utils.SDFileHelper;

import java.util.HashMap;

public class InviteFriendsAct extends RvBaseActivity {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_invite_msg1)
    TextView tv_invite_msg1;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;
    @BindView(R.id.lin_wxmon)
    LinearLayout linWxmon;
    @BindView(R.id.lin_qq)
    LinearLayout linQq;
    @BindView(R.id.lin_qqzone)
    LinearLayout linQqzone;
    @BindView(R.id.lin_save)
    LinearLayout linSave;

    /**
     * QR image made from the invite link in getData; null until the request succeeds, and the two
     * WeChat shares send it as raw image data.
     */
    private Bitmap bitmap;
    /**
     * File path returned when the QR bitmap was saved to the gallery; QQ and QZone shares and the
     * save toast read it.
     */
    private String path;

    /**
     * Last non-null response; showImageShare returns at once while this is null, so no share
     * starts before data has loaded.
     */
    private InviteFriendsBean myModel;

    @Override
    public int setLayoutResID() {
        return R.layout.act_invite_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The only request on this screen; the QR image, saved path and both texts are all set
        // from its success callback.
        getData();

    }

    @Override
    public void initListener() {
        titleBar.setRightTextClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(MyShareFriendActivity.class);
            }
        });
        // WeChat targets get the bitmap with an empty path, while the QQ targets below get the
        // saved path with no bitmap; showImageShare picks which argument to use from the platform
        // name.
        linWx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showImageShare(Wechat.NAME, bitmap, "");
            }
        });
        linWxmon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showImageShare(WechatMoments.NAME, bitmap, "");
            }
        });
        linQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showImageShare(QQ.NAME, null, path);
            }
        });
        linQqzone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showImageShare(QZone.NAME, null, path);
            }
        });
        linSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The image was already written to the gallery in getData, so this only shows the
                // stored path, and only once a bitmap exists.
                if (bitmap != null) {
                    ToastUtil.showShortToast(getString(R.string.recharge_save_price) + path);
                }
            }
        });
    }

    @Override
    public MyInfoDao onCreateRequestData() {
        return new MyInfoDao();
    }

    /**
     * Loads invite data through the DAO made by onCreateRequestData; success updates fields and
     * views on this activity, errors show a toast, and onFail is ignored.
     */
    private void getData() {
        ((MyInfoDao) createRequestData).share_getInviteUrlAndGrowth(this, new RxNetCallback<InviteFriendsBean>() {
            @Override
            public void onSuccess(InviteFriendsBean model) {
                // A null model leaves the bitmap, path, myModel and texts untouched, so the screen
                // stays empty and shares stay disabled.
                if (model != null) {
                    myModel = model;
                    bitmap = QRcodeUtils.genQRCodeWithLogo(InviteFriendsAct.this, model.getInviteLink(), 700, 700, R.drawable.mall);
                    imageShare.setImageBitmap(bitmap);
                    SDFileHelper sdFileHelper = new SDFileHelper(mContext);
                    // Saved on every successful load, so the path exists before the user can tap a
                    // QQ share or save.
                    path = sdFileHelper.saveImageToGallery(bitmap);

                    // Each "$" in the template becomes the growth count; in the second text every
                    // "$" becomes the single reward and then every "X" the daily maximum, so "Earn
                    // $ each, up to X a day" with 5 and 50 reads "Earn 5 each, up to 50 a day".
                    tvNumber.setText(getString(R.string.invite_number1).replace("$", model.getGrowthCount()));
                    tv_invite_msg1.setText(getString(R.string.invite_msg1).replace("$", model.getSingleReward())
                            .replace("X", model.getTodayRewardMax()));
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onFail(String code, String message) {
            }
        });
    }

    /**
     * Builds and shows one share request for the named platform, using bmp or path depending on
     * the target; myModel must be loaded first.
     */
    private void showImageShare(String platform, Bitmap bmp, String path) {
        if (myModel == null) {
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();//关闭sso授权

        // WeChat and WeChat Moments share only the bitmap and QQ only the image file; any other
        // name (QZone from this screen) also gets the app name as title and site, with the invite
        // link as both title link and site URL.
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) {
            oks.setImageData(bmp);
        } else if (platform.equals(QQ.NAME)) {
            oks.setImagePath(path);
        } else {
            oks.setTitle(getString(R.string.app_name));//标题
            oks.setTitleUrl(myModel.getInviteLink());//标题的连接
            oks.setImagePath(path);//分享图片
            oks.setSite(getString(R.string.app_name));//site是分享此内容的网站名称
            oks.setSiteUrl(myModel.getInviteLink());//siteUrl是分享此内容的网站地址
        }

        // Success and failure each show a toast; a cancelled share shows nothing.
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
        oks.show(this);
    }
}
