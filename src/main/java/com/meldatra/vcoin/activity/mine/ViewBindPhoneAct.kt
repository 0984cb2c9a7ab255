/*
 * Shows the stored phone number, masked when it has 11 characters, and opens UpdateBindPhoneAct
 * when tv_updateBind is tapped.
 */
package com.meldatra.vcoin.activity.mine

import android.os.Bundle
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.net.login.LoginDao
import com.meldatra.vcoin.utils.AppUserData
import kotlinx.android.synthetic.main.act_viewbindphone.*

class ViewBindPhoneAct : RvBaseActivity() {

    override fun onCreateRequestData(): LoginDao {
        return LoginDao()
    }

    override fun initData(savedInstanceState: Bundle?) {

        var phone = AppUserData.getInstance().userBean.phone

        // Keeps the first and last three characters around five asterisks, so "12345678901" shows
        // as "123*****901"; numbers of any other length are shown as they are.
        if(phone.length == 11){
            phone = phone.substring(0,3) + "*****" + phone.substring(phone.length-3)
        }

        tv_phone.text = phone

    }

    override fun initListener() {
        tv_updateBind.setOnClickListener { startActivity(UpdateBindPhoneAct::class.java) }
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_viewbindphone
    }
}
