/*
 * Hosts two VIP tabs in one activity, switching between a VIPMineFra and a LINWUVIPJinFra held in
 * mFragments by hiding the current one and adding or showing the next inside R.id.frameLayout. The
 * starting tab comes from the "position" intent extra, both at creation and when a new intent
 * reaches the running activity, and clicks on llOrder and llJIn switch tabs. Every switch goes
 * through checkoutView, which stores position, marks the chosen layout's children as selected and
 * sets the status bar to light mode. While alive the activity is registered on EventBus, and a
 * RefershStatusEvent with code 100 starts a server request whose "1" or "2" answer opens a
 * DialogBuyVIP that leads to tab 1.
 */
package com.meldatra.vcoin.activity.vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.base.baseutillib.base.BaseRequestDao
import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.StatusBarUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.dialog.DialogBuyVIP
import com.meldatra.vcoin.event.RefershStatusEvent
import com.meldatra.vcoin.fragment.v1.vip.LINWUVIPJinFra
import com.meldatra.vcoin.fragment.vip.VIPMineFra
import com.meldatra.vcoin.listener.OnDialogItemClickListener
import com.meldatra.vcoin.net.vip.VIPDao
import kotlinx.android.synthetic.main.activity_vip_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VIPHomeAct : RvBaseActivity() {

    /**
     * Fragment now on screen, compared by identity in switchFragment so the same fragment is never
     * added or shown twice in a row.
     */
    private var mLastFragment: Fragment? = null

    /**
     * Layout last marked selected; it is null until the first checkoutView, so the first switch
     * has nothing to deselect.
     */
    private var lastSelectedView: View? = null

    // 0: VIPMineFra, 1: LINWUVIPJinFra
    private var position = 0
    /**
     * Filled by initFragments so that index 0 and index 1 match the position values, because
     * getFragment indexes the list directly.
     */
    var mFragments = ArrayList<Fragment>()


    override fun onCreateRequestData(): BaseRequestDao {
        return VIPDao()
    }

    override fun setLayoutResID(): Int {
        return R.layout.activity_vip_home

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent without the extra falls back to tab 0.
        position = intent!!.getIntExtra("position", 0)
        checkoutView(position)
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        StatusBarUtil.setLightMode(this)
        // The fragments must exist before checkoutView, or getFragment returns null and nothing is
        // shown.
        initFragments()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // For example, an extra of 1 opens LINWUVIPJinFra straight away.
        position = intent.getIntExtra("position", 0)
        checkoutView(position)
    }

    override fun initListener() {
        llOrder.setOnClickListener {
            if (position != 0) {
                checkoutView(0)
            }
        }
        llJIn.setOnClickListener {
            if (position != 1) {
                checkoutView(1)
            }
        }
    }

    /**
     * Only 0 and 1 select a view and swap fragments; any other value is still stored in position
     * and still resets the status bar.
     */
    fun checkoutView(pos: Int) {
        position = pos
        when (pos) {
            0 -> {
                setSwitch(llOrder)
            }
            1 -> {
                setSwitch(llJIn)
            }
        }
        initStatus(false)
    }


    fun initStatus(isShow: Boolean) {
        if (isShow) {
            StatusBarUtil.setDarkMode(this)
        } else {
            StatusBarUtil.setLightMode(this)
        }
    }

    /**
     * getFragment reads the position field, not an argument, so checkoutView must set position
     * before calling this.
     */
    private fun setSwitch(view: View) {
        if (view !== lastSelectedView) {
            changeView(view, lastSelectedView)
            val fragment = getFragment(position)
            switchFragment(mLastFragment, fragment)
        }
    }

    private fun switchFragment(fromFragment: Fragment?, nextFragment: Fragment?) {
        // For example, going from tab 0 to tab 1 the first time hides VIPMineFra and adds
        // LINWUVIPJinFra; going back shows the VIPMineFra that is already added.
        if (mLastFragment !== nextFragment) {
            mLastFragment = nextFragment
            if (nextFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                // Only the first visit adds the fragment; later visits show it again, so its state
                // is kept instead of rebuilt.
                if (!nextFragment.isAdded) {
                    fromFragment?.let { transaction.hide(it) }
                    transaction.add(R.id.frameLayout, nextFragment).commit()
                } else {
                    fromFragment?.let { transaction.hide(it) }
                    transaction.show(nextFragment).commit()
                }
            }
        }
    }

    /**
     * 获得Fragment
     */
    private fun getFragment(position: Int): Fragment? {
        // An empty list gives null; a position outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        if (mFragments.size > 0) {
            return mFragments[position]
        } else {
            return null
        }
    }


    /**
     * 初始化Fragment
     */
    private fun initFragments() {
        // Clearing first keeps repeated calls from appending a second pair of fragments.
        mFragments.clear()
        val fra = VIPMineFra()
        mFragments.add(fra)
        val fra1 = LINWUVIPJinFra()
        mFragments.add(fra1)
    }

    private fun changeView(selectView: View, lastSelectedView: View?) {
        setBottomViewSelected(selectView, true)
        setBottomViewSelected(lastSelectedView, false)
        this.lastSelectedView = selectView
    }

    private fun setBottomViewSelected(view: View?, isSelected: Boolean) {
        // Null and non-LinearLayout views are skipped, which covers the first switch when no
        // layout was selected yet.
        if (view !is LinearLayout) {
            return
        }

        val llBottom = view
        val count = llBottom.childCount
        // Only direct children are marked, so their selector states change while the layout itself
        // does not.
        for (i in 0 until count) {
            val tempView = llBottom.getChildAt(i)
            tempView.isSelected = isSelected
        }
    }

    private fun order_member_upgrade_Tips() {
        (createRequestData as VIPDao).order_member_upgrade_Tips(mContext, object : RxNetCallback<String>() {
            override fun onSuccess(s: String) {
                when (s) {
                    "1" -> {
                        val dialog = DialogBuyVIP(mContext)
                        dialog.setOnDialogItemClickListener(object : OnDialogItemClickListener {
                            override fun onItemClickListener(pos: Int) {
                                // Any item click in the dialog moves to tab 1, whatever pos is.
                                checkoutView(1)
                            }
                        })
                        dialog.showDialog(object : DialogBuyVIP.DialogButtonClickListener {
                            override fun onDialogClick(showType: Int, content: Boolean) {
                            }
                        })
                    }
                    "2" -> {
                        val dialog = DialogBuyVIP(mContext)
                        dialog.setMsgTxt(getString(R.string.vip_txt5))
                        dialog.setOnDialogItemClickListener(object : OnDialogItemClickListener {
                            override fun onItemClickListener(pos: Int) {
                                checkoutView(1)
                            }
                        })
                        dialog.showDialog(object : DialogBuyVIP.DialogButtonClickListener {
                            override fun onDialogClick(showType: Int, content: Boolean) {
                            }
                        })
                    }
                }

            }

            override fun onFail(failMsg: String, code: String) {

            }

            override fun onError(e: ApiException) {

            }
        })
    }

    @Subscribe()
    fun refresh(event: RefershStatusEvent?) {
        val code = event?.code
        // code is nullable, so a null event or null code is ignored before the check for 100.
        if (code != null && code == 100) {
            order_member_upgrade_Tips()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration guard in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
