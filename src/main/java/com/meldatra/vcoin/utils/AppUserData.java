package com.meldatra.vcoin.utils;

import android.text.TextUtils;

import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.meldatra.vcoin.bean.BussDataBean;
import com.meldatra.vcoin.net.login.response.UserBean;

/**
 * The logged-in user, kept in SharedPreferences so that a login outlives a restart. The mobile
 * stays after logout, so the login screen can offer it again.
 */
public class AppUserData {
    public static final String NICKNAME = "nickname";
    public static final String AVATARURL = "avatarUrl";
    private static final String USER = "userBean";
    private static final String PASSWORD = "passWord";
    private static final String PAY_PASSWORD = "payPassWord";
    private static final AppUserData INSTANCE = new AppUserData();

    public static AppUserData getInstance() {
        return INSTANCE;
    }

    public boolean getIsLogin() {
        return getUserBean() != null;
    }

    public String getMobile() {
        return SharedPreferencesUtil.readString(SharedPreferencesUtil.MOBILE);
    }

    public void setMobile(String mobile) {
        SharedPreferencesUtil.writeString(SharedPreferencesUtil.MOBILE, mobile);
    }

    /** Non-empty when the login reported a pay password; the password itself is not kept. */
    public String getPassWord() {
        return SharedPreferencesUtil.readString(PASSWORD);
    }

    /** Whether the user has set a pay password. */
    public boolean getPayPassWord() {
        return SharedPreferencesUtil.readBoolean(PAY_PASSWORD);
    }

    public void setPayPassWord(boolean set) {
        SharedPreferencesUtil.writeBoolean(PAY_PASSWORD, set);
    }

    public void setUserBean(UserBean bean) {
        // Only whether the login reported a pay password is kept, never the password itself.
        if (bean.getPersonalInfomation() != null) {
            SharedPreferencesUtil.writeString(PASSWORD, TextUtils.isEmpty(bean.getPersonalInfomation().getPayPassword()) ? "" : "set");
            bean.getPersonalInfomation().setPayPassword(null);
        }
        SharedPreferencesUtil.writeString(USER, new Gson().toJson(bean));
        SharedPreferencesUtil.writeString(NICKNAME, "");
        SharedPreferencesUtil.writeString(AVATARURL, "");
    }

    /**
     * The member record of the stored user (UserBean.getBussData), with the nickname and avatar
     * saved since under NICKNAME and AVATARURL; null when logged out.
     */
    public BussDataBean getUserBean() {
        String json = SharedPreferencesUtil.readString(USER);
        UserBean userBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
        BussDataBean member = userBean == null ? null : userBean.getBussData();
        if (member != null && !TextUtils.isEmpty(SharedPreferencesUtil.readString(NICKNAME))) {
            member.setNickName(SharedPreferencesUtil.readString(NICKNAME));
            member.setNickname(member.getNickName());
        }
        if (member != null && !TextUtils.isEmpty(SharedPreferencesUtil.readString(AVATARURL))) {
            member.setIcon(SharedPreferencesUtil.readString(AVATARURL));
        }
        return member;
    }

    /** Logout: forgets the user and its pay-password state, keeps the mobile. */
    public void removeUserData() {
        SharedPreferencesUtil.writeString(USER, "");
        SharedPreferencesUtil.writeString(NICKNAME, "");
        SharedPreferencesUtil.writeString(AVATARURL, "");
        SharedPreferencesUtil.writeString(PASSWORD, "");
        SharedPreferencesUtil.writeBoolean(PAY_PASSWORD, false);
    }
}
