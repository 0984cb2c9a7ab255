/*
 * Turns the type code and payload that come with a banner, icon or message into an Android screen
 * launch. setMove and setMhllMove share one string-code table ("1" to "14") and differ only in
 * that setMhllMove adds FLAG_ACTIVITY_NEW_TASK to every intent. setMove1_2_5 uses a separate
 * two-level scheme: a numeric group plus a string code or payload in skipUrl. In all three,
 * unknown codes fall through the switch and nothing is started. Codes for account pages first
 * check AppUserData's login flag and open LoginActivity instead when the user is signed out.
 */
package com.meldatra.vcoin.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.activity.main.CheckInAct;
import com.meldatra.vcoin.activity.main.HomeIntegralAct;
import com.meldatra.vcoin.activity.main.HomeMoreAct;
import com.meldatra.vcoin.activity.main.MobilePhoneRechargeAct;
import com.meldatra.vcoin.activity.main.ProductDetailsAct;
import com.meldatra.vcoin.activity.main.ProductTypeListAct;
import com.meldatra.vcoin.activity.main.SearchResult2Act;
import com.meldatra.vcoin.activity.main.SpikeAct;
import com.meldatra.vcoin.activity.mine.GXWebViewActivity;
import com.meldatra.vcoin.activity.mine.GetCouponAct;
import com.meldatra.vcoin.activity.mine.MyAssetsActivity;
import com.meldatra.vcoin.activity.vip.VIPHomeAct;

import java.util.List;

/**
 * 轮播图,icon工具类
 */
public class AdMoveUtils {
    /**
     * Lazily created shared instance; the class keeps no other state, so one object serves every
     * caller.
     */
    private static AdMoveUtils instance;

    public static AdMoveUtils getInstance() {
        if (instance == null) {
            instance = new AdMoveUtils();
        }
        return instance;
    }

    /**
     * Launches the screen for bannerType on the caller's context as is, so that context must be an
     * Activity for startActivity to work without NEW_TASK. title carries the payload (product id,
     * URL, keyword or category id) and parm a display name. bannerType must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    public void setMove(Context context, String bannerType, String title, String parm) {
        switch (bannerType) {
            case "1":
                //特价
                Intent off = new Intent(context, HomeMoreAct.class);
                // The typeId/advTypeId pair selects which HomeMoreAct listing opens: 2/3 here, 1/2
                // for code "3".
                off.putExtra("typeId", 2);
                off.putExtra("advTypeId", 3);
                context.startActivity(off);
                break;
            case "2":
                //秒拍
                context.startActivity(new Intent(context, SpikeAct.class));
                break;
            case "3":
                //更多
                Intent more = new Intent(context, HomeMoreAct.class);
                more.putExtra("typeId", 1);
                more.putExtra("advTypeId", 2);
                context.startActivity(more);
                break;
            case "4":
                //超值兑
                context.startActivity(new Intent(context, HomeIntegralAct.class));
                break;
            case "5":
                //商品:返回值，商品Id
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("商品不存在");
                    return;
                }
                Intent goodsDetails = new Intent(context, ProductDetailsAct.class);
                // title must be a decimal integer such as "1024", which becomes the int extra
                // 1024; any other text makes parseInt throw NumberFormatException before the
                // screen starts.
                goodsDetails.putExtra("productId", Integer.parseInt(title));
                context.startActivity(goodsDetails);
                break;
            case "6":
                //跳转链接-内部:内部跳转链接.返回值，js链接地址
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast(context.getString(R.string.urlNoesist));
                    return;
                }
                Intent urlneibu = new Intent(context, GXWebViewActivity.class);
                // Both web cases pass title as the URL and parm as the page title; status 1 here
                // and 2 in case "7" is the only difference between the two intents.
                urlneibu.putExtra("status", 1);
                urlneibu.putExtra("param", title);
                urlneibu.putExtra("h5title", parm);
                context.startActivity(urlneibu);
                break;
            case "7":
                //跳转链接-外部
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast(context.getString(R.string.urlNoesist));
                    return;
                }
                Intent urlwaibu = new Intent(context, GXWebViewActivity.class);
                urlwaibu.putExtra("status", 2);
                urlwaibu.putExtra("param", title);
                urlwaibu.putExtra("h5title", parm);
                context.startActivity(urlwaibu);
                break;
            case "8":
                //手机充值
                context.startActivity(new Intent(context, MobilePhoneRechargeAct.class));
                break;
            case "9":
                //优惠券
                if (!AppUserData.getInstance().getIsLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, GetCouponAct.class));
                }
                break;
            // Same login gate as code "9", leading to MyAssetsActivity.
            case "10":
                if (!AppUserData.getInstance().getIsLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, MyAssetsActivity.class));
                }
                break;
            // Same login gate, leading to CheckInAct.
            case "11":
                if (!AppUserData.getInstance().getIsLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, CheckInAct.class));
                }
                break;
            case "12":
                //搜索:返回值，搜索文本
                Intent sousuo = new Intent(context, SearchResult2Act.class);
                // There is no empty check here: whatever title holds, including null or an empty
                // string, is passed as the keyword.
                sousuo.putExtra("keyword", title);
                context.startActivity(sousuo);
                break;
            case "13":
                //商品分类:商品分类。返回值，商品分类Id
                Intent fenlei = new Intent(context, ProductTypeListAct.class);
                // Unlike code "5", title is parsed without an empty check, so an empty or
                // non-numeric title throws NumberFormatException; parm is passed as categoryName.
                fenlei.putExtra("categoryId", Integer.parseInt(title));
                fenlei.putExtra("categoryName", parm);
                context.startActivity(fenlei);
                break;
            case "14":
                //会员
                Intent gold = new Intent(context, VIPHomeAct.class);
                // position 0 is passed to VIPHomeAct; all three methods use this same value for
                // the member page.
                gold.putExtra("position", 0);
                context.startActivity(gold);
                break;
        }
    }


    /**
     * Same code table and extras as setMove, but each intent gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when startActivity is called on a context that is not an Activity, such as
     * the application context; without it the launch fails at runtime.
     */
    public void setMhllMove(Context context, String bannerType, String title, String parm) {
        switch (bannerType) {
            case "1":
                //特价
                Intent off = new Intent(context, HomeMoreAct.class);
                // setFlags replaces any earlier flags, so NEW_TASK is the only flag on the intent;
                // adding extras afterwards does not change it.
                off.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                off.putExtra("typeId", 2);
                off.putExtra("advTypeId", 3);
                context.startActivity(off);
                break;
            case "2":
                //秒拍
                Intent spike = new Intent(context, SpikeAct.class);
                spike.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(spike);
                break;
            case "3":
                //更多
                Intent more = new Intent(context, HomeMoreAct.class);
                more.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                more.putExtra("typeId", 1);
                more.putExtra("advTypeId", 2);
                context.startActivity(more);
                break;
            case "4":
                //超值兑
                Intent integral = new Intent(context, HomeIntegralAct.class);
                integral.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(integral);
                break;
            case "5":
                //商品:返回值，商品Id
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("商品不存在");
                    return;
                }
                Intent goodsDetails = new Intent(context, ProductDetailsAct.class);
                goodsDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goodsDetails.putExtra("productId", Integer.parseInt(title));
                context.startActivity(goodsDetails);
                break;
            case "6":
                //跳转链接-内部:内部跳转链接.返回值，js链接地址
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast(context.getString(R.string.urlNoesist));
                    return;
                }
                Intent urlneibu = new Intent(context, GXWebViewActivity.class);
                urlneibu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                urlneibu.putExtra("status", 1);
                urlneibu.putExtra("param", title);
                urlneibu.putExtra("h5title", parm);
                context.startActivity(urlneibu);
                break;
            case "7":
                //跳转链接-外部
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast(context.getString(R.string.urlNoesist));
                    return;
                }
                Intent urlwaibu = new Intent(context, GXWebViewActivity.class);
                urlwaibu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                urlwaibu.putExtra("status", 2);
                urlwaibu.putExtra("param", title);
                urlwaibu.putExtra("h5title", parm);
                context.startActivity(urlwaibu);
                break;
            // The braces give each case its own scope, so the local name i can be declared again
            // in cases "9" to "11".
            case "8": {
                //手机充值
                Intent i = new Intent(context, MobilePhoneRechargeAct.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            break;
            case "9": {
                //优惠券
                if (!AppUserData.getInstance().getIsLogin()) {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, GetCouponAct.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
            break;
            case "10": {
                if (!AppUserData.getInstance().getIsLogin()) {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, MyAssetsActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
            break;
            case "11": {
                if (!AppUserData.getInstance().getIsLogin()) {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, CheckInAct.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
            break;
            case "12"://搜索:返回值，搜索文本
                Intent sousuo = new Intent(context, SearchResult2Act.class);
                sousuo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sousuo.putExtra("keyword", title);
                context.startActivity(sousuo);
                break;
            case "13":
                //商品分类:商品分类。返回值，商品分类Id
                Intent fenlei = new Intent(context, ProductTypeListAct.class);
                fenlei.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fenlei.putExtra("categoryId", Integer.parseInt(title));
                fenlei.putExtra("categoryName", parm);
                context.startActivity(fenlei);
                break;
            case "14":
                //会员
                Intent gold = new Intent(context, VIPHomeAct.class);
                gold.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                gold.putExtra("position", 0);
                context.startActivity(gold);
                break;
        }
    }

    /**
     * Returns true when any entry in ActivityManager's running-process list has exactly the name
     * proessName (case-sensitive equals). The loop has no early exit, so it scans the whole list
     * even after a match; the result is the same either way.
     */
    public boolean isProessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            // equals is called on info.processName, so a null proessName never matches rather than
            // throwing.
            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }


    /**
     * 轮播图,icon、消息工具类
     */
    public void setMove1_2_5(Context context, int getSkipType, String content, String skipUrl) {
        // getSkipType picks the group: 1 is account and recharge pages, 2 promotion pages, 3
        // search and 4 category; any other value does nothing. skipUrl plays the role title has in
        // setMove, and content that of parm.
        switch (getSkipType) {
            case 1:
                // Codes inside a group do not match setMove's table: "1" here opens recharge,
                // while "1" in setMove opens the special-offer list.
                switch (skipUrl) {
                    case "1":
                        //手机充值
                        context.startActivity(new Intent(context, MobilePhoneRechargeAct.class));
                        break;
                    case "2":
                        // Codes "2" to "4" of this group use the same login gate as setMove,
                        // sending signed-out users to LoginActivity.
                        if (!AppUserData.getInstance().getIsLogin()) {
                            //需要去登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            context.startActivity(new Intent(context, MyAssetsActivity.class));
                        }
                        break;
                    case "3":
                        if (!AppUserData.getInstance().getIsLogin()) {
                            //需要去登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            context.startActivity(new Intent(context, CheckInAct.class));
                        }
                        break;
                    case "4":
                        if (!AppUserData.getInstance().getIsLogin()) {
                            //需要去登录
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            context.startActivity(new Intent(context, GetCouponAct.class));
                        }
                        break;
                }
                break;
            case 2:
                // Group 2 renumbers the promotion pages: "2" opens the more listing here but the
                // spike page in setMove.
                switch (skipUrl) {
                    case "1":
                        //特价
                        Intent off = new Intent(context, HomeMoreAct.class);
                        off.putExtra("typeId", 2);
                        off.putExtra("advTypeId", 3);
                        context.startActivity(off);
                        break;
                    case "2":
                        //更多
                        Intent more = new Intent(context, HomeMoreAct.class);
                        more.putExtra("typeId", 1);
                        more.putExtra("advTypeId", 2);
                        context.startActivity(more);
                        break;
                    case "3":
                        //超值兑
                        context.startActivity(new Intent(context, HomeIntegralAct.class));
                        break;
                    case "4":
                        //秒拍
                        context.startActivity(new Intent(context, SpikeAct.class));
                        break;
                    case "5":
                        //会员
                        Intent gold = new Intent(context, VIPHomeAct.class);
                        gold.putExtra("position", 0);
                        context.startActivity(gold);
                        break;
                }
                break;
            case 3:
                // Unlike setMove's search, an empty or null skipUrl is dropped without a toast or
                // a launch.
                if (TextUtils.isEmpty(skipUrl)) {
                    return;
                }
                Intent sousuo = new Intent(context, SearchResult2Act.class);
                sousuo.putExtra("keyword", skipUrl);
                context.startActivity(sousuo);
                break;
            case 4:
                String[] ids;
                int typeId;
                // 多级分类时取最后一级的Id
                if (skipUrl.contains(",")) {
                    ids = skipUrl.split(",");
                    String lastId = ids[ids.length - 1];
                    typeId = Integer.parseInt(lastId);
                } else {
                    // A single id such as "7" gives typeId 7; empty or non-numeric text makes
                    // parseInt throw NumberFormatException.
                    typeId = Integer.parseInt(skipUrl);
                }
                //商品分类:商品分类。返回值，商品分类Id
                Intent fenlei = new Intent(context, ProductTypeListAct.class);
                fenlei.putExtra("categoryId", typeId);
                // content, not skipUrl, supplies the category name for this group.
                fenlei.putExtra("categoryName", content);
                context.startActivity(fenlei);
                break;
        }
    }


}
