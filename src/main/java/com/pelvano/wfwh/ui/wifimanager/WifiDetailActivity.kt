/*
 * Shows one WIFI entry and submits edits to its name and password. The entry comes in as a JSON
 * string extra written by Launcher.start and is parsed lazily into wifiBean, which fills the
 * fields in initView. Saving needs the shop id: it comes from the cached "shop_info" string when
 * present, or else from a network fetch whose result is cached first. When the view model signals
 * success, a dialog is shown, a string event is posted on the default EventBus and the screen
 * closes.
 */
package com.pelvano.wfwh.ui.wifimanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiManagerViewModel
import com.rxjava.rxlife.life
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.BooleanExt
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.network.OnError
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil

import io.reactivex.functions.Consumer

import java.io.IOException

import kotlinx.android.synthetic.main.activity_wifi_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * WIFI详情，修改WIFI名称和密码
 */
class WifiDetailActivity : BaseActivity<WifiManagerViewModel, ViewDataBinding>() {

    /**
     * The entry is parsed on first access. A missing or empty extra gives null, as does any
     * exception while parsing, so later code only has to check for null.
     */
    private val wifiBean: WifiInfoBean? by lazy {
        try {
            val wifiInfo = intent.getStringExtra("wifiInfoBean")
            if (TextUtils.isEmpty(wifiInfo)) {
                Success(null)
            } else {
                OtherWise
            }.let {
                if (it is Success<*>) {
                    it.data
                } else {
                    JSON.parseObject(wifiInfo, WifiInfoTypeToken())
                }
            } as WifiInfoBean?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel
            .addWifiDoneEvent
            .observe(this) {
                showSuccessMsgDialog("修改成功") {
                    EventBus.getDefault().post("extra_wifi_edit")
                    finish()
                }
            }
        btn_save_edit
            .setOnClickListener {
                // Both the bean and its id must exist. Only the name is required; an empty
                // password is submitted as is.
                if (wifiBean != null && wifiBean?.id != null) {
                    val wifiName = tv_wifi_name.text.toString().trim()
                    if (wifiName.isEmpty()) {
                        ToastUtil.show("请输入WIFI名称")
                        return@setOnClickListener
                    }

                    // 有缓存的门店信息时直接提交，否则先拉取门店信息再提交
                    val shopInfoStr = SpUtil.getString("shop_info")
                    // OtherWise means no cached shop info. Success means the edit was already
                    // submitted from the cache.
                    val result: BooleanExt<Unit> = if (TextUtils.isEmpty(shopInfoStr)) {
                        OtherWise
                    } else {
                        try {
                            val detailsBean = JSON.parseObject(
                                shopInfoStr, object : TypeReference<ShopInfoBean>() {}
                            )
                            viewModel.addAndUpdateWifi(
                                wifiBean?.id, detailsBean.shopId,
                                tv_wifi_name.text.toString().trim(),
                                tv_wifi_pass.text.toString().trim()
                            )
                        } catch (e: IOException) {
                        }
                        Success(Unit)
                    }
                    result.let {
                        if (it is Success<*>) {
                            it.data
                        } else {
                            // The fetch path runs with no cached shop info. It shows a blocking
                            // progress dialog, fetches shop info scoped to this activity's
                            // lifecycle, and submits using the name and password read when the
                            // response arrives. On error it only dismisses the progress.
                            MProgressDialog.showProgress(this@WifiDetailActivity)
                            UserApi.getShopInfoObservable().life(this@WifiDetailActivity)
                                .subscribe(Consumer<ShopInfoBean> { detailsBean ->
                                    MProgressDialog.dismissProgress()
                                    // The cache is written before submitting, so later saves take
                                    // the cached path and skip this request.
                                    SpUtil.putString("shop_info", JSON.toJSONString(detailsBean))
                                    viewModel.addAndUpdateWifi(
                                        wifiBean?.id, detailsBean.shopId,
                                        tv_wifi_name.text.toString().trim(),
                                        tv_wifi_pass.text.toString().trim()
                                    )
                                }, OnError { MProgressDialog.dismissProgress() })
                        }
                    }
                } else {
                    ToastUtil.show("当前WIFI数据出错，请重新选择")
                }
            }
    }

    /**
     * With no valid entry, the fields keep their layout defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        wifiBean?.let {
            tv_wifi_name.setText(it.wifiName)
            tv_wifi_pass.setText(it.password)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_wifi_detail
    }

    companion object Launcher {

        /**
         * 启动当前Activity
         *
         * @param context
         */
        fun start(context: Context, wifiInfoBean: WifiInfoBean) {
            val intent = Intent(context, WifiDetailActivity::class.java)
            // The extra is stored as JSON under the same key that wifiBean reads, so the two must
            // stay in step.
            intent.putExtra("wifiInfoBean", JSON.toJSONString(wifiInfoBean))

            context.startActivity(intent)
        }
    }
}
