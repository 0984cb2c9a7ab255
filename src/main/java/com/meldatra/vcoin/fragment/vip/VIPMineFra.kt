/*
 * Shows the VIP page as one vertical list whose first row is a summary bean and whose later rows
 * are product beans. initData builds an empty adapter and asks the presenter for both data sets,
 * and the presenter fills the list through setTopData and setProsData. The latest summary is kept
 * in model, and both the buy popup and the info dialog read it. Taps inside list rows go to a tab
 * switch, the info dialog, the assets screen or the buy popup, and logged-out users are sent to
 * login instead. Returning from any started activity clears the list and reloads it from page one.
 */
package com.meldatra.vcoin.fragment.vip

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.baseutillib.base.BaseRequestDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldatra.vcoin.R
import com.meldatra.vcoin.activity.login.LoginActivity
import com.meldatra.vcoin.activity.mine.MyAssetsActivity
import com.meldatra.vcoin.activity.vip.VIPHomeAct
import com.meldatra.vcoin.adapter.VIPMineAdapter
import com.meldatra.vcoin.basemvp.BaseFra
import com.meldatra.vcoin.bean.VIPMineProBean
import com.meldatra.vcoin.bean.VIPMineTopBean
import com.meldatra.vcoin.net.vip.VIPDao
import com.meldatra.vcoin.presenter.VIPMinePt
import com.meldatra.vcoin.utils.AppUserData
import com.meldatra.vcoin.utils.RecyViewHelper
import com.meldatra.vcoin.view.VIPMineBuyPopwindow
import kotlinx.android.synthetic.main.fra_vip_mine.*

class VIPMineFra : BaseFra<VIPMinePt>(),VIPMinePt.IVIPMinePt{


    // Null until initData creates it, so the click listener in initListener is attached only if
    // initData has already run.
    var mineAdapter: VIPMineAdapter?=null

    // Null until setTopData first delivers a non-null bean; while null, a buy tap does nothing,
    // and showMsg reads its fields with !!, so it expects the summary to have arrived.
    var model: VIPMineTopBean?=null
    // Built on the first buy tap and reused after that.
    val buyPopup : VIPMineBuyPopwindow by lazy { VIPMineBuyPopwindow(mActivity) }

    // Page size and page number passed to getPros; onActivityResult sets pageNum back to 1 before
    // it refetches.
    var pageSize=10
    var pageNum=1

    override fun onCreateRequestData(): BaseRequestDao {
        return VIPDao()
    }

    // Links the presenter to this fragment and to the VIPDao from onCreateRequestData before
    // attaching the view.
    override fun getPresenter(): VIPMinePt {
        val pt = VIPMinePt()
        pt.attachFragment(this)
        pt.setDao(createRequestData)
        return pt.attachView<VIPMinePt>(this)
    }

    override fun dissRefresh() {

    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        RecyViewHelper.instance().setLvVertical(mActivity,recyview)
        mineAdapter= VIPMineAdapter(ArrayList())
        recyview.adapter=mineAdapter

        //获取权益数据
        mPresenter.getQuanYiData()

        mPresenter.getPros(pageSize,pageNum)
    }

    override fun initListener() {

        mineAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                when(view!!.id){
                    // Casts the host to VIPHomeAct, so this fragment must live inside that
                    // activity.
                    R.id.tv_label4 -> {

                        (mActivity as VIPHomeAct).checkoutView(1)
                    }
                    R.id.image_vip_v7 -> {
                        showMsg()
                    }
                    R.id.tv_huazhuan->{
                        if (AppUserData.getInstance().isLogin){
                            startActivity(MyAssetsActivity::class.java)
                        }else{
                            LoginActivity.startResultAct(mActivity)
                        }
                    }
                    R.id.rela_buyvip ->{
                       if (AppUserData.getInstance().isLogin){
                           model?.let {
                               // The popup receives needAmount before onLayout is called.
                               buyPopup.setAmount(it.needAmount)
                               buyPopup.onLayout()
                           }
                       }else{
                           // Started from the fragment rather than the activity, unlike the
                           // tv_huazhuan branch, so the login result comes back to this
                           // onActivityResult and triggers a reload.
                           LoginActivity.startFraResultAct(this@VIPMineFra)
                       }
                    }
                }
            }
        })
    }

    // Inserted at position 0, even if product rows arrived first, and the list scrolls to it; a
    // null bean is ignored.
    override fun setTopData(t: VIPMineTopBean?) {
        t?.let {
            model=t
            mineAdapter?.run {
                addData(0,it)
            }
            recyview.scrollToPosition(0)
        }
    }

    override fun setProsData(t: MutableList<VIPMineProBean>?) {
        // Appended after whatever is there, so the top bean stays at position 0.
        t?.let { mineAdapter?.addData(it) }
    }

    fun showMsg(){

        // Shown before setContentView so the custom layout replaces the alert's default content.
        val dialog = AlertDialog.Builder(mActivity, R.style.DialogStyle).create()
        dialog.show()
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_vip_mine_msg,null)
        dialog.setContentView(view)
        val lp = view.layoutParams
        // Dialog width is 70% of screen width, for example 1080 px gives 756 px.
        lp.width = (mActivity.resources.displayMetrics.widthPixels * 0.7).toInt() //宽度
        view.layoutParams=lp
        val tv_ok= view.findViewById<TextView>(R.id.tv_ok)
        val tv_content= view.findViewById<TextView>(R.id.tv_content)
        // Every "X" in the template becomes needMinPoint and every "N" becomes effectiveDate; API
        // 24 and above uses the fromHtml overload that takes flags.
        tv_content.text=  if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(mActivity.getString(R.string.vip_txt4).replace("X",this.model?.needMinPoint!!).replace("N",this.model?.effectiveDate!!),0)
        else Html.fromHtml(mActivity.getString(R.string.vip_txt4).replace("X",this.model?.needMinPoint!!).replace("N",this.model?.effectiveDate!!))


        tv_ok.setOnClickListener{
            dialog.dismiss()
        }
        
    }

    override fun setLayoutResID(): Int =R.layout.fra_vip_mine

    // Any request or result code leads to a full reload: the rows are cleared and the view is
    // notified, then the summary and page 1 of products are fetched again.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mineAdapter?.data?.clear()
        mineAdapter?.notifyDataSetChanged()
        mPresenter.getQuanYiData()
        pageNum=1
        mPresenter.getPros(pageSize,pageNum)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
