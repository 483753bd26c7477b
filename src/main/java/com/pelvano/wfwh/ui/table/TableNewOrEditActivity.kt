/*
 * Screen for adding a table or editing one, picked by whether a serialized TableInfoBean came with
 * the launch intent. The user picks an area and a configuration from lists the view model fetches
 * and types a name; submit sends an add or an update request. Success messages from the view model
 * open a dialog whose callback finishes the screen. In edit mode the screen also loads the table's
 * QR code, draws it, and lets the user switch its mini-program type, save it, or bind a scanned
 * code. A scan arrives as an EventBus event, and binding needs the shop id, read from preferences
 * or fetched first.
 */
package com.pelvano.wfwh.ui.table

import app.order.bind.RequestCodes
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.pelvano.wfwh.ui.table.viewmodel.TableNewOrEditViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.utils.SpUtil
import java.io.IOException
import kotlin.concurrent.thread
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.XPopup
import com.zt.commonlib.utils.QrCodeUtils
import com.zt.commonlib.utils.QrPosterUtils
import app.order.bind.ErrorDialogHandler
import com.zt.commonlib.utils.ToastUtil

class TableNewOrEditActivity : BaseActivity<TableNewOrEditViewModel, ViewDataBinding>() {
    companion object {
        /**
         * Stores the bean as JSON under the "tableInfoBean" extra; passing null leaves the extra
         * out, which the screen reads as new-table mode.
         */
        fun start(activity: FragmentActivity, tableInfoBean: TableInfoBean?) {
            val intent = Intent(activity, TableNewOrEditActivity::class.java)
            if ((tableInfoBean != null)) {
                intent.putExtra("tableInfoBean", JSON.toJSONString(tableInfoBean))
            }
            activity.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.activity_table_new_or_edit

    /**
     * Turns on EventBus use; onCodeResult is this class's subscriber.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Parsed once, on first access, from the launch extra; a missing, empty or unparsable extra
     * gives null. Every mode check in this class compares this field with null, so a bad extra
     * opens the screen in new-table mode.
     */
    private val mTableInfoBean: TableInfoBean? by lazy {
        try {
            val json = intent.getStringExtra("tableInfoBean")
            if(TextUtils.isEmpty(json)){
                return@lazy null
            }
            return@lazy JSON.parseObject(json,object :
                TypeReference<TableInfoBean>(){})
        } catch (e: Exception) {
            e.printStackTrace()
            return@lazy null
        }
    }

    /**
     * Shows the view model's message and passes finish() as the dialog's callback, so leaving the
     * screen goes through that dialog.
     */
    private fun onSuccessMessage(it: String) {
        showSuccessMsgDialog(it) {
            finish()
        }
    }


    /**
     * An empty url shows the logo placeholder with the bind button. A non-empty one draws a 150dp
     * square QR, shows the save button and enables the type toggle. A null bean throws at the `!!`
     * inside the try and, like any drawing failure, ends in the error dialog with the logo
     * restored.
     */
    private fun showQrCode(it: WHDQrCodeBean?) {

        try {
            if (TextUtils.isEmpty(it!!.url)) {
                findViewById<ImageView>(R.id.iv_qr_code)
                    .setImageResource(R.mipmap.icon_img_logo)
                findViewById<TextView>(R.id.btn_qrcode_binding)
                    .visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn_qrcode_save)
                    .visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_qr_code_type)
                    .isEnabled = true
                // Setting the type fires the property callback registered in initListener, which
                // rewrites the type label.
                viewModel.tableQrCodeType.set(it.miniAppBindQrCodeType)

                findViewById<ImageView>(R.id.iv_qr_code)
                    .setImageBitmap(
                        QrCodeUtils.createQrCode(it.url,
                            dp2px(150F),
                            dp2px(150F), null)
                    )
                findViewById<TextView>(R.id.btn_qrcode_binding)
                    .visibility = View.GONE
                findViewById<TextView>(R.id.btn_qrcode_save)
                    .visibility = View.VISIBLE

            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorMsgDialog("二维码生成错误")
            findViewById<ImageView>(R.id.iv_qr_code)
                .setImageResource(R.mipmap.icon_img_logo)
        }

    }

    /**
     * Builds the poster on a worker thread from the bitmap iv_qr_code holds at that moment, so it
     * saves whatever showQrCode last displayed. The work runs only when every requested permission
     * is granted.
     */
    @SuppressLint("ResourceType")
    fun saveTableQrCode(qrCodeString: String,qrCodeNo:String) {
        XXPermissions.with(this@TableNewOrEditActivity)
            .permission(
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // Draws the QR code and its number onto the poster background and saves it to the album
                        thread {
                            val background = QrPosterUtils.decodeResourceScaled(
                                mContext.resources,
                                R.mipmap.icon_qrcode_save_bg
                            )

                            val drawable = findViewById<ImageView>(R.id.iv_qr_code).drawable
                            val qrBitmap = ImageUtils.drawable2Bitmap(drawable)
                            // The QR, poster and canvas all take the background's density so
                            // drawBitmap does not rescale by density. The 480-pixel QR and the
                            // 600-pixel top offset are then real pixels of the background.
                            qrBitmap.density = background.density
                            val bitmapScaled = QrPosterUtils.scaleBitmap(qrBitmap, 480, 480)

                            // A Canvas needs a mutable bitmap, so the decoded background is copied
                            // as mutable ARGB_8888 and the copy is drawn on.
                            val poster = background.copy(Bitmap.Config.ARGB_8888, true)
                            poster.density = background.density
                            val canvas = Canvas(poster)

                            canvas.density = background.density
                            // Centred horizontally: on a 1080-pixel-wide background a 480-pixel QR
                            // starts at x = 300, with its top at y = 600.
                            canvas.drawBitmap(
                                bitmapScaled,
                                (background.width - bitmapScaled.width) / 2.0f,
                                (520 + 80).toFloat(),
                                null
                            )


                            val label = "No:" + qrCodeNo

                            val paint = Paint()
                            paint.style = Paint.Style.FILL
                            paint.strokeWidth = 8.0f
                            paint.textSize = 60.0f
                            paint.textAlign = Paint.Align.CENTER
                            // The height comes from the font metrics' top-to-bottom span at size
                            // 60, not from the label's glyphs, so it is the same for any number.
                            val fontMetrics = paint.fontMetrics
                            val textHeight = fontMetrics.bottom - fontMetrics.top // 文字高度
                            val rectF = RectF(0f, 0f, background.width.toFloat(), background.height.toFloat())


                            // The baseline sits one text height below the QR: 600 + 480 + textHeight,
                            // so about 1080 + textHeight for a 480px QR. The text is centred on the
                            // background's width.
                            canvas.drawText(
                                label,
                                rectF.centerX(),
                                520 + 80 + bitmapScaled.height + textHeight,
                                paint
                            )

                            // save2Album returns null on failure. On success the dialog is posted
                            // to the UI thread because this block runs on the worker thread.
                            if (ImageUtils.save2Album(poster, Bitmap.CompressFormat.JPEG) != null) {
                                ThreadUtils.runOnUiThread(SaveSuccessRunnable(this@TableNewOrEditActivity))
                            } else {
                                ToastUtil.show("保存失败")
                            }
                        }
                    } else {
                        // Reached when only some of the permissions were granted.
                        ToastUtil.show("无读写权限")
                    }
                }

                // A denial shows the same toast as a partial grant.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    ToastUtil.show("无读写权限")
                }
            })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each success message from the view model goes to onSuccessMessage.
        viewModel.successEvent.observe(this) {
            this.onSuccessMessage(it)
        }

        // Each QR bean the view model publishes, null included, is rendered by showQrCode.
        viewModel.tableQrCode.observe(this) {
            this.showQrCode(it)
        }

        // Maps the numeric type to a label: 200 shows one mini-program name, and any other value
        // or null shows the other.
        viewModel.tableQrCodeType.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                viewModel.tableQrCodeType.get()
                    ?.let {
                        if (it == 200) {
                            findViewById<TextView>(R.id.tv_qr_code_type)
                                .setText("商家小程序")
                        } else {
                            findViewById<TextView>(R.id.tv_qr_code_type)
                                .setText("平台小程序")
                        }
                    } ?: findViewById<TextView>(R.id.tv_qr_code_type)
                    .setText("平台小程序")

            }
        })

        findViewById<LinearLayout>(R.id.btn_shop_table_area)
            .setOnClickListener {
                // Labels are built in list order, so the position the popup returns indexes
                // straight back into the same list.
                viewModel.getShopAreasList {
                    val itemList = ArrayList<String>()
                    for (areasBean in it) {
                        // The labelled loop body runs once and breaks, so each bean adds exactly
                        // one label.
                        item_data@ while (true) {
                            val areaName = areasBean.areaName
                            itemList.add(areaName)
                            break@item_data
                        }
                    }
                    // Popup height is capped at 65% of the screen, e.g. 1300 px on a 2000 px tall
                    // screen.
                    XPopup.Builder(mContext)
                        .maxHeight((ScreenUtils.getScreenHeight() * 0.65).toInt())
                        .asCenterList("请选择区域", itemList.toTypedArray()) { position, _ ->
                            viewModel.shopAreaBean.set(it[position])
                            // The chosen bean was stored in the view model just above; submit
                            // reads it there, and this label only mirrors it.
                            findViewById<TextView>(R.id.tv_shop_table_area)
                                .text = it[position].areaName
                        }
                        .show()
                }
            }
        findViewById<LinearLayout>(R.id.btn_shop_table_config)
            .setOnClickListener {
                viewModel.getShopTableConfigs {
                    val itemList = ArrayList<String>()
                    for (configBean in it) {
                        item_data@ while (true) {
                            // Label format is name(min~max人): a config named Booth with min 2 and
                            // max 4 reads Booth(2~4人). initView builds the same text in edit mode.
                            val configLabel =
                                configBean.tableConfigName + "(" + configBean.min + "~" + configBean.max + "人)"
                            itemList.add(configLabel)
                            break@item_data
                        }
                    }
                    XPopup.Builder(mContext)
                        .maxHeight((ScreenUtils.getScreenHeight() * 0.65).toInt())
                        .asCenterList("请选择类型", itemList.toTypedArray()) { position, _ ->
                            viewModel.shopConfigBean.set(it[position])
                            findViewById<TextView>(R.id.tv_shop_table_config)
                                .text = it[position].tableConfigName + "(" + it[position].min + "~" + it[position].max + "人)"
                        }
                        .show()
                }
            }
        findViewById<TextView>(R.id.btn_auto_generate)
            .setOnClickListener {
                // Checks run in the order area, config, name; the first missing one shows a toast
                // and stops the submit.
                if (viewModel.shopAreaBean.get() == null) {
                    ToastUtil.show("请选择桌位区域")
                    return@setOnClickListener
                }

                if (viewModel.shopConfigBean.get() == null) {
                    ToastUtil.show("请选择桌位类型")
                    return@setOnClickListener
                }

                val tableName = findViewById<EditText>(R.id.et_shop_table_name)
                    .text.toString()
                if (TextUtils.isEmpty(tableName)) {
                    ToastUtil.show("请输入桌位名称")
                    return@setOnClickListener
                }

                // No bean means add. Otherwise the same fields update the existing table,
                // identified by its shoppingTableId.
                if (mTableInfoBean == null) {
                    viewModel.addNewTable(
                        tableName,
                        viewModel.shopConfigBean.get()?.shoppingTableConfigId!!,
                        viewModel.shopAreaBean.get()?.shopAreaId!!
                    )
                } else {
                    viewModel.updataTable(
                        mTableInfoBean!!.shoppingTableId,
                        tableName,
                        viewModel.shopConfigBean.get()?.shoppingTableConfigId!!,
                        viewModel.shopAreaBean.get()?.shopAreaId!!
                    )
                }

            }
        findViewById<TextView>(R.id.btn_qrcode_binding)
            .setOnClickListener {

                // Scanning needs both storage and camera permissions; a partial grant or a denial
                // only shows a toast.
                XXPermissions.with(this@TableNewOrEditActivity)
                    .permission(
                        "android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all)
                                CodeScanActivity.start(this@TableNewOrEditActivity)
                            else
                                ToastUtil.show("当前无相机或存储权限")
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            ToastUtil.show("当前无相机或存储权限")
                        }
                    })

            }
        findViewById<TextView>(R.id.btn_qrcode_save)
            .setOnClickListener {
                // Uses the last bean delivered to tableQrCode; a null bean and an empty url both
                // show the same toast.
                viewModel.tableQrCode.value?.let {
                    if (TextUtils.isEmpty(it.url)) {
                        ToastUtil.show("未获取到二维码")
                    } else {
                        val permission = arrayOf(
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                        )
                        XXPermissions.with(this@TableNewOrEditActivity)
                            .permission(*permission)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    all: Boolean
                                ) {
                                    if (all) {
                                        // Hands the url and code number to QrPosterUtils instead
                                        // of reading the displayed image as saveTableQrCode does.
                                        QrPosterUtils.saveQrPoster(mContext.resources, it.url, it.qrCodeNo)
                                    } else {
                                        ToastUtil.show("当前无存储权限")
                                    }
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    never: Boolean
                                ) {
                                    ToastUtil.show("当前无存储权限")
                                }
                            })
                    }
                } ?: ToastUtil.show("未获取到二维码")
            }
        findViewById<TextView>(R.id.tv_qr_code_type)
            .setOnClickListener {
                // Toggles between two type codes: 100 requests 200, and anything else, null
                // included, requests 100. So a table currently on 200 asks for 100.
                val type =
                    if (viewModel.tableQrCodeType.get() == null || viewModel.tableQrCodeType.get() != 100) {
                        100
                    } else {
                        200
                    }
                // Needs edit mode; the toggle starts disabled and only showQrCode enables it, when
                // a url is present.
                viewModel.modifyWHDCQrCode(mTableInfoBean!!.shoppingTableId, type)
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Stays disabled until showQrCode displays a real url, so the type cannot be toggled
        // without a code.
        findViewById<TextView>(R.id.tv_qr_code_type).isEnabled = false
        // New mode hides the whole QR section; edit mode shows it and pre-fills the form from the
        // bean.
        if (mTableInfoBean == null) {
            this.setTitle("新增桌位")
            findViewById<LinearLayout>(R.id.ll_qr_code).visibility = View.GONE
        } else {
            this.setTitle("修改桌位")
            findViewById<LinearLayout>(R.id.ll_qr_code).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_shop_table_name)
                .setText("${mTableInfoBean!!.tableName}")
            // When both lists arrive, selects the area and the config whose ids match the bean,
            // stopping at the first match. If nothing matches, that selection is left as it was,
            // and submit asks for it when it is unset.
            viewModel.getAreaAndConfig { areaList, configList ->
                for (areaBean in areaList) {
                    if (areaBean.shopAreaId == mTableInfoBean!!.shopAreaId) {
                        viewModel.shopAreaBean.set(areaBean)
                        findViewById<TextView>(R.id.tv_shop_table_area)
                            .setText(areaBean.areaName)
                        break
                    }
                }
                for (configBean in configList) {
                    if (configBean.shoppingTableConfigId == mTableInfoBean!!.shoppingTableConfigId) {
                        viewModel.shopConfigBean.set(configBean)
                        findViewById<TextView>(R.id.tv_shop_table_config)
                            .setText(configBean.tableConfigName + "(" + configBean.min + "~" + configBean.max + "人)")
                        break
                    }
                }
            }

            // Loads the table's QR code for display.
            viewModel.getTableCode(mTableInfoBean!!.shoppingTableId)

        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Acts only on events with the scanRequest code, treating data as the scanned code, and
     * ignores other codes. Binding needs the shop id, taken from the cached "shop_info" preference
     * or fetched first.
     */
    @Subscribe
    fun onCodeResult(messageEvent: MessageEvent<String>) {
        if (messageEvent.code == RequestCodes.scanRequest) {
            val shopInfoBeanStr = SpUtil.decodeString("shop_info")
            if (TextUtils.isEmpty(shopInfoBeanStr)) {
                // With nothing cached, this shows a progress dialog and fetches shop info tied to
                // this activity's lifecycle. It caches the result for later scans, then binds;
                // errors go to ErrorDialogHandler.
                MProgressDialog.showProgress(this@TableNewOrEditActivity)
                UserApi.getShopInfoObservable().life(this@TableNewOrEditActivity)
                    .subscribe({ detailsBean ->
                        MProgressDialog.dismissProgress()

                        SpUtil.encode("shop_info", JSON.toJSONString(detailsBean))

                        // The third argument is "qrCodeValue=" followed by the shop id and table
                        // id joined by a dash: shop 12 and table 345 give qrCodeValue=12-345. The
                        // cached branch builds the same value.
                        viewModel.bindWHDCQrCode(
                            mTableInfoBean!!.shoppingTableId,
                            messageEvent.data,
                            "qrCodeValue=" + detailsBean.shopId + "-" + mTableInfoBean!!.shoppingTableId
                        )
                    }, ErrorDialogHandler)
            } else {
                try {
                    // Uses the cached shop info directly, skipping the network call.
                    val shopInfoBean: ShopInfoBean = JSON.parseObject(
                        shopInfoBeanStr,
                        object : TypeReference<ShopInfoBean>() {}
                    )
                    viewModel.bindWHDCQrCode(
                        mTableInfoBean!!.shoppingTableId,
                        messageEvent.data,
                        "qrCodeValue=" + shopInfoBean.shopId + "-" + mTableInfoBean!!.shoppingTableId
                    )
                } catch (e: IOException) {
                }
            }

        }
    }

}
