/*
 * Loads a flat list of delivery rules from ExpenseApi, groups them by deliverySettingId into
 * DeliverySettingBean objects and publishes the result through ruleAll. Deleting a rule posts a
 * success message and then reloads the whole list, so observers of ruleAll see the list as it is
 * after the deletion. Both calls run through launchGo and send their errors to defUI's error
 * dialog. The one exception is the reload, which turns error code -1 into an empty list.
 */
package com.pelvano.wfwh.ui.expense.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.DeliverySettingBean
import com.pelvano.wfwh.bean.DeliverySettingRuleBean
import com.pelvano.wfwh.network.api.ExpenseApi
import com.zt.commonlib.base.BaseViewModel

class ExpenseManagerViewModel : BaseViewModel() {
    /**
     * Holds the grouped settings, and each bean keeps its rules in the order the API returned
     * them.
     */
    val ruleAll = MutableLiveData<List<DeliverySettingBean>>()

    fun deleteDeliverySettingRule(deliverySettingId: Long) {
        launchGo({
            ExpenseApi.deleteDeliverySettingRule(deliverySettingId)
            defUI.successDialog.postValue("删除成功")
            // The reload runs only after the delete call returns without throwing, so a failed
            // delete leaves the current list as it is.
            getDeliverySettingRuleAll()
        }, error = {
            defUI.errorDialog.postValue(it.errorMsg)
        }, complete =  {
            defUI.dismissDialog.call()
        }, isShowDialog = true)
    }

    fun getDeliverySettingRuleAll() {
        launchGo({
            val resultList = ExpenseApi.getDeliverySettingRuleAll() //配送规则

            val deliveryList = ArrayList<DeliverySettingBean>() //配送设置
            // Maps a setting id to its bean's index in deliveryList, so later rules with the same
            // id join the existing bean instead of creating another one. Example: rules with
            // setting ids 5, 7, 5 give two beans, and the first one holds two rules.
            val tempMap = HashMap<Long, Int>()
            for (rule in resultList) {
                if (tempMap.containsKey(rule.deliverySettingId)) {
                    val deliverySettingBean = deliveryList[tempMap[rule.deliverySettingId]!!]
                    val deliverySettingRule = DeliverySettingRuleBean()
                    deliverySettingRule.deliverySettingId = rule.deliverySettingId
                    deliverySettingRule.addressProvinceId = rule.addressProvinceId
                    deliverySettingRule.addressProvinceName = rule.addressProvinceName
                    deliverySettingRule.startStandard = rule.startStandard
                    deliverySettingRule.startPrice = rule.startPrice
                    deliverySettingRule.addStandard = rule.addStandard
                    deliverySettingRule.addPrice = rule.addPrice
                    deliverySettingRule.deliverySettingId = rule.deliverySettingId
                    deliverySettingRule.deliverySettingRuleId = rule.deliverySettingRuleId
                    deliverySettingBean.rules.add(deliverySettingRule)
                } else {
                    // The first rule seen for a setting supplies its settingName, and names on
                    // later rules with the same id are not read.
                    val deliverySettingBean = DeliverySettingBean()
                    val deliverySettingRule = DeliverySettingRuleBean()
                    deliverySettingBean.deliverySettingId = rule.deliverySettingId
                    deliverySettingBean.settingName = rule.settingName
                    deliverySettingRule.deliverySettingId = rule.deliverySettingId
                    deliverySettingRule.addressProvinceId = rule.addressProvinceId
                    deliverySettingRule.addressProvinceName = rule.addressProvinceName
                    deliverySettingRule.startStandard = rule.startStandard
                    deliverySettingRule.startPrice = rule.startPrice
                    deliverySettingRule.addStandard = rule.addStandard
                    deliverySettingRule.addPrice = rule.addPrice
                    deliverySettingRule.deliverySettingId = rule.deliverySettingId
                    deliverySettingRule.deliverySettingRuleId = rule.deliverySettingRuleId
                    deliverySettingBean.rules.add(deliverySettingRule)

                    deliveryList.add(deliverySettingBean)
                    tempMap[rule.deliverySettingId] = deliveryList.indexOf(deliverySettingBean)
                }
            }

            // An empty API result posts an empty list.
            ruleAll.postValue(deliveryList)
        }, error = {
            if (it.errorCode == -1) {
                // An error with code -1 posts an empty list and shows no dialog, while any other
                // error shows its message instead.
                ruleAll.postValue(ArrayList())
            } else {
                defUI.errorDialog.postValue(it.errorMsg)
            }
        }, complete =  {
            defUI.dismissDialog.call()
        }, isShowDialog = false)

    }
}
