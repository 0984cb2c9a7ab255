/*
 * Runs a phone top-up screen. It shows top-up options in two three-column grids, takes a phone
 * number typed in or picked from contacts, validates it as an 11-digit mobile number and looks up
 * its carrier. Tapping an option opens a payment popup with that option's price. The activity
 * registers with EventBus in setup and unregisters in onDestroy, and a MobileCannel event makes it
 * send an order confirmation for the order number stored in SharedPreferences.
 */
package com.meldatra.vcoin.activity.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.base.baseutillib.net.RxNetCallback
import com.base.baseutillib.net.exception.ApiException
import com.base.baseutillib.tool.SharedPreferencesUtil
import com.base.baseutillib.tool.ToastUtil
import com.meldatra.vcoin.R
import com.meldatra.vcoin.RvBaseActivity
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.adapter.RechargeAdapter
import com.meldatra.vcoin.adapter.manager.BaseAdapter
import com.meldatra.vcoin.bean.ConfirmMobileBean
import com.meldatra.vcoin.bean.MobileItem
import com.meldatra.vcoin.bean.MobileListBean
import com.meldatra.vcoin.bean.TaobaoBean
import com.meldatra.vcoin.dialog.DialogNoMobile
import com.meldatra.vcoin.event.MobileCannel
import com.meldatra.vcoin.listener.OnDialogItemClickListener
import com.meldatra.vcoin.net.order.OrderDao
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.GridItemDecoration
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.utils.StringUtils
import com.meldatra.vcoin.view.MobilePayTypePopwindow
import com.meldatra.vcoin.view.PhoneEditText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MobilePhoneRechargeAct : RvBaseActivity(),
    OnDialogItemClickListener,
	PhoneEditText.OnPhoneEditTextChangeListener {

	/**
	 * Login state read once during setup; item taps send logged-out users to LoginActivity.
	 */
	private var isLogin = false
	/**
	 * True only after the current phone text passes StringUtils.isMobile, or after setup for a
	 * logged-in user. Item taps are refused while it is false.
	 */
	private var isPhoneVer = false
	/**
	 * Set when a contact is picked, so the next successful validation keeps the contact's name in
	 * tv_username instead of the default label.
	 */
	private var isPhoneEdit = false
	/**
	 * Current phone text as reported by the edit field, and the number passed to the payment
	 * popup.
	 */
	private var phoneV: String? = null

	/**
	 * Both adapters keep a selected index in pos, and selecting in one grid clears the other, so
	 * at most one option is highlighted across the two grids.
	 */
	private val adapterHuafei: RechargeAdapter by lazy { RechargeAdapter(this) }
	private val adapterLiaLang: RechargeAdapter by lazy { RechargeAdapter(this) }
	private val popup: MobilePayTypePopwindow by lazy { MobilePayTypePopwindow(this) }


	override fun setLayoutResID(): Int {
		return R.layout.act_mobilephonerecharge
	}

	override fun initData(savedInstanceState: Bundle?) {
		// 禁止EditText获得焦点后弹起输入法键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Nested scrolling is turned off on both grids, which lets the enclosing layout handle
        // scrolling.
        findViewById<RecyclerView>(R.id.recy_huafei).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recy_huafei).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recy_liuliang).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recy_liuliang).setHasFixedSize(true)
		RecyViewHelper.instance().setGridVertical(this, findViewById<RecyclerView>(R.id.recy_huafei), 3);
        RecyViewHelper.instance().setGridVertical(this, findViewById<RecyclerView>(R.id.recy_liuliang), 3);
        // The spacing decoration is only added to the recy_huafei grid.
        val itemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dp_11)
            .setVerticalSpan(R.dimen.dp_11)
            .setShowLastLine(true).build()
        findViewById<RecyclerView>(R.id.recy_huafei).addItemDecoration(itemDecoration)
        findViewById<RecyclerView>(R.id.recy_huafei).adapter = adapterHuafei
        findViewById<RecyclerView>(R.id.recy_liuliang).adapter = adapterLiaLang

		isLogin = AppUserData.getInstance().getIsLogin()
		// A logged-in user starts with their own number filled in and marked as valid, and its
		// carrier is looked up right away.
		if (isLogin) {
			phoneV = AppUserData.getInstance().getMobile()
			findViewById<PhoneEditText>(R.id.et_phone).setText(AppUserData.getInstance().getMobile())
            getPhoneTaoBao(phoneV!!)
            isPhoneVer = true
		}
		// Calls the no-argument overload that loads the top-up list, not this method again.
		initData()
	}

	override fun initListener() {
		adapterHuafei.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Any> {
            override fun onItemClick(view: View?, position: Int, data: Any?) {
                if (!isLogin) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                // A number is accepted only if it passed validation and is exactly 11 characters
                // long.
                if (!isPhoneVer || phoneV == null || phoneV!!.length != 11) {
					ToastUtil.showShortToast(getString(R.string.mobileRech_msg1))
					return
				}
                // The other grid's selection is cleared before this one is set, so both grids
                // redraw with a single highlighted item.
                adapterLiaLang.pos = -1
                adapterLiaLang.notifyDataSetChanged()
                adapterHuafei.pos = position
                adapterHuafei.notifyDataSetChanged()
                showPopup((data as MobileItem).price)
            }
        })
		adapterLiaLang.setOnItemClickListener(object: BaseAdapter.OnItemClickListener<Any> {
		    override fun onItemClick(view: View?, position: Int, data: Any?) {
                if (!isLogin) {
					startActivity(LoginActivity::class.java)
					return
				}
                if (!isPhoneVer || phoneV == null || phoneV!!.length != 11) {
					ToastUtil.showShortToast(getString(R.string.mobileRech_msg1))
					return
				}
                adapterHuafei.pos = -1
                adapterHuafei.notifyDataSetChanged()
                adapterLiaLang.pos = position
                adapterLiaLang.notifyDataSetChanged()
                showPopup((data as MobileItem).price)
		    }
		})
        findViewById<ImageView>(R.id.image_phone).setOnClickListener {
            verPer()
        }
        findViewById<PhoneEditText>(R.id.et_phone).setOnPhoneEditTextChangeListener(this)

        // The listener validates the number once 11 characters are entered and clears the username
        // and carrier labels when it is shorter.
        findViewById<PhoneEditText>(R.id.et_phone).setOnPhoneEditTextChangeListener(object : PhoneEditText.OnPhoneEditTextChangeListener{
            override fun onTextChange(text: String?, isEleven: Boolean) {
                phoneV = text
                if (isEleven) {
                    if (StringUtils.isMobile(text)) {
                        isPhoneVer = true
                        // After a contact pick, isPhoneEdit is true, so the contact's name stays
                        // shown; the flag is then reset, so later typed numbers show the default
                        // label again.
                        if (!isPhoneEdit) {
                            findViewById<TextView>(R.id.tv_username).setText(getString(R.string.mobile_msg5))
                        }
                        isPhoneEdit = false
                        getPhoneTaoBao(text!!)
                    } else {
                        findViewById<TextView>(R.id.tv_username).setText(getString(R.string.mobileRech_msg2))
                        isPhoneVer = false
                        ToastUtil.showShortToast(getString(R.string.mobileRech_msg2))
                    }
                } else {
                    findViewById<TextView>(R.id.tv_username).text = ""
                    findViewById<TextView>(R.id.tv_add).text = ""
                }
            }
        })
	}

	/**
	 * Updates only the number and its valid flag, without touching the labels or the carrier
	 * lookup.
	 */
	override fun onTextChange(text: String?, isEleven: Boolean) {
		phoneV = text
		if (isEleven) {
			if (StringUtils.isMobile(text)) {
				isPhoneVer = true
			} else {
                isPhoneVer = false
                ToastUtil.showShortToast(getString(R.string.mobileRech_msg2))
            }
		}
	}

	override fun onCreateRequestData(): OrderDao {
		return OrderDao()
	}

	/**
	 * Only the recy_huafei adapter is filled from the response. An onOff value other than 1, or a
	 * null body, shows the "no mobile" dialog, whose item click finishes this screen.
	 */
	fun initData() {
        (createRequestData as OrderDao).mobileRechargeList(this, object : RxNetCallback<MobileListBean>() {
            // A failure is ignored and leaves the grid empty, while an error shows the same dialog
            // as a switched-off list.
            override fun onFail(failMsg: String?, code: String?) {
            }

            override fun onSuccess(data: MobileListBean?) {
                if (data != null && data.onOff == 1) {
                    adapterHuafei.notifyWithClear(data.items)
                } else {
                    showError()
                }
            }

            override fun onError(e: ApiException?) {
                showError()
            }
        })
	}

	/**
	 * From Android M on, READ_CONTACTS must be granted at runtime, so the picker opens only after
	 * permission is granted. On older versions it opens directly.
	 */
	private fun verPer() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS),
					READ_CONTACTS);
			} else {
				intentToContact()
			}
		} else {
			intentToContact()
		}
	}

	private fun showPopup(priceUsable: String?) {
		// Passes the current phone number and the tapped option's price to the popup, then lays it
		// out to show it.
		popup.setMobile(phoneV, "", priceUsable, "3")
        popup.onLayout()
	}

	private fun intentToContact() {
		val intent = Intent()
		// Uses the phone-number content type, so the picker returns a single phone entry whose URI
		// can be queried for its name and number.
		intent.action = "android.intent.action.PICK"
		intent.addCategory("android.intent.category.DEFAULT")
		intent.type = "vnd.android.cursor.dir/phone_v2"
		startActivityForResult(intent, PICK_CONTACT)
	}

	// 申请联系人权限的结果
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		when (requestCode) {
			// An empty grantResults array, which can happen when the request is interrupted, is
			// treated like a denial.
			READ_CONTACTS -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				intentToContact()
			} else {
				ToastUtil.showShortToast("授权被禁止")
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == PICK_CONTACT && data != null) {
			// 处理返回的data,获取联系人的姓名和号码
			val uri: Uri? = data.data
			var contactName: String? = null
			var contactPhoneNumber: String? = null
			// 获取内容解析者
			val contentResolver = contentResolver
			var cursor: Cursor? = null
			if (uri != null) {
				cursor = contentResolver.query(uri, arrayOf("display_name", "data1"), null, null, null)
			}
			// Each row overwrites the previous values, so if several rows come back, the last one
			// wins.
			while (cursor?.moveToNext()!!) {
				contactName = cursor.getString(cursor.getColumnIndex("display_name"))
				contactPhoneNumber = cursor.getString(cursor.getColumnIndex("data1"))
			}
			cursor.close()
			// Dashes become spaces and then all spaces are removed, e.g. "138-1234 5678" becomes
			// "13812345678", so the field receives plain digits.
			contactPhoneNumber = contactPhoneNumber?.replace("-", " ")
			contactPhoneNumber = contactPhoneNumber?.replace(" ", "")
			// Set before the text is written, so the text-change listener sees it when the new
			// number is validated.
			isPhoneEdit = true
			findViewById<TextView>(R.id.tv_username).setText(contactName)
			findViewById<PhoneEditText>(R.id.et_phone).setText(contactPhoneNumber)
		}
	}

	/**
	 * Set as the no-mobile dialog's listener in showError, so any item click there closes this
	 * screen.
	 */
	override fun onItemClickListener(code: Int) {
		finish()
	}

	fun showError() {
		val dialog = DialogNoMobile(this)
		dialog.setOnDialogItemClickListener(this)
		dialog.showDialog(DialogNoMobile.DialogButtonClickListener { _, _ -> })
	}

	/**
	 * The carrier is written to tv_add on success; failures and errors leave the label as it was.
	 */
	fun getPhoneTaoBao(phoneV: String) {
        (createRequestData as OrderDao).getPhoneTaoBao(this, phoneV, object : RxNetCallback<TaobaoBean>() {
            override fun onFail(failMsg: String?, code: String?) {
            }

            override fun onSuccess(data: TaobaoBean?) {
                if (data != null) {
                    findViewById<TextView>(R.id.tv_add).setText(data.carrier)
                }

            }

            override fun onError(e: ApiException?) {
            }

        })
	}

	/**
	 * Called through EventBus when a MobileCannel event is posted while this activity is
	 * registered.
	 */
	@Subscribe
	fun onWxPayBack(event: MobileCannel) {
		confirmMobile()
	}

	override fun onDestroy() {
		super.onDestroy()
		if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
	}

	private fun confirmMobile() {
        // The order number is read from SharedPreferences under "orderNo", and only that field of
        // the confirmation bean is filled.
        val orderNo = (SharedPreferencesUtil.readString("orderNo"))
		var bean = ConfirmMobileBean(orderNo, "", "", "")
		(createRequestData as OrderDao).mobileComfirm(this, bean, object : RxNetCallback<String>() {
			override fun onError(e: ApiException) {
                ToastUtil.showShortToast(e.message)
            }

			override fun onFail(failMsg: String, code: String) {
            }

			override fun onSuccess(data: String) {
            }

		})
	}

	/**
	 * These request codes tell the permission callback and the contact-picker result apart from
	 * other requests made by this activity.
	 */
	companion object {
		// 联系人权限的请求码
		private const val READ_CONTACTS = 1
		// 选择联系人的请求码
		private const val PICK_CONTACT = 48
	}
}
