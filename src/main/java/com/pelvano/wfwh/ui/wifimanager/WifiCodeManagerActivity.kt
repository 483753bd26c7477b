package com.pelvano.wfwh.ui.wifimanager

import adapters.WifiCodeAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import bitmap.UtilBitmap

import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiCodeManagerViewModel
import com.zt.commonlib.base.BaseActivity

import ext.Otherwise
import ext.WithData

import interceptor.PermissionInterceptor

import kotlinx.android.synthetic.main.activity_wifi_code_manager.*

import listener.OnSelectListener

import permission.PermissionCallback
import permission.Permissions

import popup.PopupBuilder

import scan.ScanCallback

import scanner.ScanTools

import toast.ToastUtils

import ui.LinearItemDecoration

/**
 * WIFI码管理
 */
class WifiCodeManagerActivity : BaseActivity<WifiCodeManagerViewModel, ViewDataBinding>() {

    /**
     * Built on first use from initView. Each row's save button asks for image-read permission
     * first, and the tapped row's bean is captured so the popup saves that row.
     */
    private val adapter: WifiCodeAdapter by lazy {
        WifiCodeAdapter().apply {
            addChildClickViewIds(R.id.tv_wifi_code_save)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_wifi_code_save) {
                    val bean = getItem(position)
                    Permissions.with(this@WifiCodeManagerActivity)
                        .permission(arrayOf("android.permission.READ_MEDIA_IMAGES"))
                        .interceptor(PermissionInterceptor())
                        .request(object : PermissionCallback {
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                ToastUtils.showShort("当前无存储权限")
                            }

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // The popup opens only when every requested permission is granted;
                                // a partial grant shows the same toast as a denial.
                                if (all) {
                                    PopupBuilder.Builder(context)
                                        .asBottomList(
                                            "请选择一项",
                                            arrayOf("保存为海报", "保存为二维码"),
                                            SaveOptionListener(bean)
                                        ).show()
                                } else {
                                    ToastUtils.showShort("当前无存储权限")
                                }
                            }
                        })
                }
            }
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    /**
     * Next page to request. Pull-to-refresh sets it to 1, and the list observer adds one after
     * each delivery. So a refresh loads page 1 and leaves 2, and the next load-more requests 2 and
     * leaves 3.
     */
    private var page = 1

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.getQrCodeListLiveData().observe(this) {
            // 第一页整体替换，之后的页追加并更新加载更多状态
            if (page == 1) {
                adapter.setList(it)
                WithData(Unit)
            } else {
                Otherwise
            }.let { result ->
                if (result is WithData<*>) {
                    result.data
                } else {
                    adapter.addData(it)
                    // An empty page marks the end so load-more stops firing; a non-empty page
                    // re-arms it for the next request.
                    if (it.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            // Runs after every delivery, empty ones included, so the counter always names the page
            // still to fetch.
            page++
        }
        btn_add_wifi
            .setOnClickListener {
                Permissions.with(this@WifiCodeManagerActivity)
                    .permission(arrayOf("android.permission.CAMERA"))
                    .interceptor(PermissionInterceptor())
                    .request(object : PermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            ToastUtils.showShort("无相机或存储权限")
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                // Scan results come back through ScanResultCallback, which binds
                                // the scanned code.
                                ScanTools.start(this@WifiCodeManagerActivity, ScanResultCallback())
                            } else {
                                ToastUtils.showShort("无相机或存储权限")
                            }
                        }
                    })
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("WIFI 码管理")
        // Must be set before the decoration below, which casts this layout manager to
        // LinearLayoutManager.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(LinearItemDecoration.Builder(
            recyclerView.layoutManager as LinearLayoutManager, recyclerView.context
        )
            .setColor(0)
            .setStartSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8))
            .setEndSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8))
            .setDividerSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8))
            .build())
        // Inflated against recyclerView for its layout params but not attached; the adapter shows
        // it while the list is empty.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img, recyclerView,
            false)
        adapter.setEmptyView(emptyView)
        refreshLayout
            .L {
                // Refresh resets the page to 1 so the next delivery replaces the list instead of
                // appending.
                loadData(true)
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_code_manager
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun showError() {
        super.showError()
        refreshLayout.n0()
    }

    override fun showSuccess(msg: String?, action: (() -> Unit)?) {
        super.showSuccess(msg, action)
        refreshLayout.n0()
    }

    override fun dismissLoading() {
        super.dismissLoading()
        refreshLayout.x()
    }

    /**
     * 保存二维码的选项：0 保存为海报，1 保存为二维码
     */
    private inner class SaveOptionListener(
        private val bean: WHDQrCodeBean
    ): OnSelectListener {

        /**
         * Positions follow the order of the options passed to asBottomList; any other position
         * does nothing.
         */
        override fun onSelect(position: Int, text: String?) {
            when(position) {
                0 -> UtilBitmap.savePoster(
                    appContext.resources, bean.url, bean.qrCodeNo
                )
                1 -> UtilBitmap.saveQrCode(
                    appContext.resources, bean.url, bean.qrCodeNo
                )
            }
        }
    }

    /**
     * 扫码结果：0 成功，2 取消，其它为出错
     */
    private inner class ScanResultCallback : ScanCallback {

        override fun onResult(resultCode: Int, data: Intent?) {
            when (resultCode) {
                0 -> {
                    // On success the intent is asserted non-null. Only the first scanned string is
                    // bound, with an empty second argument.
                    val result = data!!.getStringArrayListExtra("INTENT_KEY_RElSULT_SUCCESS")
                    if (result.isNullOrEmpty()) {
                        ToastUtils.showShort("未正确获取到二维码")
                    } else {
                        viewModel.bindQrCode(result[0], "")
                    }
                }
                2 -> {
                    ToastUtils.showShort("取消扫描")
                }
                else -> ToastUtils.showShort("扫码出错")
            }
        }

    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            WithData(Unit)
        } else {
            Otherwise
        }
        viewModel.loadQrCodeList(page)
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
            context.startActivity(Intent(context, WifiCodeManagerActivity::class.java))
        }
    }
}
