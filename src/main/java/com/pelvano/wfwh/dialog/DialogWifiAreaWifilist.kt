/*
 * Shows a bottom popup that lists shop Wi-Fi entries page by page, lets the user toggle entries
 * and passes the selected ones to successCall on confirm. Attaching the view starts a refresh,
 * which resets pageIndex to 1 and calls loadWifiList. That method reads shop info cached under
 * "shop_info", or fetches and caches it, and then requests one page by shopId. WifiListCallback
 * drops entries whose id is already in selectWifiList, replaces or appends the adapter data and
 * advances pageIndex. ErrorCallback settles the refresh and load-more states without advancing
 * pageIndex.
 */
package com.pelvano.wfwh.dialog

import adapter.WifiAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.bean.WifiInfoByPageBean
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.network.api.WIFIApi
import com.rxjava.rxlife.life
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.network.OnError
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import io.reactivex.functions.Consumer
import java.io.IOException

@SuppressLint("ViewConstructor")
class DialogWifiAreaWifilist constructor(
    context: Context,
    val selectWifiList: List<WifiInfoBean>,
    val successCall: ((List<WifiInfoBean>) -> Unit)? = null
) : BottomPopupView(context) {

    private val btnCancel by lazy { findViewById<TextView>(R.id.btn_cancel) }
    private val btnSure by lazy { findViewById<TextView>(R.id.textView15) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    /**
     * Built on first access. Item clicks and load-more are wired here, so a load-more request
     * fetches whichever page pageIndex currently points to.
     */
    private val adapter by lazy {
        val adapter = WifiAdapter()
        // Flips isSelect in place and redraws only that row; the confirm button later reads these
        // flags from adapter.data.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).isSelect = !adapter.getItem(position).isSelect
            adapter.notifyItemChanged(position)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadWifiList(false)
        }
        adapter
    }

    /**
     * Next page to request, counted from 1; refresh resets it and only a successful page in
     * WifiListCallback raises it.
     */
    private var pageIndex = 1


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wifi_area_wifilist
    }

    override fun getPopupHeight(): Int {
        // Height is 55% of the screen height; for 2000 it gives 1100.
        return (ScreenUtils.getScreenHeight() * 0.55f).toInt()
    }


    override fun onCreate() {
        super.onCreate()

        //取消
        btnCancel.setOnClickListener {
            dismiss()
        }

        //确认
        btnSure.setOnClickListener {
            // Collects selected entries in display order; with none selected a toast is shown and
            // the popup stays open.
            val selectList = mutableListOf<WifiInfoBean>()
            adapter.data.forEach {
                if(it.isSelect){
                    selectList.add(it)
                }
            }
            if(selectList.isEmpty()){
                ToastUtil.show("请选择wifi")
                return@setOnClickListener
            }
            successCall?.invoke(selectList)
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        val manager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder(manager, recyclerView.context)
                .setShowDividers(2)
                .setMainAxisSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_0_5))
                .setDividerColor(-0x1e1e1f)
                .build()
        )

        // Pull-to-refresh and autoRefresh both reload from page 1.
        refreshLayout.setOnRefreshListener {
            loadWifiList(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Triggers the refresh listener set in onCreate, so the first page loads as soon as the
        // popup is attached.
        refreshLayout.autoRefresh()
    }

    private fun loadWifiList(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        }
        // The popup's context must be a BaseActivity, or this cast throws ClassCastException.
        val activity = context as BaseActivity<*, *>
        val shopInfoStr = SpUtil.getString("shop_info")
        // With no cached shop info, it is fetched under a progress dialog and cached as JSON
        // before the page request; later loads skip this fetch.
        if (TextUtils.isEmpty(shopInfoStr)) {
            MProgressDialog.showProgress(activity)
            UserApi.getShopInfoObservable().life(activity)
                .subscribe({
                    MProgressDialog.dismissProgress()
                    //保存商店信息
                    SpUtil.putString(
                        "shop_info",
                        JSON.toJSONString(it)
                    )
                    WIFIApi.getWifiListByPageOb(it.shopId, pageIndex).life(rootView)
                        .subscribe(WifiListCallback(this), ErrorCallback(this))
                }, object : OnError {
                    override fun onError(error: ErrorInfo) {
                        MProgressDialog.dismissProgress()
                        error.show()
                        // When the shop-info request fails no Wi-Fi request is made, so only the
                        // refresh indicator is stopped.
                        refreshLayout.finishRefresh()
                    }
                })

        } else {
            try {
                // Parses the cached shop info to get shopId for the page request.
                val shopInfoBean =
                    JSON.parseObject(shopInfoStr, object :
                        TypeReference<ShopInfoBean>() {}
                    )
                WIFIApi.getWifiListByPageOb(shopInfoBean.shopId, pageIndex).life(rootView)
                    .subscribe(WifiListCallback(this), ErrorCallback(this))
            } catch (e: IOException) {
                // 忽略IO异常
            }
        }
    }

    private class WifiListCallback(private val dialog: DialogWifiAreaWifilist) : Consumer<WifiInfoByPageBean> {
        override fun accept(it: WifiInfoByPageBean) {
            // Marks entries whose id appears in selectWifiList, stopping at the first match for
            // each selected entry.
            if (!it.list.isNullOrEmpty()) {
                //标记选中
                dialog.selectWifiList.forEach { selectWifi ->
                    for (wifiInfoBean in it.list) {
                        if (selectWifi.id == wifiInfoBean.id) {
                            wifiInfoBean.isSelect = true
                            break
                        }
                    }
                }
            }
            // pageIndex still holds the requested page here: page 1 replaces the list, later pages
            // append, and an empty later page ends load-more. Example: after a refresh pageIndex
            // is 1, so the result replaces the data and pageIndex becomes 2 for the next
            // load-more.
            if (dialog.pageIndex == 1) {
                dialog.adapter.setList(dialog.filterNewWifi(it.list))
            } else {
                dialog.adapter.addData(dialog.filterNewWifi(it.list))
                if (it.list.isEmpty()) {
                    dialog.adapter.loadMoreModule.loadMoreEnd()
                } else {
                    dialog.adapter.loadMoreModule.loadMoreComplete()
                }

            }
            dialog.pageIndex++
            dialog.refreshLayout.finishRefresh()
        }
    }

    /**
     * Keeps, in order, the entries whose id is not in selectWifiList; for example page ids [1, 2,
     * 3] with selected id 2 give [1, 3]. Cost grows as page size times selection size.
     */
    private fun filterNewWifi(list: MutableList<WifiInfoBean>): MutableList<WifiInfoBean> {
        val newWifiList = mutableListOf<WifiInfoBean>()
        list.forEach { wifiInfoBean ->
            //是否存在
            if (selectWifiList.none { it.id == wifiInfoBean.id }) {
                newWifiList.add(wifiInfoBean)
            }
        }
        return newWifiList
    }

    private class ErrorCallback(private val dialog: DialogWifiAreaWifilist) : OnError {
        override fun onError(error: ErrorInfo) {
            // Error code -1 shows no message: on page 1 the list is cleared, and load-more is
            // marked complete. Other codes show the error and, past page 1, mark load-more failed.
            // pageIndex is left unchanged, so a retry asks for the same page.
            if (error.errorCode == -1) {
                if (dialog.pageIndex == 1) {
                    dialog.adapter.setList(mutableListOf())
                }
                dialog.adapter.loadMoreModule.loadMoreComplete()

            } else {
                error.show()
                if (dialog.pageIndex != 1) {
                    dialog.adapter.loadMoreModule.loadMoreFail()
                }
            }
            // The refresh indicator is stopped in every branch.
            dialog.refreshLayout.finishRefresh()
        }
    }


}
