/*
 * Wraps the management API's delivery-fee template and order shipping endpoints as RxHttp
 * requests. Saving a template sends a form with fixed flags, plus the rules serialized by
 * getRulesJson into one JSON string field. The suspend reads await the parsed response; some retry
 * up to 3 times at 2000 ms intervals, and others fail on the first error. The express company and
 * shipping calls return Observables, so the caller must subscribe for a request to be sent.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.DeliverySettingBean
import com.pelvano.wfwh.bean.DeliverySettingRuleBean
import com.pelvano.wfwh.bean.ExpenseProvince
import com.pelvano.wfwh.bean.ExpressCompany
import com.pelvano.wfwh.bean.GoodsDeliveryBean
import com.pelvano.wfwh.bean.OrderExpressBean
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.RxHttp
import rxhttp.retry
import rxhttp.toResponse

object ExpenseApi {
    /**
     * 规则列表转json
     */
    private fun getRulesJson(
        rules: List<DeliverySettingRuleBean>,
        isAdd: Boolean
    ): String {
        // Builds one JSON object per rule, in list order; an empty list yields an empty array, and
        // any exception while building discards the whole array.
        val jsList = JSONArray()
        try {
            for (rule in rules) {
                val ruleJs = JSONObject()
                // On update, each rule carries its parent template id; on add, that key is left
                // out.
                if (!isAdd) ruleJs.put("deliverySettingId", rule.deliverySettingId)
                // A rule id of 0 means the rule has no server id yet, so no id key is sent; for
                // example, id 15 sends "id":15.
                if(rule.deliverySettingRuleId != 0L) ruleJs.put("id", rule.deliverySettingRuleId)
                ruleJs.put("addressProvinceId", rule.addressProvinceId)
                ruleJs.put("addressProvinceName", rule.addressProvinceName)
                ruleJs.put("startStandard", rule.startStandard)
                ruleJs.put("startPrice", rule.startPrice)
                ruleJs.put("addStandard", rule.addStandard)
                ruleJs.put("addPrice", rule.addPrice)
                ruleJs.put("isDelete", rule.isDelete)
                jsList.put(ruleJs)
            }
        } catch (e: Exception) {
            return ""
        }
        return jsList.toString()
    }

    /**
     * Saves a template: it is added when isAdd is true, otherwise it is updated by
     * deliverySettingId. The same fixed flag values go with every save.
     */
    suspend fun addAndUpdateDelivery(
        setting: DeliverySettingBean,
        isAdd: Boolean
    ): String {
        val map = HashMap<String, Any>()
        map["settingName"] = setting.settingName
        map["consumeMethod"] = 2
        map["deliveryMethod"] = 2
        map["isFreeDelivery"] = 0
        map["valuationType"] = 1
        map["indexNo"] = 1
        map["isEnable"] = 1
        if (!isAdd) map["deliverySettingId"] = setting.deliverySettingId
        map["deliverySettingRule"] = getRulesJson(setting.rules, isAdd)
        // Sent as form fields; a failure is retried up to 3 times, 2000 ms apart, before the error
        // reaches the caller.
        return RxHttp.postForm("/edcmanageapi/Delivery_addAndUpdateDelivery")
            .addAll(map)
            .toResponse<String>().retry(3, 2000).await()
    }

    /**
     * 获取所有省份（默认所有省份运费模板）
     */
    suspend fun getProvincesAll(): List<ExpenseProvince> {
        return RxHttp.get("/edcmanageapi/Delivery_getProvincesAll")
            .toResponse<List<ExpenseProvince>>().retry(3, 2000).await()
    }

    /**
     * Unlike the other list reads, there is no retry, so a single failure throws to the caller.
     */
    suspend fun getDeliverySettingRuleAll(): List<DeliverySettingRuleBean> {
        return RxHttp.get("/edcmanageapi/Delivery_getDeliverySettingRuleAll")
            .toResponse<List<DeliverySettingRuleBean>>().await()
    }

    /**
     * 获取所有运费模板
     */
    suspend fun getDeliverySettingListFree(): List<GoodsDeliveryBean> {
        return RxHttp.get("/edcmanageapi/Delivery_getDeliverySettingListFree")
            .toResponse<List<GoodsDeliveryBean>>().retry(3, 2000).await()
    }

    /**
     * 删除指定运费模板
     */
    suspend fun deleteDeliverySettingRule(settingId: Long): String {
        // Deletes by template id, sent as the query parameter deliverySettingId; not retried.
        return RxHttp.get("/edcmanageapi/Delivery_deleteDeliverySettingRule")
            .add("deliverySettingId", settingId)
            .toResponse<String>()
            .await()
    }

    /**
     * 快递公司
     */
    fun getExpressCompany(): Observable<MutableList<ExpressCompany>> {
        // Nothing is requested until the returned Observable is subscribed.
        return RxHttp.get("/edcmanageapi/Order_expressCompany")
            .asResponseList(ExpressCompany::class.java)
    }
    suspend fun orderExpress(
        mallOrderId: Long
    ): OrderExpressBean {
        // Fetches the express details for one order; not retried.
        return RxHttp.get("/edcmanageapi/Order_orderExpress")
            .add("mallOrderId", mallOrderId)
            .toResponse<OrderExpressBean>().await()
    }

    /**
     * 发货
     * @param mallOrderId 订单id
     * @param expressNo 物流单号
     * @param sendCompanyId 物流公司id
     */
    fun sendDSOrder(
        mallOrderId: Long,
        sendCompanyId: Int?,
        expressNo: String?,
    ): Observable<String> {
        // Only mallOrderId is required; the optional fields are appended only when present.
        val request = RxHttp.get("/edcmanageapi/Order_sendDSOrder")
            .add("mallOrderId", mallOrderId)
        sendCompanyId?.let {
            request.add("sendCompanyId", it)
        }
        expressNo?.let {
            // An empty tracking number is treated like null, so no expressNo parameter is sent.
            if (it.isEmpty()) return@let
            request.add("expressNo", it)
        }
        // The shipping request runs only when the caller subscribes.
        return request.asResponse(String::class.java)
    }


}
