/*
 * Builds form-encoded POST requests to the order endpoints on the management API and returns the
 * parsed results. Most methods suspend until the response arrives. handleOrder, orderInfoOb and
 * refundMallOrder instead return RxJava Observables. Each method starts a fresh request from
 * RxHttp.postForm, adds its form fields and picks a result type, so no state is shared between
 * calls. Optional filters are added only when they are non-null, so an unused filter is left out
 * of the form rather than sent empty.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.bean.OrderNumsBean
import com.pelvano.wfwh.bean.StatisticsBean
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.await
import rxhttp.toResponse

object OrderApi {

    /**
     * 分页列表
     */
    suspend fun allOrdersSimple(
        pageNo: Int, keyWord: String?, orderStatus: Int?, orderCategory: Int?
    ): List<OrderBean> {
        // The page size is fixed at 20 rows. pageNo is passed through unchanged, so its base is
        // whatever the caller sends.
        val param =
            RxHttp.postForm("/edcmanageapi/Order_allOrdersSimple").add("pageNo", pageNo).add("row", 20)
        // Each null filter is skipped entirely; for example, allOrdersSimple(1, null, 2, null)
        // posts only pageNo=1, row=20 and orderStatus=2.
        keyWord?.let { param.add("keyWord", keyWord) }
        orderStatus?.let { param.add("orderStatus", orderStatus) }
        orderCategory?.let { param.add("orderCategory", orderCategory) }
        // await suspends until the response is parsed as a list of OrderBean, and a failed request
        // or parse surfaces here as an exception.
        return param.toResponse<List<OrderBean>>().await()
    }


    /**
     * 获取订单数量
     */

    suspend fun getOrderNums(orderCategory: Int): List<OrderNumsBean> {

        val param =
            RxHttp.postForm("/edcmanageapi/Order_orderNums").apply {
                add("orderCategory", orderCategory)
                // reviewType is always sent as 1, and callers cannot change it.
                add("reviewType", 1);
            }
        return param.toResponse<List<OrderNumsBean>>().await()
    }

    /**
     * 更新订单
     */

    fun handleOrder(mallOrderId: Long, orderStatus: Int): Observable<String> {
        // The order is updated only when the returned Observable is subscribed, and the reply is
        // read as a String.
        return RxHttp.postForm("/edcmanageapi/Order_handleOrder").apply {
            add("mallOrderId", mallOrderId)
            add("orderStatus", orderStatus)
        }.asResponse(String::class.java)
    }

    /**
     * 获取订单 协程方式
     */
    suspend fun orderInfo(mallOrderId: Long): OrderBean {

        // Uses the same endpoint as orderInfoOb, but suspends instead of returning an Observable.
        val param =
            RxHttp.postForm("/edcmanageapi/Order_orderInfo").apply {
                add("mallOrderId", mallOrderId)
            }
        return param.toResponse<OrderBean>().await()
    }

    /**
     * 获取订单 Rx 方式
     */
    fun orderInfoOb(mallOrderId: Long): Observable<OrderBean> {
        return RxHttp.postForm("/edcmanageapi/Order_orderInfo").apply {
            add("mallOrderId", mallOrderId)
        }.asResponse(OrderBean::class.java)
    }

    /**
     * 订单退款
     */

    fun refundMallOrder(mallOrderId: Long, managerPassWord: String): Observable<String> {
        // The manager password is placed in the form body exactly as given.
        return RxHttp.postForm("/edcmanageapi/Order_refundMallOrder")
            .add("mallOrderId", mallOrderId)
            .add("managerPassWord", managerPassWord)
            .asResponse(String::class.java)
    }


    /**
     * 订单统计
     */
    suspend fun statisticsOrders(
        startDate: String?, endDate: String?, orderStatus: Int?, orderCategory: Int?
    ): StatisticsBean {
        // As in allOrdersSimple, each null argument is left out, so with all four null the
        // endpoint is posted with no fields.
        val param = RxHttp.postForm("/edcmanageapi/Order_statisticsOrders")
        startDate?.let { param.add("startDate", startDate) }
        endDate?.let { param.add("endDate", endDate) }
        orderStatus?.let { param.add("orderStatus", orderStatus) }
        orderCategory?.let { param.add("orderCategory", orderCategory) }
        return param.toResponse<StatisticsBean>().await()
    }


    suspend fun statisticsOrdersByDate(
        startDate: String, endDate: String
    ): List<StatisticsBean> {
        // Unlike statisticsOrders, both dates are required here, and their string format is passed
        // through unchanged.
        return RxHttp.postForm("/edcmanageapi/Order_statisticsOrdersByDate")
            .add("startDate", startDate)
            .add("endDate", endDate)
            .toResponse<List<StatisticsBean>>()
            .await()
    }


    /**
     * 今日营业数据，orderCategory 为 0 时不按类别筛选
     */
    suspend fun statisticsOrdersToday(orderCategory: Int): StatisticsBean {
        val param =
            RxHttp.postForm("/edcmanageapi/Order_statisticsOrdersToday")
        // A category of 0 means no filter: statisticsOrdersToday(0) posts no fields, while
        // statisticsOrdersToday(3) posts orderCategory=3.
        if (orderCategory != 0)
            param.add("orderCategory", orderCategory)

        return param.toResponse<StatisticsBean>().await()
    }
}
