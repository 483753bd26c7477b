/*
 * Shows a shop's WiFi areas in a paged, pull-to-refresh list and lets the user add them, open them
 * for editing, or delete one. Pull-to-refresh and load-more both go through refreshPage into the
 * view model's loadShopTables. The shopTableList result comes back to onDataLoaded, which uses the
 * shared pageIndex to choose between replacing and appending rows. A toolbar text toggles the
 * adapter's manage mode, which swaps the add button for the delete button. An EventBus message
 * marks the list stale so it reloads on the next resume, and a delete result triggers a fresh
 * refresh.
 */
package com.pelvano.wfwh.ui.wifimanager

import adapters.TableAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.lxj.xpopup.XPopup
import com.maning.mndialoglibrary.MProgressDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.dialog.DialogWifiAreaAdd
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiAreaManagerViewManager
import com.rxjava.rxlife.life
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.network.OnError
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.io.IOException

/**
 * WIFI 区域管理
 */
class WifiAreaManagerActivity :
    BaseActivity<WifiAreaManagerViewManager, ViewDataBinding>() {

    /**
     * Next page to request: refreshPage resets it to 1 and onDataLoaded advances it after each
     * result, so a refresh loads page 1 and leaves 2 for the next load-more.
     */
    private var pageIndex = 1
    /**
     * Set by onMsgReceived and consumed by lazyResumeData, so an edit elsewhere reloads the list
     * only once the screen is resumed.
     */
    private var shouldRefresh = false
    /**
     * Stays null until onCreateOptionsMenu finds the toolbar text, so toggleManageMode's safe
     * calls skip the label before then.
     */
    private var manageTextView: TextView? = null

    private val adapter
        by lazy {
            TableAdapter().apply {
                addChildClickViewIds(R.id.tv_wifi_selector)
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tv_wifi_selector) {
                        // The old state is read before every row is cleared, so the selector
                        // behaves as single choice with unchecking. Tapping checked row 2 clears
                        // all rows, then sets row 2 to !true, which leaves nothing checked.
                        val wasChecked = getItem(position).isCheck
                        data.forEach { tableInfo ->
                            tableInfo.isCheck = false
                        }
                        getItem(position).isCheck = !wasChecked
                        notifyDataSetChanged()
                    }
                }
                // Opening the editor is suppressed while manage mode is on, so taps then only
                // matter on the selector.
                setOnItemClickListener { _, _, position ->
                    if (!isManageMode) {
                        WifiAreaNewOrEditActivity.launch(this@WifiAreaManagerActivity, getItem(position))
                    }
                }
                // False keeps pageIndex, so this requests the page after the last one loaded.
                loadMoreModule.setOnLoadMoreListener {
                    refreshPage(false)
                }
            }
        }

    companion object {
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, WifiAreaManagerActivity::class.java))
        }
    }

    override fun initListener(bundle: Bundle?) {
        // View-model results reach the screen only through these two observers.
        viewModel.shopTableList.observe(this, ::onDataLoaded)
        viewModel.deleteTableResult.observe(this, ::onAreaDeleted)
        findViewById<LinearLayout>(R.id.btn_add_wifi).setOnClickListener(::onAddAreaClick)
        findViewById<TextView>(R.id.btn_delete_wifi).setOnClickListener(::onDeleteAreaClick)
    }

    override fun initView(bundle: Bundle?) {
        title = "WIFI 区域管理"

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WifiAreaManagerActivity.adapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setDividerColor(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_1))
                    .build()
            )
            // The adapter shows this view in place of rows whenever its list is empty.
            this@WifiAreaManagerActivity.adapter.setEmptyView(
                layoutInflater.inflate(R.layout.view_empty_data_img, this, false)
            )
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(::onRefresh)
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun useEventBus() = true
    override fun layoutId() = R.layout.activity_wifi_area_manager
    /**
     * Ends the pull-to-refresh animation whenever the base class hides its loading indicator.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh fires onRefresh, so the first load goes through refreshPage(true).
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (shouldRefresh) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            // Cleared after use, so later resumes don't reload again until another edit message
            // arrives.
            shouldRefresh = false
        }
    }

    private fun refreshPage(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        }
        viewModel.loadShopTables(pageIndex)
    }

    /**
     * Page 1 replaces the whole list. Later pages append, and an empty page marks load-more as
     * finished. pageIndex advances in both cases.
     */
    private fun onDataLoaded(list: List<TableInfoBean>) {
        if (pageIndex == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
            if (list.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        pageIndex++
    }

    private fun onAreaDeleted(msg: String) {
        // Flips the adapter's manage mode, which in turn sets the button visibility and the
        // toolbar label.
        toggleManageMode()

        showSuccessMsgDialog(msg) {
            // The list reloads from page 1 only after the success dialog's callback runs.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    private fun toggleManageMode() {
        // The returned Boolean is taken as the new mode. True shows the delete button and "完成";
        // false restores the add button and "管理".
        if (adapter.switchManageMode()) {
            findViewById<LinearLayout>(R.id.btn_add_wifi).visibility = View.GONE
            findViewById<TextView>(R.id.btn_delete_wifi).visibility = View.VISIBLE
            manageTextView?.text = "完成"
        } else {
            findViewById<LinearLayout>(R.id.btn_add_wifi).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_delete_wifi).visibility = View.GONE
            manageTextView?.text = "管理"
        }
    }

    /**
     * Passed to DialogWifiAreaAdd. When invoked with a table, it triggers a list refresh through
     * lazyLoadData and opens that table in the editor.
     */
    class AreaSelectCallback(private val activity: WifiAreaManagerActivity) :
        Function1<TableInfoBean, Unit> {
        override fun invoke(tableInfo: TableInfoBean) {
            activity.lazyLoadData()
            WifiAreaNewOrEditActivity.launch(activity, tableInfo)
        }
    }

    private fun onAddAreaClick(view: View) {
        // Shop info is cached as JSON under "shop_info". If it is present it is parsed locally;
        // otherwise it is fetched and cached first. Both paths open the same dialog with the
        // shop's shopId.
        val jsonShopInfo = SpUtil.getString("shop_info")
        if (!TextUtils.isEmpty(jsonShopInfo)) {
            try {
                val shopInfoBean =
                    JSON.parseObject(jsonShopInfo,
                        object : TypeReference<ShopInfoBean>() {})
                XPopup
                    .Builder(mContext)
                    .asCustom(
                        DialogWifiAreaAdd(
                            mContext,
                            shopInfoBean.shopId,
                            AreaSelectCallback(this)
                        )
                    )
                    .show()
            } catch (ignore: IOException) {
            }
        } else {
            MProgressDialog.showProgress(this)
            // life(this) ties the subscription to this activity's lifecycle. The progress dialog
            // is dismissed on both success and error.
            UserApi.getShopInfoObservable().life(this).subscribe({
                val shopInfoBean = it
                MProgressDialog.dismissProgress()
                SpUtil.putString("shop_info", JSON.toJSONString(shopInfoBean))
                XPopup
                    .Builder(mContext)
                    .asCustom(
                        DialogWifiAreaAdd(
                            mContext,
                            shopInfoBean.shopId,
                            AreaSelectCallback(this@WifiAreaManagerActivity)
                        )
                    )
                    .show()
            }, OnError { MProgressDialog.dismissProgress() })
        }
    }

    private fun onDeleteAreaClick(view: View) {
        // Collects every checked row so an empty selection can be rejected with a toast before any
        // popup appears.
        val tableInfoList = arrayListOf<TableInfoBean>()
        adapter.data.forEach { tableInfo ->
            if (tableInfo.isCheck) {
                tableInfoList.add(tableInfo)
            }
        }
        if (tableInfoList.isEmpty()) {
            ToastUtil.show("当前未选择餐桌")
            return
        } else {
            // The confirmation popup suspends inside lifecycleScope. Only the first checked row is
            // sent to delEdcShopTable, and its result comes back through deleteTableResult to
            // onAreaDeleted.
            lifecycleScope.launch {
                val isConfirmDelete = showConfirmPopup(
                    mContext,
                    "提示",
                    "区域删除不可恢复",
                    "取消",
                    "确认"
                )
                if (isConfirmDelete) viewModel.delEdcShopTable(tableInfoList[0])
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        // The menu item is turned into a text action view. That view is kept in manageTextView so
        // toggleManageMode can relabel it.
        menu.findItem(R.id.item_1)?.apply {
            setActionView(R.layout.view_toolbar_action_view_text)
            actionView?.findViewById<TextView>(R.id.text)?.let { tv ->
                manageTextView = tv
                tv.text = "管理"
                tv.setTextColor(getColorById(R.color.colorPrimary))

                tv.setOnClickListener { toggleManageMode() }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Delivered because useEventBus returns true. Only the edit message sets the flag, so the
     * reload is deferred to the next resume instead of running now.
     */
    @Subscribe
    fun onMsgReceived(msg: String) {
        if (msg == "extra_wifi_area_edit") {
            shouldRefresh = true
        }
    }

    /**
     * Pull-to-refresh always restarts from page 1.
     */
    private fun onRefresh(it: RefreshLayout) {
        refreshPage(true)
    }
}
