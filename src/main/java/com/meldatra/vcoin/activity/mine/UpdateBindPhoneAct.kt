/*
 * Lets the user replace the phone number bound to the account. getCode checks the typed number and
 * asks LoginDao for a code, then starts a Counter on handler that keeps the code button disabled
 * during a countdown. submit checks the number and code, rejects the number already stored, and
 * calls sso_updateToNewPhone. On success it clears stored user data and cookies, stores the new
 * number and sends the user to MainActivity to log in again. EventBus registration in initData is
 * undone in onDestroy, which also drops pending Counter ticks.
 */
package com.meldatra.vcoin.activity.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.base.baseutillib.net.CommonNetBean
import com.base.baseutillib.net.NetworkRequest
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.MainActivity
import com.meldatra.vcoin.event.RefershStatusEvent
import com.meldatra.vcoin.net.login.LoginDao
import com.meldatra.vcoin.utils.AppUserData
import kotlinx.android.synthetic.main.act_updatebindphone.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UpdateBindPhoneAct : RvBaseActivity() {

    override fun onCreateRequestData(): LoginDao {
        return LoginDao()
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


    }

    override fun initListener() {

        tv_check_code.setOnClickListener { getCode() }

        btnRegister.setOnClickListener { submit() }
    }

    private fun getCode() {
        // Trimming with this predicate strips leading and trailing characters whose code is at
        // most a space, so " 12345678901\n" becomes the 11-character "12345678901".
        val account = etPhone.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account))
            return
        }

        // Length is counted after trimming; any length other than 11 stops here, before a request
        // is made.
        if (account.length != 11) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account2))
            return
        }

        (createRequestData as LoginDao).findMobileCode(this, account, "Register", object : RxNetCallback<List<CommonNetBean>>() {
            override fun onSuccess(o: List<CommonNetBean>?) {
                ToastUtil.showShortToast(getString(R.string.get_code_success))
                tv_check_code.isEnabled = false
                handler.post(Counter())
            }

            override fun onError(e: ApiException) {
                ToastUtil.showShortToast(e.message)
            }

            override fun onFail(failMsg: String, code: String) {

            }
        })



    }


    private fun submit() {
        // Read before validation so the typed number can be compared with the one already stored
        // for the user.
        val old_account = AppUserData.getInstance().userBean.phone
        // validate
        val account = etPhone.text.toString().trim { it <= ' ' }
        val code = etCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account))
            return
        }

        if (account.length != 11) {
            ToastUtil.showShortToast(getString(R.string.input_hint_account2))
            return
        }

        // This check runs before the code check, so an unchanged number is rejected even when a
        // code has been typed.
        if (old_account == account) {
            ToastUtil.showShortToast(getString(R.string.old_phone_error))
            return
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(getString(R.string.input_code))
            return
        }

        (createRequestData as LoginDao).sso_updateToNewPhone(mContext, account, old_account, code, object : RxNetCallback<String>() {
            override fun onSuccess(t: String?) {
                ToastUtil.showShortToast(getString(R.string.update_phone_success))
                AppUserData.getInstance().removeUserData()
                NetworkRequest.resetCookie()
                EventBus.getDefault().post(arrayListOf<Any>())
                // The new number is set after removeUserData runs; MainActivity then opens at
                // position 4 with toLogin set, and this screen finishes.
                AppUserData.getInstance().setMobile(account)

                var intent = Intent(this@UpdateBindPhoneAct,MainActivity::class.java)
                intent.putExtra("position",4)
                intent.putExtra("toLogin",true)
                startActivity(intent)
                finish()
            }

            override fun onError(e: ApiException?) {
                ToastUtil.showShortToast(e?.message)
            }

            override fun onFail(failMsg: String?, code: String?) {

            }
        })
    }

    override fun setLayoutResID(): Int {
        return R.layout.act_updatebindphone
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending Counter posts, so no tick updates tv_check_code after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun refresh(event: RefershStatusEvent) {
    }

    private val handler = Handler()

    /**
     * Seconds left in the countdown; Counter sets it back to 60 when it ends, so the next request
     * counts down in full again.
     */
    private var leftTime: Int = 60
    private inner class Counter : Runnable {
        /**
         * Each run shows the current value, decrements it and reposts itself one second later;
         * from 60 the label reads 60 down to 1, and the run about 60 seconds in finds 0 and
         * restores the button.
         */
        override fun run() {
            if (leftTime > 0) {
                tv_check_code.text = leftTime.toString()+getString(R.string.send_re)
                leftTime--
                handler.postDelayed(this, 1000)
            } else {
                leftTime = 60
                tv_check_code.isEnabled = true
                tv_check_code.text = getString(R.string.send_code)
            }
        }
    }

}
