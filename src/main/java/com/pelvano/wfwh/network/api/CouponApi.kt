/*
 * Wraps the cash-coupon HTTP endpoints as suspend functions, each building one RxHttp request with
 * query or form parameters. Each call then suspends on await until a ResponseParser subclass turns
 * the reply into the declared result type. The object keeps no state, so the calls can be made in
 * any order. Three functions post to the same write-off list endpoint with different filters, and
 * each asks for 20 rows per page.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.CashCouponBatch
import com.pelvano.wfwh.bean.CashCouponBean
import com.pelvano.wfwh.bean.CashCouponMarket
import com.pelvano.wfwh.bean.CashCouponStatistics
import com.pelvano.wfwh.network.ResponseParser

import rxhttp.toParser
import rxhttp.RxHttp

object CouponApi {

    //获取现金卡批次列表
    suspend fun cashCouponBatchList(pageNo: Int): List<CashCouponBean> {
        // No pageSize is sent here, unlike the write-off list queries, so the page length is left
        // to the server.
        return RxHttp.get("/api/CashCoupon_cashCouponBatchList")
            .add("pageNo", pageNo)
            .toParser(object : ResponseParser<List<CashCouponBean>>() {})
            .await()
    }
    //发布现金卡
    suspend fun publishCashCoupon(cashCouponBean: CashCouponBean): String {
        // apply adds every field of the bean to the same GET builder and returns that builder, so
        // all eleven values travel as query parameters in a single request.
        return RxHttp.get("/api/CashCoupon_publishCashCoupon").apply {
            add("title",cashCouponBean.title)
            add("expireDay",cashCouponBean.expireDay)
            add("totalCount", cashCouponBean.totalCount)
            add("price",cashCouponBean.price)
            add("minUsePrice",cashCouponBean.minUsePrice)
            add("introduce",cashCouponBean.introduce)
            add("openReceiveAfterPay", cashCouponBean.openReceiveAfterPay)
            add("openReceiveInYSC", cashCouponBean.openReceiveInYSC)
            add("openShareFission", cashCouponBean.openShareFission)
            add("openDoubleDiscounts", cashCouponBean.openDoubleDiscounts)
            add("receiveMaxCount", cashCouponBean.receiveMaxCount) }
            .toParser(object : ResponseParser<String>() {})
            .await()
    }
    //删除已结束现金卡批次
    suspend fun cashCouponBatchDelete(cashCouponBatchOrderId: Long): String {
        // Only the batch order id is sent; the String result is whatever ResponseParser extracts
        // from the reply.
        return RxHttp.get("/api/CashCoupon_cashCouponBatchDelete")
            .add("cashCouponBatchOrderId", cashCouponBatchOrderId)
            .toParser(object : ResponseParser<String>() {})
            .await()
    }
    //手动作废
    suspend fun stopCashCoupon(cashCouponBatchOrderId: Long): String {
        return RxHttp.get("/api/CashCoupon_stopCashCoupon")
            .add("cashCouponBatchOrderId", cashCouponBatchOrderId)
            .toParser(object : ResponseParser<String>() {})
            .await()
    }
    //获取发卡营销数据
    suspend fun cashCouponBatchCount(cashCouponBatchOrderId: Long): CashCouponBatch {
        // Returns one CashCouponBatch for the given batch order id rather than a page of results.
        return RxHttp.get("/api/CashCoupon_cashCouponBatchCount")
            .add("cashCouponBatchOrderId", cashCouponBatchOrderId)
            .toParser(object : ResponseParser<CashCouponBatch>() {})
            .await()
    }
    //获取现金卡使用情况列表(包含核销和待核销)
    suspend fun getCashCouponUseList(cashCouponBatchOrderId: Long, usedStatus: Int, pageNo: Int): List<CashCouponMarket> {
        // Any usedStatus other than 0 is sent as 2, so passing 1 or 5 produces exactly the same
        // query as passing 2.
        return RxHttp.get("/api/CashCoupon_cashCouponList")
            .add("cashCouponBatchOrderId", cashCouponBatchOrderId)
            .add("usedStatus", if (usedStatus==0) null else 2)  //0 不传该参数,其余一律按 2 查询
            .add("pageNo", pageNo)
            .toParser(object : ResponseParser<List<CashCouponMarket>>() {})
            .await()
    }
    //获取现金卡核销列表
    suspend fun getOffCashCouponList(cashCouponCode: String, pageNo: Int): List<CashCouponMarket> {
        // This is a form POST, not a GET; the coupon code narrows the same write-off list that the
        // pageNo-only overload fetches unfiltered.
        return RxHttp.postForm("/api/CashCoupon_writeOffCashCouponList")
            .add("cashCouponCode",cashCouponCode)
            .add("pageNo", pageNo)
            .add("pageSize", 20)
            .toParser(object : ResponseParser<List<CashCouponMarket>>() {})
            .await()
    }

    suspend fun getOffCashCouponList( pageNo: Int): List<CashCouponMarket> {
        return RxHttp.postForm("/api/CashCoupon_writeOffCashCouponList")
            .add("pageNo", pageNo)
            .add("pageSize", 20)
            .toParser(object : ResponseParser<List<CashCouponMarket>>() {})
            .await()
    }
    /**
     * startDate and endDate are passed through as raw strings without parsing or checks, so their
     * format must match what the server expects.
     */
    suspend fun getOffCashCouponListByDate(pageNo: Int,startDate: String,endDate: String): List<CashCouponMarket> {
        return RxHttp.postForm("/api/CashCoupon_writeOffCashCouponList")
            .add("pageNo", pageNo)
            .add("startDate", startDate)
            .add("endDate", endDate)
            .add("pageSize", 20)
            .toParser(object : ResponseParser<List<CashCouponMarket>>() {})
            .await()
    }
    /**
     * Takes the same date pair as the dated write-off list but uses GET and returns one statistics
     * object instead of a page of rows.
     */
    suspend fun getCashCouponListStatistics(startDate:String,endDate: String): CashCouponStatistics = RxHttp.get(
        "/api/CashCoupon_cashCouponMarketStatistics")
        .add("startDate",startDate)
        .add("endDate",endDate)
        .toParser(object :ResponseParser<CashCouponStatistics>(){})
        .await()
}
