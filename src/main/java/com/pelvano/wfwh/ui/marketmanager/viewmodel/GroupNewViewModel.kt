/*
 * Holds the form shared by the group, bargain and points-exchange editors: the activity, the
 * chosen goods and its description, as observable fields. loadActivity fills them for an edit
 * through getGoodsAllInfoAndActivity. save checks the required fields in a fixed order, sends the
 * activity to the add-or-update call for its kind, then fires saveSuccess.
 */
package com.pelvano.wfwh.ui.marketmanager.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.network.api.MarketApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent

/**
 * 新增/编辑拼团、砍价、积分兑换商品（三个表单共用）
 */
class GroupNewViewModel : BaseViewModel() {

    companion object {
        /** 活动类型，与 MarketApi.getActivityList 的 activityType 相同 */
        const val GROUP = 1
        const val BARGAIN = 2
        const val INTEGRAL = 3
    }

    /** 活动信息 */
    // Set after construction: a BaseObservable argument would pick the dependencies constructor.
    val activityInfo = ObservableField<ActivityInfoBean>().apply { set(ActivityInfoBean()) }

    /** 选择的商品 */
    val goods = ObservableField<GoodsBean>().apply { set(GoodsBean()) }

    /** 商品描述：单位、价格、库存 */
    val goodsDesc = ObservableField<String>("")

    /** 编辑时从服务器取到的活动 */
    val activityLiveData = MutableLiveData<ActivityInfoBean>()

    val saveSuccess by lazy(addSuccessInitializer)

    /** 编辑：取活动和它的商品 */
    fun loadActivity(activityId: Long) {
        launchGo({
            getGoodsAllInfoAndActivity(activityId)
        }, {
            defUI.errorPage.call()
            defUI.toastEvent.postValue(it.errorMsg)
        }, isShowDialog = true)
    }

    /** 保存；kind 为 [GROUP] / [BARGAIN] / [INTEGRAL]，必填项为空时提示且不保存 */
    fun save(kind: Int) {
        val bean = activityInfo.get() ?: return
        // A missing goods falls back to a new GoodsBean, so the goods check below still runs
        // instead of failing on null.
        val goodsBean = goods.get() ?: GoodsBean()
        // The first failing check wins. For INTEGRAL with an empty name the toast is 请输入商品名称 and
        // nothing else is checked. targetCount is required only for GROUP and BARGAIN, price for
        // every kind but INTEGRAL, and score only for INTEGRAL.
        val message = when {
            TextUtils.isEmpty(bean.activityName) -> if (kind == INTEGRAL) "请输入商品名称" else "请输入活动名称"
            TextUtils.isEmpty(bean.startTime) || TextUtils.isEmpty(bean.endTime) -> "请选择活动时间"
            goodsBean.goodsId == 0L -> "请选择商品"
            kind == GROUP && bean.targetCount <= 0 -> "请输入成团人数"
            kind == BARGAIN && bean.targetCount <= 0 -> "请输入砍价人数"
            kind != INTEGRAL && bean.price <= 0 -> if (kind == GROUP) "请输入拼团价格" else "请输入砍价底价"
            kind == INTEGRAL && bean.score <= 0 -> "请输入兑换积分"
            else -> null
        }
        if (message != null) {
            defUI.toastEvent.postValue(message)
            return
        }
        bean.goodsId = goodsBean.goodsId
        // The chosen product, or 0 for goods without products.
        bean.productId = goodsBean.products.firstOrNull { it.isSelect }?.productId ?: 0L
        launchGo({
            // Any kind other than GROUP or BARGAIN is saved as a points-exchange activity.
            when (kind) {
                GROUP -> MarketApi.addOrUpdateGroupActivity(bean)
                BARGAIN -> MarketApi.addOrUpdateBargainActivity(bean)
                else -> MarketApi.addOrUpdateIntegralActivity(bean)
            }
            // Fired only when the call returns without throwing; failures show the error dialog
            // instead.
            saveSuccess.call()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }
}
