/*
 * Edits one table area passed in as JSON. It reads a TableInfoBean from the launching intent,
 * shows its name, and lists the area's linked wifi entries and QR codes in two RecyclerViews. User
 * actions (add wifi, delete wifi, scan a code, save the name) each resolve the shop id from the
 * cached "shop_info" string in SpUtil. If none is cached, they fetch it through UserApi and cache
 * it first, then call the view model. The view model's LiveData results come back through
 * observers set in initListener, which refill the adapters or call loadTableData again. Scanned
 * codes arrive over EventBus in onScanResult and are accepted only while the scanning flag, set
 * just before CodeScanActivity starts, is on.
 */
package com.pelvano.wfwh.ui.wifimanager

import app.order.bind.RequestCodes
import adapter.QrCodeAdapter
import adapter.WifiInfoAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.dialog.DialogWifiAreaWifilist
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiAreaManagerViewManager
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.network.OnError
import com.zt.commonlib.permission.PermissionInterceptor
import com.zt.commonlib.utils.QrPosterUtils
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_wifi_area_new_edit.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException

/**
 * Typed on WifiAreaManagerViewManager, whose load, bind, edit and delete methods do the server
 * work and whose LiveData fields carry the results back to this screen.
 */
class WifiAreaNewOrEditActivity : BaseActivity<WifiAreaManagerViewManager, ViewDataBinding>() {

    /** Set while the scanner this screen opened is showing. */
    private var scanning = false

    /**
     * Nothing is prepared here; the first fetch starts from lazyLoadData.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun initListener(savedInstanceState: Bundle?) {

        // Each observer forwards to a private handler below. The bind, edit and delete results all
        // end in loadTableData(true), so both lists are fetched again after every change.
        viewModel.bindResult.observe(this) { onBindSuccess(this, it) }
        viewModel.editResult.observe(this) { onSaveSuccess(this, it) }
        viewModel.deleteRelationResult.observe(this) { onRelationDeleted(this, it) }
        viewModel.wifiCodeList.observe(this) { updateCodeList(this, it) }
        viewModel.relationWifiList.observe(this) { updateWifiList(this, it) }

        // Both buttons go to the activity's own handlers; the code button asks for camera
        // permission before any scan starts.
        btn_add_wifi.setOnClickListener { onAddWifiClick(this, it) }
        btn_add_wifi_code.setOnClickListener { onAddCodeClick(this, it) }
    }

    /**
     * Needed so onScanResult receives the codes CodeScanActivity posts.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Parsed once, on first access. A missing or empty extra, or any exception while parsing,
     * yields null, and every action below that needs the table then does nothing.
     */
    private val mTableInfo: TableInfoBean? by lazy {
        try {
            val tableInfoString = intent.getStringExtra("tableInfoBean")
            if (TextUtils.isEmpty(tableInfoString)) {
                null
            } else {
                JSON.parseObject(tableInfoString, object : TypeReference<TableInfoBean>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        title = "编辑"

        recyclerView_wifi.run {
            layoutManager = LinearLayoutManager(context!!)

            adapter = getWifiAdapter()
            // Two decorations are stacked on each list: one uses setMainAxisSpace and the other
            // setMainAxisEdgeSpace, both with the R.dimen.dp_0_5 size and the same divider colour.
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context!!)
                    .setShowDividers(2)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .setDividerColor(-1973791)
                    .build()
            )
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context!!)
                    .setShowDividers(4)
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .setDividerColor(-1973791)
                    .build()
            )
        }

        // Same setup as the wifi list, applied to the QR code adapter.
        recyclerView_code.run {
            layoutManager = LinearLayoutManager(context!!)

            adapter = getCodeAdapter()
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context!!)
                    .setShowDividers(2)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .setDividerColor(-1973791)
                    .build()
            )
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context!!)
                    .setShowDividers(4)
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .setDividerColor(-1973791)
                    .build()
            )
        }

        // With no table, the name field is set to an empty string.
        val bean = getTableInfo()
        et_shop_table_name.setText(bean?.tableName ?: "")

    }

    /**
     * The synthetic view references used in this class, such as btn_add_wifi, recyclerView_wifi
     * and et_shop_table_name, come from this layout.
     */
    override fun layoutId(): Int {
        return R.layout.activity_wifi_area_new_edit
    }

    /**
     * Triggers the first fetch of both lists for the passed table.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        loadTableData(true)
    }

    //region menu的东西
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_1, menu)

        // The menu item's view is replaced by a custom action view, so the save action shows as
        // coloured text rather than a plain menu entry.
        val item = menu.findItem(R.id.item_1)
        item?.setActionView(R.layout.view_toolbar_action_view_text)

        val actionView = item?.actionView
        val tv_save = actionView?.findViewById<TextView>(R.id.text)

        // If the inflated action view has no R.id.text view, no save handler is attached.
        if (tv_save != null) {
            tv_save.text = "保存"
            tv_save.setTextColor(getColorById(R.color.colorPrimary))
            tv_save.setOnClickListener { onSaveClick(this, it) }
        }

        return super.onCreateOptionsMenu(menu)
    }
    //endregion

    private val mWifiAdapter by lazy {
        WifiInfoAdapter().apply {
            addChildClickViewIds(R.id.tv_wifi_del)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_wifi_del) {
                    // Deleting needs the table id, the wifi row's id and the shop id. The shop id
                    // comes from the cached shop_info, or is fetched and cached when none is
                    // stored.
                    val tableInfo = getTableInfo()
                    if (tableInfo != null) {
                        val shopInfoString = SpUtil.getString("shop_info")
                        if (!TextUtils.isEmpty(shopInfoString)) {
                            try {
                                val shopInfo = JSON.parseObject(shopInfoString, object : TypeReference<ShopInfoBean>() {})
                                // getItem(position) supplies the id of the row whose delete view
                                // was tapped.
                                viewModel.deleteRelationWifiList(tableInfo.shoppingTableId, getItem(position).id, shopInfo.shopId)
                            } catch (e: IOException) {
                            }
                        } else {
                            // 没有缓存的店铺信息时先从接口获取
                            MProgressDialog.showProgress(this@WifiAreaNewOrEditActivity)
                            // life(...) ties the subscription to this activity's lifecycle. The
                            // progress dialog is dismissed on both success and error.
                            UserApi.getShopInfoObservable().life(this@WifiAreaNewOrEditActivity).subscribe(
                                { detailsBean: ShopInfoBean ->
                                    MProgressDialog.dismissProgress()

                                    // Caching the fetched shop info means later actions read it
                                    // from SpUtil instead of repeating this request.
                                    SpUtil.putString("shop_info", JSON.toJSONString(detailsBean))

                                    viewModel.deleteRelationWifiList(tableInfo.shoppingTableId, getItem(position).id, detailsBean.shopId)

                                }, OnError { MProgressDialog.dismissProgress() }
                            )
                        }
                    }
                }
            }
        }
    }

    private val mCodeAdapter by lazy {
        QrCodeAdapter().apply {
            addChildClickViewIds(R.id.tv_wifi_save)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_wifi_save) {
                    // The item is taken before the permission request, so the asynchronous
                    // callbacks below still use the row that was tapped.
                    val qrCode = getItem(position)
                    // READ_MEDIA_IMAGES is requested before either save. If it is denied, or not
                    // all requested permissions are granted, a toast shows and nothing is saved.
                    XXPermissions.with(this@WifiAreaNewOrEditActivity)
                        .permission(arrayOf("android.permission.READ_MEDIA_IMAGES"))
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    XPopup.Builder(mContext)
                                        .asCenterList(
                                            "请选择一项",
                                            arrayOf("保存为海报", "保存为二维码")
                                        ) { which, _ ->
                                            val resources = this@WifiAreaNewOrEditActivity.mContext.resources
                                            // which is the index of the chosen entry: 0 saves a
                                            // poster and 1 saves the bare QR code, both built from
                                            // the code's url and qrCodeNo.
                                            if (which == 0) {
                                                QrPosterUtils.saveQrPoster(resources, qrCode.url, qrCode.qrCodeNo)
                                            } else if (which == 1) {
                                                QrPosterUtils.saveQrCode(resources, qrCode.url, qrCode.qrCodeNo)
                                            }
                                        }
                                        .show()
                                } else {
                                    ToastUtil.show("当前无存储权限")
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                ToastUtil.show("当前无存储权限")
                            }
                        })
                }
            }
        }
    }

    //region 读取台卡信息

    fun getCodeAdapter(): QrCodeAdapter {
        // These getters return the single lazy instances, so initView, the LiveData handlers and
        // the dialogs all work on the same two adapters.
        return mCodeAdapter
    }

    fun getWifiAdapter(): WifiInfoAdapter {
        return mWifiAdapter
    }

    fun getTableInfo(): TableInfoBean? {
        return mTableInfo

    }

    /**
     * Without a table nothing is loaded. The QR code list needs only the table id and is requested
     * at once. The wifi list also needs the shop id, so it may wait for the shop-info request.
     */
    fun loadTableData(refresh: Boolean) {
        val bean = getTableInfo() ?: return

        viewModel.loadWifiCodeList(bean.shoppingTableId)

        val shopInfoString = SpUtil.getString("shop_info")
        if (!TextUtils.isEmpty(shopInfoString)) {
            try {
                val shopInfo = JSON.parseObject(shopInfoString, object : TypeReference<ShopInfoBean>() {})
                viewModel.loadRelationWifiListByPage(shopInfo.shopId, bean.shoppingTableId)
            } catch (e: IOException) {
            }
        } else {
            // 没有缓存的店铺信息时先从接口获取
            MProgressDialog.showProgress(this)
            UserApi.getShopInfoObservable().life(this).subscribe(
                { detailsBean: ShopInfoBean ->
                    MProgressDialog.dismissProgress()

                    // The fetched shop info is stored before the list request, so the next call to
                    // this method takes the cached branch.
                    SpUtil.putString("shop_info", JSON.toJSONString(detailsBean))

                    viewModel.loadRelationWifiListByPage(detailsBean.shopId, bean.shoppingTableId)

                }, OnError { MProgressDialog.dismissProgress() }
            )
        }
    }
    //endregion

    private fun onBindSuccess(activity: WifiAreaNewOrEditActivity, msg: String) {
        // The reload is handed to the message dialog as its callback rather than run straight away.
        activity.showSuccessMsgDialog(msg) { activity.loadTableData(true) }
    }

    private fun onSaveSuccess(activity: WifiAreaNewOrEditActivity, msg: String?) {
        // Announces the edit on the default EventBus as a plain String event, then shows a fixed
        // success text and reloads as the dialog's callback.
        EventBus.getDefault().post("extra_wifi_area_edit")
        activity.showSuccessMsgDialog("保存成功") { activity.loadTableData(true) }
    }

    private fun onRelationDeleted(activity: WifiAreaNewOrEditActivity, msg: String) {
        // Unlike bind and save, a delete reloads straight after the toast instead of going through
        // a dialog.
        ToastUtil.show(msg)
        activity.loadTableData(true)
    }

    /**
     * setList replaces the adapter's whole contents, so each load shows only the latest result and
     * no rows are appended.
     */
    private fun updateCodeList(activity: WifiAreaNewOrEditActivity, list: List<WHDQrCodeBean>) {
        activity.getCodeAdapter().setList(list)
    }

    private fun updateWifiList(activity: WifiAreaNewOrEditActivity, list: List<WifiInfoBean>) {
        activity.getWifiAdapter().setList(list)
    }

    private fun onAddWifiClick(activity: WifiAreaNewOrEditActivity, view: View) {
        // The dialog is given the wifi entries currently shown, and its callback returns the
        // chosen list. That list is added to the table with the shop id resolved the same way as
        // in the other actions.
        XPopup.Builder(activity.mContext)
            .enableDrag(false)
            .asCustom(
                DialogWifiAreaWifilist(activity.mContext, activity.getWifiAdapter().data) { wifiList ->
                    activity.getTableInfo()?.let { tableInfo ->
                        val shopInfoString = SpUtil.getString("shop_info")
                        if (!TextUtils.isEmpty(shopInfoString)) {
                            try {
                                val shopInfo = JSON.parseObject(shopInfoString, object : TypeReference<ShopInfoBean>() {})
                                activity.viewModel.addTableWifiList(tableInfo.shoppingTableId, shopInfo.shopId, wifiList)
                            } catch (e: IOException) {
                            }
                        } else {
                            // Progress is shown only while the shop info is fetched; the add
                            // request itself shows none from here.
                            MProgressDialog.showProgress(activity)
                            UserApi.getShopInfoObservable().life(activity).subscribe(
                                { detailsBean: ShopInfoBean ->
                                    MProgressDialog.dismissProgress()

                                    SpUtil.putString("shop_info", JSON.toJSONString(detailsBean))

                                    activity.viewModel.addTableWifiList(tableInfo.shoppingTableId, detailsBean.shopId, wifiList)

                                }, OnError { MProgressDialog.dismissProgress() }
                            )
                        }
                    }
                }
            )
            .show()
    }

    private fun onAddCodeClick(activity: WifiAreaNewOrEditActivity, view: View) {
        // Camera permission gates the scanner. The scanning flag is set only when every requested
        // permission is granted.
        XXPermissions.with(activity)
            .permission(arrayOf("android.permission.CAMERA"))
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // The scanned code comes back through onScanResult.
                        activity.scanning = true
                        // Because the flag is set before launch, the first matching scan event
                        // after this start is consumed, and later ones are ignored until another
                        // scan is started.
                        CodeScanActivity.start(activity)
                    } else {
                        ToastUtil.show("无相机或存储权限")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    ToastUtil.show("无相机或存储权限")
                }
            })
    }

    /**
     * 扫码结果（CodeScanActivity 以 20010 发出）
     */
    @Subscribe
    fun onScanResult(messageEvent: MessageEvent<String>) {
        // Only the scan this screen started is bound here.
        if (messageEvent.code == RequestCodes.scanRequest && scanning) {
            // Cleared before anything else, so one scan binds at most once even if a second
            // matching event arrives.
            scanning = false
            // A null or empty payload only shows a toast. The flag is already cleared, so the user
            // must start a new scan.
            if (messageEvent.data.isNullOrEmpty()) {
                ToastUtil.show("未正确获取到二维码")
            } else {
                getTableInfo()?.let {
                    // The scanned code is bound to the table, with an empty string as the second
                    // argument.
                    viewModel.bindWHDCQrCode(messageEvent.data, "", it.shoppingTableId)
                }
            }
        }
    }

    private fun onSaveClick(activity: WifiAreaNewOrEditActivity, view: View) {
        // Blank or whitespace-only names are rejected, but the untrimmed text is what gets sent.
        // For example, " Hall " passes the check and is saved with its spaces.
        if (activity.et_shop_table_name.text.toString().trim().isNullOrEmpty()) {
            ToastUtil.show("请输入区域名称")

            return
        }
        // Without a table, the save stops here and no message is shown.
        val tableInfo = activity.getTableInfo() ?: return

        val shopInfoString = SpUtil.getString("shop_info")
        if (!TextUtils.isEmpty(shopInfoString)) {
            try {
                val shopInfo = JSON.parseObject(shopInfoString, object : TypeReference<ShopInfoBean>() {})
                // Sends the table id, the shop id and the current text of the name field; the
                // reply arrives through editResult and onSaveSuccess.
                activity.viewModel.editTableInfo(
                    tableInfo.shoppingTableId,
                    shopInfo.shopId,
                    activity.et_shop_table_name.text.toString()
                )
            } catch (e: IOException) {
            }
        } else {
            MProgressDialog.showProgress(activity)
            // Same fallback as in the other actions: fetch the shop info, cache it, then send the
            // edit with the fetched shop id.
            UserApi.getShopInfoObservable().life(activity).subscribe(
                { detailsBean: ShopInfoBean ->
                    MProgressDialog.dismissProgress()

                    SpUtil.putString("shop_info", JSON.toJSONString(detailsBean))

                    activity.viewModel.editTableInfo(
                        tableInfo.shoppingTableId,
                        detailsBean.shopId,

                        activity.et_shop_table_name.text.toString()
                    )

                }, OnError { MProgressDialog.dismissProgress() }
            )
        }
    }

    companion object {

        /**
         * The bean travels as a JSON string under "tableInfoBean", the same key the mTableInfo
         * property reads back.
         */
        fun launch(activity: Context, tableInfoBean: TableInfoBean) {
            val intent = Intent(activity, WifiAreaNewOrEditActivity::class.java)
            intent.putExtra("tableInfoBean", JSON.toJSONString(tableInfoBean))
            activity.startActivity(intent)
        }
    }
}
