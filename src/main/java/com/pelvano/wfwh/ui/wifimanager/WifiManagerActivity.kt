/*
 * Shows a shop's WiFi list with pull-to-refresh and paging, and lets the user open, add or delete
 * entries. Loading, adding and deleting all need the shop info first: it is parsed from the JSON
 * cached by SpUtil under "shop_info", or, when that is empty, fetched through UserApi, cached,
 * then used. List results come back through the ViewModel's LiveData into onWifiListChanged, where
 * the shared page counter decides between replacing and appending. The toolbar text toggles an
 * edit mode that swaps the add button for the delete button and allows one row to be selected. An
 * EventBus string sets a flag that triggers a refresh on the next resume.
 */
package com.pelvano.wfwh.ui.wifimanager

import adapters.WifiListAdapter
import android.Manifest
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
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.dialog.DialogWifiAdd
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.network.OnError
import com.zt.commonlib.permission.PermissionInterceptor
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import java.io.IOException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class WifiManagerActivity : BaseActivity<WifiManagerViewModel, ViewDataBinding>() {

    /**
     * Built lazily on first access, which is in initView, so the click listeners and load-more
     * listener exist before any data arrives.
     */
    private val adapter by lazy {
        WifiListAdapter().apply {
            addChildClickViewIds(R.id.tv_wifi_selector)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_wifi_selector -> {
                        // Clearing every row first keeps at most one row selected; the tapped row
                        // is then flipped from false to true, so tapping an already selected row
                        // keeps it selected rather than clearing it.
                        data.forEach { it.isSelect = false }
                        getItem(position).isSelect = !getItem(position).isSelect
                        // A full refresh is used because the previously selected row, anywhere in
                        // the list, may also have changed.
                        notifyDataSetChanged()
                    }
                }
            }
            // In edit mode a row tap only selects through the selector view, so the detail screen
            // is not opened.
            setOnItemClickListener { _, _, position ->
                if (isEditMode()) return@setOnItemClickListener
                // 跳转 WIFI 详情
                WifiDetailActivity.start(this@WifiManagerActivity.mContext, getItem(position))
            }
            // Passing false keeps the current page value, which onWifiListChanged already advanced
            // past the last page loaded.
            loadMoreModule.setOnLoadMoreListener {
                loadShopInfo(false)
            }
        }
    }
    /**
     * Set by onMsgReceived and cleared in lazyResumeData once the refresh has been triggered.
     */
    private var needRefresh = false

    /**
     * Stays null until onCreateOptionsMenu finds the action view, so toggleEditMode updates the
     * label only when it exists.
     */
    private var menuTextView: TextView? = null
    /**
     * Page number sent with the next load; reset to 1 on refresh and incremented after each result
     * delivered.
     */
    private var page = 1
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // 添加 ViewModel 数据监听事件
        viewModel.getWifiList().observe(this, ::onWifiListChanged)
        // deleteEvent delivers the id of a deleted WiFi, or 0 on failure, to onDeleteResult.
        viewModel.deleteEvent.observe(this, ::onDeleteResult)
        // 设置添加、删除按钮事件
        findViewById<LinearLayout>(R.id.btn_add_wifi).setOnClickListener(::onAddWifiClick)
        findViewById<TextView>(R.id.btn_delete_wifi).setOnClickListener(::onDeleteWifiClick)
    }

    /**
     * Opts this screen into EventBus so onMsgReceived can receive posted strings.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("WIFI 管理")
        // 设置 RecyclerView
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WifiManagerActivity.adapter
            // Colour 0 with a 1dp main-axis space leaves a 1dp gap between rows without drawing a
            // visible divider.
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setDividerColor(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_1))
                    .build()
            )
        }
        // 设置空视图
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img, findViewById(R.id.recyclerView), false)
        // The adapter shows this view in place of rows whenever its data is empty.
        adapter.setEmptyView(emptyView)
        // A pull-down restarts paging from page 1 via loadShopInfo(true).
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadShopInfo(true)
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_wifi_manager
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load goes through autoRefresh, so it uses the same refresh listener and
        // spinner as a manual pull-down.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (needRefresh) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            needRefresh = false
        }
    }

    /**
     * Resolves the shop id and asks the ViewModel for the current page. For example, after pages 1
     * and 2 have loaded, page is 3, so a load-more call requests page 3, while a refresh requests
     * page 1.
     */
    fun loadShopInfo(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // 获取商店信息
        val shopInfoStr = SpUtil.getString("shop_info")
        // With no cached shop info, it is fetched and cached before loading, so later calls take
        // the cached branch.
        if (TextUtils.isEmpty(shopInfoStr)) {

            MProgressDialog.showProgress(this)
            UserApi.getShopInfoObservable().life(this).subscribe({
                MProgressDialog.dismissProgress()
                SpUtil.putString(
                    "shop_info",
                    JSON.toJSONString(it)
                )
                viewModel.loadWifiList(it.shopId, page)
            }, OnError {
                MProgressDialog.dismissProgress()
                // Also stops the refresh animation, because the overridden dismissLoading calls
                // finishRefresh.
                dismissLoading()
            })

        } else {
            try {
                // The anonymous TypeReference gives fastjson the target type ShopInfoBean for the
                // cached JSON.
                val shopInfo = JSON.parseObject(shopInfoStr!!, object : TypeReference<ShopInfoBean>() {})
                // 加载 wifi 列表
                viewModel.loadWifiList(shopInfo.shopId, page)
            } catch (e: IOException) {

            }
        }
    }

    /**
     * Adding requires fine location permission; the add dialog receives the shop info and a
     * callback that auto-refreshes the list from page 1.
     */
    private fun onAddWifiClick(view: View) {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        XXPermissions.with(this)
            .permission(perms)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // all is true only when every requested permission was granted; a partial
                    // grant shows the same prompt as a denial.
                    if (all) {
                        val shopInfoStr = SpUtil.getString("shop_info")
                        if (TextUtils.isEmpty(shopInfoStr)) {
                            MProgressDialog.showProgress(this@WifiManagerActivity)
                            UserApi.getShopInfoObservable().life(this@WifiManagerActivity)
                                .subscribe({
                                    MProgressDialog.dismissProgress()
                                    SpUtil.putString(
                                        "shop_info",
                                        JSON.toJSONString(it)
                                    )
                                    // The freshly fetched bean is handed straight to the dialog,
                                    // without being parsed back from the cache.
                                    XPopup.Builder(mContext)
                                        .asCustom(
                                            DialogWifiAdd(
                                                mContext,
                                                it,
                                                { findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() }
                                            )
                                        )
                                        .show()
                                }, OnError {
                                    MProgressDialog.dismissProgress()
                                    ToastUtil.show("获取店铺信息失败")
                                })
                        } else {
                            try {
                                val shopInfo = JSON.parseObject(shopInfoStr!!,
                                    object : TypeReference<ShopInfoBean>() {})
                                XPopup.Builder(mContext)
                                    .asCustom(
                                        DialogWifiAdd(
                                            mContext,
                                            shopInfo,
                                            { findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() }
                                        )
                                    )
                                    .show()
                            } catch (e: IOException) {

                            }
                        }
                    } else {
                        ToastUtil.show("请先开启定位权限")
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    ToastUtil.show("请先开启定位权限")
                }
            })
    }

    /**
     * Deletes the first selected row after confirmation, resolving the shop id the same way
     * loadShopInfo does.
     */
    private fun onDeleteWifiClick(view: View) {
        // 找到选择的 WIFI
        var deleteWifi: WifiInfoBean? = null
        for (bean in adapter.data) {
            if (bean.isSelect) {
                deleteWifi = bean
                break
            }
        }
        if (deleteWifi == null) {
            ToastUtil.show("请选择要删除的WIFI")
            return
        }
        // 弹出确认框 是否删除
        lifecycleScope.launch {
            // showConfirmPopup suspends inside lifecycleScope until the user chooses; only an
            // explicit true continues, so cancel or a null result does nothing.
            val confirm = showConfirmPopup(
                mContext,
                "删除",
                "确定删除" + deleteWifi?.wifiName,
                "取消",
                "删除"
            )
            if (confirm == true) {
                // Send delete request using shop store ID and WiFi ID
                val shopInfoStr = SpUtil.getString("shop_info")
                if (TextUtils.isEmpty(shopInfoStr)) {
                    MProgressDialog.showProgress(this@WifiManagerActivity)
                    UserApi.getShopInfoObservable().life(this@WifiManagerActivity)
                        .subscribe({
                            MProgressDialog.dismissProgress()
                            SpUtil.putString(
                                "shop_info",
                                JSON.toJSONString(it)
                            )
                            // The result is delivered asynchronously through deleteEvent to
                            // onDeleteResult, not returned here.
                            viewModel.deleteWifiList(deleteWifi?.id!!, it.shopId)
                        }, OnError {
                            MProgressDialog.dismissProgress()
                            ToastUtil.show("删除失败")
                        })
                } else {
                    try {
                        val shopInfo = JSON.parseObject(shopInfoStr!!,
                            object : TypeReference<ShopInfoBean>() {})
                        viewModel.deleteWifiList(deleteWifi?.id!!, shopInfo.shopId)
                    } catch (e: IOException) {

                    }
                }
            }
        }
    }

    /**
     * On page 1 the list replaces the data; later pages append. For example, page 1 gives setList
     * and page becomes 2; a later empty page-2 result calls loadMoreEnd to stop further loading.
     */
    private fun onWifiListChanged(list: List<WifiInfoBean>) {
        // 更新 RecyclerView 数据
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
            if (list.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        page++

    }

    private fun onDeleteResult(deletedId: Long?) {
        // Only 0 is treated as a failure; any other value, including null, takes the removal
        // branch.
        if (deletedId != null && deletedId == 0L) {
            ToastUtil.show("删除失败")
        } else {
            // 从 RecyclerView 中移除被删除的 WiFi
            for (bean in adapter.data) {
                // The deleted row is found by id, because the selection may no longer match what
                // the server deleted.
                if (bean.id == deletedId) {
                    adapter.remove(bean)
                    break
                }
            }
            ToastUtil.show("删除成功")
            // Leaves edit mode once the deletion is done.
            toggleEditMode()
        }
    }

    fun toggleEditMode() {
        // switchEditMode returns the new state: true means edit mode, which shows the delete
        // button and labels the menu "完成".
        if (adapter.switchEditMode()) {
            findViewById<LinearLayout>(R.id.btn_add_wifi).visibility = View.GONE
            findViewById<TextView>(R.id.btn_delete_wifi).visibility = View.VISIBLE
            menuTextView?.text = "完成"
        } else {
            findViewById<LinearLayout>(R.id.btn_add_wifi).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_delete_wifi).visibility = View.GONE
            menuTextView?.text = "管理"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        // The menu item's action view replaces the default icon, and its TextView becomes the
        // edit-mode toggle stored in menuTextView.
        val findItem = menu.findItem(R.id.item_1)
        /*
        将menu相应的item的ActionView设置为toolbar_action_view
         */
        findItem?.setActionView(R.layout.view_toolbar_action_view_text)

        val view = findItem?.actionView
        val textView = view?.findViewById<TextView>(R.id.text)
        if (textView != null) {
            menuTextView = textView
            textView.text = "管理"
            textView.setTextColor(getColorById(R.color.colorPrimary))
            textView.setOnClickListener {
                toggleEditMode()
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    @Subscribe
    fun onMsgReceived(msg: String) {
        // Only this exact string sets the flag; the list reloads when the screen resumes, not
        // while it is hidden.
        if (msg == "extra_wifi_edit") {
            // Set the flag to refresh the list
            needRefresh = true
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Ends the pull-to-refresh spinner whenever the base loading indicator is dismissed,
        // including the shop-info failure path.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

    }

    companion object {
        /**
         * Any Context can start this screen; no extras are passed.
         */
        fun start(activity: Context) {
            val starter = Intent(activity, WifiManagerActivity::class.java)
            activity.startActivity(starter)
        }

    }
}
