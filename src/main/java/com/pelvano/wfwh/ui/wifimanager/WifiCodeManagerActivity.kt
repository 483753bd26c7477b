/*
 * Lists the user's WIFI codes with paging, binds new ones by scanning, and saves a code image on
 * request. A pull-to-refresh or the first lazy load calls loadData(true), which resets page to 1.
 * Each list the view model delivers then reaches the observer in initListener, which replaces or
 * appends rows and advances page. The add button opens CodeScanActivity only after camera
 * permission and sets scanning, so that onScanResult binds only the code that scan produced.
 * Success dialogs and the end of loading are hooked to re-trigger or stop the refresh.
 */
package com.pelvano.wfwh.ui.wifimanager

import app.order.bind.RequestCodes
import adapters.WifiCodeAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiCodeManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.permission.PermissionInterceptor
import com.zt.commonlib.utils.QrPosterUtils
import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration

import kotlinx.android.synthetic.main.activity_wifi_code_manager.*

import org.greenrobot.eventbus.Subscribe

/**
 * WIFI码管理
 */
class WifiCodeManagerActivity : BaseActivity<WifiCodeManagerViewModel, ViewDataBinding>() {

    /**
     * The adapter is built on first use, in initView. Its save button and its load-more trigger
     * are wired here, so both exist before any data arrives.
     */
    private val adapter: WifiCodeAdapter by lazy {
        WifiCodeAdapter().apply {
            addChildClickViewIds(R.id.tv_wifi_code_save)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_wifi_code_save) {
                    // The bean is read now, at tap time. The save menu then uses this item even
                    // though the permission result comes back later.
                    val bean = getItem(position)
                    XXPermissions.with(this@WifiCodeManagerActivity)
                        .permission(arrayOf("android.permission.READ_MEDIA_IMAGES"))
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                ToastUtil.show("当前无存储权限")
                            }

                            // The option menu opens only when every requested permission is
                            // granted. A partial grant shows the same toast as a denial.
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    XPopup.Builder(context)
                                        .asBottomList(
                                            "请选择一项",
                                            arrayOf("保存为海报", "保存为二维码"),
                                            SaveOptionListener(bean)
                                        ).show()
                                } else {
                                    ToastUtil.show("当前无存储权限")
                                }
                            }
                        })
                }
            }
            // Load-more requests the current value of page without resetting it. The observer has
            // already advanced page past the last page it received.
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    /**
     * Holds the next page to request. Start or refresh: page is 1, so page 1 is requested and
     * replaces the list, and page becomes 2. Load-more then requests page 2, appends it, and page
     * becomes 3.
     */
    private var page = 1

    /** Set while the scanner this screen opened is showing. */
    private var scanning = false

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The value of page at delivery time decides the branch. Page 1 replaces the whole list.
        // Any later page is appended; an empty page ends load-more and a non-empty one lets it
        // trigger again.
        viewModel.getWifiCodeList().observe(this) {
            // 第一页整体替换，之后的页追加并更新加载更多状态
            if (page == 1) {
                adapter.setList(it)
                Success(Unit)
            } else {
                OtherWise
            }.let { result ->
                if (result is Success<*>) {
                    result.data
                } else {
                    adapter.addData(it)
                    if (it.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            // Page advances after every delivery, whichever branch ran. This keeps the next
            // load-more one page ahead of the data already shown.
            page++
        }
        btn_add_wifi
            .setOnClickListener {
                XXPermissions.with(this@WifiCodeManagerActivity)
                    .permission(arrayOf("android.permission.CAMERA"))
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            ToastUtil.show("无相机或存储权限")
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                // Scan results come back through onScanResult, which binds the
                                // scanned code.
                                scanning = true
                                CodeScanActivity.start(this@WifiCodeManagerActivity)
                            } else {
                                ToastUtil.show("无相机或存储权限")
                            }
                        }
                    })
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("WIFI 码管理")
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SuperOffsetDecoration.Builder(
            recyclerView.layoutManager as LinearLayoutManager, recyclerView.context
        )
            .setDividerColor(0)
            .setMainAxisEdgeSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8))
            .setMainAxisSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8))
            .build())
        // The empty view is inflated against recyclerView for its layout params but not attached
        // to it. The adapter shows it when the list has no rows.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img, recyclerView,
            false)
        adapter.setEmptyView(emptyView)
        // A refresh always restarts from the first page through loadData(true).
        refreshLayout
            .setOnRefreshListener {
                loadData(true)
            }
    }

    override fun layoutId(): Int {
        return R.layout.activity_wifi_code_manager
    }

    /**
     * Needed so onScanResult receives the codes CodeScanActivity posts.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The first load runs here: autoRefresh fires the refresh listener, which calls
     * loadData(true).
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        refreshLayout.autoRefresh()
    }

    /**
     * The list reloads once the message closes, after the loading that came with it has ended.
     */
    override fun showSuccessMsgDialog(textString: String?, dismiss: (() -> Unit)?) {
        super.showSuccessMsgDialog(textString) {
            dismiss?.invoke()
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Every end of loading also stops the pull-to-refresh spinner, whether the refresh came from
     * the user, from autoRefresh or from the success dialog.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        refreshLayout.finishRefresh()
    }

    /**
     * 保存二维码的选项：0 保存为海报，1 保存为二维码
     */
    private inner class SaveOptionListener(
        private val bean: WHDQrCodeBean
    ): OnSelectListener {

        /**
         * Any position other than 0 or 1 does nothing. Both saves take the application resources
         * plus the bean's url and qrCodeNo.
         */
        override fun onSelect(position: Int, text: String?) {
            when(position) {
                0 -> QrPosterUtils.saveQrPoster(
                    applicationContext.resources, bean.url, bean.qrCodeNo
                )
                1 -> QrPosterUtils.saveQrCode(
                    applicationContext.resources, bean.url, bean.qrCodeNo
                )
            }
        }
    }

    /**
     * 扫码结果（CodeScanActivity 以 20010 发出）：绑定扫到的WIFI码
     */
    @Subscribe
    fun onScanResult(messageEvent: MessageEvent<String>) {
        // Only the scan this screen started is bound here.
        if (messageEvent.code == RequestCodes.scanRequest && scanning) {
            // The flag is cleared before the data is checked. An empty result therefore also ends
            // this scan, and later events with the same code are ignored until the add button
            // starts a new one.
            scanning = false
            // The scanned string is bound with an empty second argument.
            if (messageEvent.data.isNullOrEmpty()) {
                ToastUtil.show("未正确获取到二维码")
            } else {
                viewModel.bindWHDCQrCode(messageEvent.data, "")
            }
        }
    }

    /**
     * Only the refresh path resets page. Load-more requests the page the observer last advanced
     * to.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            Success(Unit)
        } else {
            OtherWise
        }
        viewModel.getWifiCodeList(page)
    }


    /**
     * 跳转界面的 静态方法
     */
    companion object Launcher {

        /**
         * 启动当前Activity
         *
         * @param context
         */
        fun start(context: Context) {
            // The screen takes no extras; it loads its own data once it starts.
            context.startActivity(Intent(context, WifiCodeManagerActivity::class.java))
        }
    }
}
