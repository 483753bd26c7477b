package com.pelvano.wfwh.ui.wifimanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.WifiInfoBean
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.wifimanager.viewmodel.WifiManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.network.OnError

import ext.BooleanExt
import ext.Otherwise
import ext.WithData

import java.io.IOException

import json.JsonParser
import json.TypeReference

import kotlinx.android.synthetic.main.activity_wifi_detail.*

import org.greenrobot.eventbus.EventBus

import rx.Consumer

import rxlife.bindLife

import storage.MMKVUtils

import toast.ToastUtils

/**
 * WIFI详情，修改WIFI名称和密码
 */
class WifiDetailActivity : BaseActivity<WifiManagerViewModel, ViewDataBinding>() {

    /**
     * Read once from the JSON extra written by start(). It is null when the extra is missing or
     * empty or parsing throws, so every use must allow for null.
     */
    private val wifiBean: WifiInfoBean? by lazy {
        try {
            val wifiInfo = intent.getStringExtra("wifiInfoBean")
            if (TextUtils.isEmpty(wifiInfo)) {
                WithData(null)
            } else {
                Otherwise
            }.let {
                if (it is WithData<*>) {
                    it.data
                } else {
                    JsonParser.parseObject(wifiInfo, WifiInfoTypeToken())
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
            .getEditWifiLiveData()
            .observe(this) {
                // Posts "extra_wifi_edit" so other screens can react to the edit, then closes once
                // the success message action runs.
                showSuccess("修改成功") {
                    EventBus.getDefault().post("extra_wifi_edit")
                    finish()
                }
            }
        btn_save_edit
            .setOnClickListener {
                // Both the bean and its id are required; without them the user is asked to pick
                // the WIFI again.
                if (wifiBean != null && wifiBean?.id != null) {
                    // Names are trimmed and a blank name is rejected before any request. The
                    // password may be empty.
                    val wifiName = tv_wifi_name.text.toString().trim()
                    if (wifiName.isEmpty()) {
                        ToastUtils.showShort("请输入WIFI名称")
                        return@setOnClickListener
                    }

                    // 有缓存的门店信息时直接提交，否则先拉取门店信息再提交
                    val shopInfoStr = MMKVUtils.getString("shop_info")
                    // Otherwise means no cached shop info. WithData means the edit was already
                    // submitted from the cache.
                    val result: BooleanExt<Unit> = if (TextUtils.isEmpty(shopInfoStr)) {
                        Otherwise
                    } else {
                        try {
                            val detailsBean = JsonParser.parseObject(
                                shopInfoStr, object : TypeReference<ShopInfoBean>() {}
                            )
                            viewModel.editWifi(
                                wifiBean?.id, detailsBean.shopStoreId,
                                tv_wifi_name.text.toString().trim(),
                                tv_wifi_pass.text.toString().trim()
                            )
                        } catch (e: IOException) {
                        }
                        WithData(Unit)
                    }
                    result.let {
                        if (it is WithData<*>) {
                            it.data
                        } else {
                            // The progress dialog is dismissed on both success and error.
                            MProgressDialog.showProgress(this@WifiDetailActivity)
                            UserApi.getShopInfoObservable().bindLife(this@WifiDetailActivity)
                                .subscribe(Consumer<ShopInfoBean> { detailsBean ->
                                    MProgressDialog.dismissProgress()
                                    // Cached before editing so later saves take the cached branch
                                    // and skip this fetch.
                                    MMKVUtils.putString("shop_info", JsonParser.toJsonString(detailsBean))
                                    viewModel.editWifi(
                                        wifiBean?.id, detailsBean.shopStoreId,
                                        tv_wifi_name.text.toString().trim(),
                                        tv_wifi_pass.text.toString().trim()
                                    )
                                }, OnError { MProgressDialog.dismissProgress() })
                        }
                    }
                } else {
                    ToastUtils.showShort("当前WIFI数据出错，请重新选择")
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fields stay empty when the bean could not be read.
        wifiBean?.let {
            tv_wifi_name.setText(it.wifiName)
            tv_wifi_pass.setText(it.password)
        }
    }

    override fun getLayoutId(): Int {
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
            // Passed as JSON under "wifiInfoBean", the key wifiBean reads back.
            intent.putExtra("wifiInfoBean", JsonParser.toJsonString(wifiInfoBean))
            context.startActivity(intent)
        }
    }
}
