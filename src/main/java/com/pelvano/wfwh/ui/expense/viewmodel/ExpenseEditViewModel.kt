/*
 * Backs the delivery-fee template edit screen. It holds the template name and the default area's
 * first-item and additional-item counts and prices in observable fields. It also tracks which
 * provinces are already claimed by region rules. On creation it loads every province and marks
 * those named in the current setting's rules as taken. The province helpers build and remove
 * per-region rules against that shared taken set. Saving validates the form, then sends the
 * default rule, the caller's rules and any queued deletions in one request; the outcome reaches
 * the UI through deliveryDialog or the defUI events.
 */
package com.pelvano.wfwh.ui.expense.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.pelvano.wfwh.bean.DeliverySettingBean
import com.pelvano.wfwh.bean.DeliverySettingRuleBean
import com.pelvano.wfwh.bean.ExpenseProvince
import com.pelvano.wfwh.network.api.ExpenseApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.network.ErrorInfo

class ExpenseEditViewModel : BaseViewModel() {

    //当前模板,deliverySettingId为0表示新增
    var setting: DeliverySettingBean =
        DeliverySettingBean()

    /**
     * Full province list from the server; the lists returned below hold these same instances, so
     * isSelect changes made here are seen by callers.
     */
    private val provinces: MutableList<ExpenseProvince> = ArrayList()
    /**
     * Provinces already used by some rule; they are left out of the choices offered for another
     * rule.
     */
    private val selectorProvinces: MutableList<ExpenseProvince> = ArrayList()
    /**
     * Stored rules the user removed, flagged for deletion and sent with the next save.
     */
    private val deleteRule: MutableList<DeliverySettingRuleBean> = ArrayList()

    //名字
    val name: ObservableField<String> = ObservableField("")

    //默认区域
    val defArea = ObservableField<String>("默认")
    //默认首件
    val defStart = ObservableField<String>("")
    //默认运费
    val defStartPrice = ObservableField<String>("")
    //默认续件
    val defAdd = ObservableField<String>("")
    //默认续费
    val defAddPrice = ObservableField<String>("")

    /**
     * One-shot success message posted after a save.
     */
    val deliveryDialog by lazy { SingleLiveEvent<String>() }

    init {
        getProvincesAll()
    }

    /**
     * Frees the rule's provinces. Only a rule with a server id is queued for deletion; an unsaved
     * rule (id 0) is simply dropped.
     */
    fun removeRule(ruleBean: DeliverySettingRuleBean) {
        //删除已选的省份
        selectorProvinces.removeAll(findProvincesByNames(ruleBean.addressProvinceName))
        //删除也要告诉服务器
        if (ruleBean.deliverySettingRuleId != 0L) {
            ruleBean.isDelete = 1
            deleteRule.add(ruleBean)
        }
    }

    /**
     * Joins the selected entries, e.g. selected A (id 3) and B (id 5) give name "A,B" and ids
     * "3,5". It also marks those provinces as taken.
     */
    fun buildRuleFromSelection(list: List<ExpenseProvince>): DeliverySettingRuleBean {
        var name = ""
        var provinceIds = ""
        list.forEach {
            if (it.isSelect) {
                name = name + it.provincename + ","
                provinceIds = provinceIds + it.id + ","
                if (!selectorProvinces.contains(it)) {
                    selectorProvinces.add(it)
                }
            }
        }
        //去掉尾部","
        name = name.substring(0, name.length - 1)
        // Drops the trailing comma left by the loop above.
        provinceIds = provinceIds.substring(0, provinceIds.length - 1)
        val bean = DeliverySettingRuleBean()
        // The new rule carries the template id, which is 0 while the template is new.
        bean.deliverySettingId = setting.deliverySettingId
        bean.addressProvinceName = name
        bean.addressProvinceId = provinceIds
        return bean
    }

    /**
     * Marks each given province that is not yet taken as selected and taken; already-taken ones
     * are left unchanged.
     */
    fun selectProvinces(list: List<ExpenseProvince>) {
        list.forEach {
            if (!selectorProvinces.contains(it)) {
                it.isSelect = true
                selectorProvinces.add(it)
            }
        }
    }

    //保存配送设置
    fun addAndUpdateDelivery(rulesAdapter: List<DeliverySettingRuleBean>) {
        if (!validateForm()) {
            return
        }
        launchGo(
            block = {
                val bean =
                    DeliverySettingBean()
                val ruleRest =
                    DeliverySettingRuleBean()
                ruleRest.addressProvinceName = "默认"
                ruleRest.addressProvinceId = "0"
                ruleRest.deliverySettingId = setting.deliverySettingId
                ruleRest.startStandard = defStart.get()!!.toInt()
                ruleRest.startPrice = defStartPrice.get()!!.toDouble()
                ruleRest.addStandard = defAdd.get()!!.toInt()
                ruleRest.addPrice = defAddPrice.get()!!.toDouble()
                if (setting.rules?.isNotEmpty() == true) {
                    // On edit, the default rule reuses the id of the first existing rule so the
                    // server updates that rule.
                    ruleRest.deliverySettingRuleId = setting.rules[0].deliverySettingRuleId
                }


                bean.settingName = name.get()
                bean.rules.add(ruleRest)
                bean.rules.addAll(rulesAdapter)
                bean.rules.addAll(deleteRule)
                //没有deliverySettingId为新建否则编辑
                if (setting.deliverySettingId != 0L) {
                    bean.deliverySettingId = setting.deliverySettingId
                    ExpenseApi.addAndUpdateDelivery(bean, false)
                    deliveryDialog.postValue("更新成功")
                } else {
                    ExpenseApi.addAndUpdateDelivery(bean, true)
                    deliveryDialog.postValue("添加成功")
                }
            },
            error = {
                defUI.errorDialog.postValue(it.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            isShowDialog = true
        )
    }


    /**
     * Checks the fields in form order and stops at the first empty one, showing its message.
     */
    private fun validateForm(): Boolean {
        if (TextUtils.isEmpty(name.get())) {
            defUI.errorDialog.postValue("请输入模板名称")
            return false
        }
        if (TextUtils.isEmpty(defStart.get())) {
            defUI.errorDialog.postValue("请输入首件")
            return false
        }
        if (TextUtils.isEmpty(defStartPrice.get())) {
            defUI.errorDialog.postValue("请输入运费")
            return false
        }
        if (TextUtils.isEmpty(defAdd.get())) {
            defUI.errorDialog.postValue("请输入续件")
            return false
        }
        if (TextUtils.isEmpty(defAddPrice.get())) {
            defUI.errorDialog.postValue("请输入续费")
            return false
        }
        return true
    }

    //获取可选的省份及当前区域的省份
    fun provincesForAreas(areStr: String): List<ExpenseProvince> {
        val provinces = ArrayList<ExpenseProvince>()
        //未被选中
        this.provinces.forEach {
            // Free provinces are reset to unchecked. The provinces of the area being edited are
            // appended checked, so the dialog offers everything free plus the rule's own
            // provinces.
            if (!selectorProvinces.contains(it)) {
                it.isSelect = false
                provinces.add(it)
            }

        }
        provinces.addAll(findProvincesByNames(areStr))
        return provinces
    }

    private fun findProvincesByNames(names: String): List<ExpenseProvince> {
        return if (TextUtils.isEmpty(names)) ArrayList() else {
            // A limit of 0 means no limit, so "A,B" splits into A and B.
            val list = Regex(",").split(names, 0)
            val provinces = ArrayList<ExpenseProvince>()
            this.provinces.forEach {
                for (provinceName in list) {
                    // Exact name match. As a side effect, each match is set as selected.
                    if (it.provincename == provinceName) {
                        it.isSelect = true
                        provinces.add(it)
                    }
                }
            }
            provinces
        }
    }

    /**
     * Returns all free provinces pre-checked; it does not add them to the taken set itself.
     */
    fun selectAllProvinces(): List<ExpenseProvince> {
        val provinces = ArrayList<ExpenseProvince>()
        this.provinces.forEach {
            if (!selectorProvinces.contains(it)) {
                it.isSelect = true
                provinces.add(it)
            }
        }
        return provinces
    }

    private fun getProvincesAll() {
        launchGo(
            block = {
                provinces.clear()
                provinces.addAll(ExpenseApi.getProvincesAll())
                selectorProvinces.clear()
                setting.rules.forEach { rule ->
                    selectorProvinces.addAll(findProvincesByNames(rule.addressProvinceName))
                }

            },
            error = { it: ErrorInfo ->
                defUI.errorDialog.postValue(it.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            isShowDialog = true
        )
    }
}
