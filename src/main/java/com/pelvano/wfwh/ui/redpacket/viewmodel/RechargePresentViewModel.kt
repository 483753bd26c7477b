/*
 * Backs a screen for a recharge-bonus member activity. `getShopMemberActivityList` loads the first
 * activity into the shared `active` field, and `pubActiveCard` later reads that field, checks it
 * and submits it. `validateRechargeInput` checks the two typed amounts and writes them into a
 * single item. Results reach the screen through `defUI` events and `successSaveDialog`.
 */
package com.pelvano.wfwh.ui.redpacket.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.TimeUtils
import com.pelvano.wfwh.bean.MemberActiveBean
import com.pelvano.wfwh.bean.RechargePresentItemBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.utils.RegexUtils

/**
 * Description: 充值赠送的viewModel
 */
class RechargePresentViewModel  : BaseViewModel(){

    /**
     * Holds the activity being edited. It starts as an empty bean and is replaced only when the
     * list request returns at least one entry.
     */
    var active: ObservableField<MemberActiveBean> = ObservableField(MemberActiveBean())

    /**
     * 保存成功后给界面提示
     */
    val successSaveDialog: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }


    /**
     * Description: 获取充值赠送活动，取第一条
     */
    fun getShopMemberActivityList(){
        launchGo({
            var list = VipApi.getShopMemberActivityList(null, 1, null, 1)
            if(!list.isNullOrEmpty()){
                active.set(list[0])
            }
            defUI.successPage.call()
        },{
            // An error code of -1 still shows the success page, so the default empty activity
            // stays on screen.
            if (it.errorCode == -1) {
                defUI.successPage.call()
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
                defUI.errorPage.call()
            }
        },{
            defUI.dismissDialog.call()
        },true)

    }

    /**
     * Description: 校验用户输入的充值赠送信息
     */
    fun validateRechargeInput(
        rechargeMoney: String,
        handselMoney: String,
        item: RechargePresentItemBean
    ): Boolean {
        // Both amounts must be non-empty, and each must pass the decimal check, before either one
        // is stored.
        if (rechargeMoney.isNotEmpty() && handselMoney.isNotEmpty()) {
            //充值金额是否有误
            if (!RegexUtils.checkDecimals(rechargeMoney)) {
                defUI.toastEvent.postValue("请填写正确的充值金额")
                return false
            }
            //赠送金额是否有误
            if (!RegexUtils.checkDecimals(handselMoney)) {
                defUI.toastEvent.postValue("请填写正确的赠送金额")
                return false
            }
            //将数据保存到item中
            item.rechargeMoney = rechargeMoney.toDouble()
            item.handselMoney = handselMoney.toDouble()
            return true
        } else {
            defUI.toastEvent.postValue("请填写完整充值和赠送金额")
            return false
        }
    }

    /**
     * Description: 保存活动设置
     */
    fun pubActiveCard(pub:Boolean) {
        var activeBean = active.get()?:MemberActiveBean()
        if(activeBean.activityName.isEmpty()) {
            defUI.errorDialog.postValue("活动名称不能为空")
            return
        }
        // When `pub` is false, only the activity name is checked and nothing is sent.
        if(pub.not()){
            return
        }
        // For expireType 0, the current minute becomes the range. For example, 12:30 gives
        // "…12:30:00" to "…12:30:59". For expireType 1, the start must be strictly earlier than
        // the end, so equal times are rejected. Other expireType values skip both time checks.
        if(activeBean.expireType == 0) {
            activeBean.startTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))+":00"
            activeBean.endTime =  TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))+":59"
        }else if(activeBean.expireType == 1) {
            if(TimeUtils.string2Millis(activeBean.startTime) >= TimeUtils.string2Millis(activeBean.endTime)){
                defUI.errorDialog.postValue("结束日期要迟于开始日期")
                return
            }
        }
        if(TextUtils.isEmpty(activeBean.shopMemberCardIds)) {
            defUI.errorDialog.postValue("请至少选择1张会员卡")
            return
        }
        launchGo({
            VipApi.pubCardActivity(activeBean)
            // The success event is posted only after `pubCardActivity` returns without throwing.
            successSaveDialog.postValue("保存成功")
        },{
            defUI.errorDialog.postValue(it.errorMsg)
        },{
            defUI.dismissDialog.call()
        },true)
    }
}
