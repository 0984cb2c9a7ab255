/*
 * Checks AppUserData's login state. Setting the mobile, the user and the pay-password flag makes
 * it logged in. A nickname written later straight to preferences is what getNickname returns.
 * removeUserData clears the login and the pay flag but keeps the mobile. The plain Robolectric
 * runner gives each test fresh preferences, so the first check starts from a logged-out state.
 */
package com.meldatra.vcoin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.meldatra.vcoin.net.login.response.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUserDataTest {

    @Test
    public void loginStateFollowsTheStoredUser() {
        AppUserData data = AppUserData.getInstance();
        assertFalse(data.getIsLogin());
        data.setMobile("13800138000");
        data.setUserBean(new Gson().fromJson("{\"umsMember\":{\"nickName\":\"麟力\",\"phone\":\"13800138000\"}}", UserBean.class));
        data.setPayPassWord(true);
        assertTrue(data.getIsLogin());
        assertEquals("麟力", data.getUserBean().getNickName());
        // A nickname saved after the login is what the screens read.
        SharedPreferencesUtil.writeString(AppUserData.NICKNAME, "小麒麟");
        assertEquals("小麒麟", data.getUserBean().getNickname());

        data.removeUserData();
        assertFalse(data.getIsLogin());
        assertFalse(data.getPayPassWord());
        // The mobile outlives removeUserData.
        assertEquals("13800138000", data.getMobile());
    }
}
