/*
 * Marketing-activity requests, sent as RxHttp form posts to the manage API. The list reads, the
 * detail read and the three save calls are suspend functions that unwrap the reply envelope and
 * await it. Delete and recommend instead return RxJava Observables of the server's message string.
 * The three save calls share addCommon, then add only the fields their kind needs: group buying
 * sends the most, and points exchange sends only a score.
 */
package com.pelvano.wfwh.network.api

import com.pelvano.wfwh.bean.ActivityDetailBean
import com.pelvano.wfwh.bean.ActivityInfoBean

import io.reactivex.Observable

import rxhttp.RxHttp
import rxhttp.toResponse

/**
 * 营销活动：拼团、砍价、积分兑换（activityType 1 拼团 / 2 砍价 / 3 积分）
 */
object MarketApi {

    /**活动列表 */
    suspend fun getActivityList(pageNo: Int, activityType: Int): List<ActivityInfoBean> {
        // Pages are fixed at 20 rows, and pageNo is passed through as given.
        return RxHttp.postForm("/edcmanageapi/Activity_getActivityList")
            .add("pageNo", pageNo).add("row", 20).add("activityType", activityType)
            .toResponse<List<ActivityInfoBean>>().await()
    }

    /**活动参与记录（status 0 全部 / 1 进行中 / 2 超时 / 100 成功） */
    suspend fun getUserActivityList(pageNo: Int, status: Int, activityId: Long): List<ActivityDetailBean> {
        return RxHttp.postForm("/edcmanageapi/Activity_getUserActivityList")
            .add("pageNo", pageNo).add("row", 20).add("activityId", activityId).apply {
                // 0 = all: no status filter is sent.
                if (status != 0) add("status", status)
            }.toResponse<List<ActivityDetailBean>>().await()
    }

    /**单个活动详情 */
    suspend fun getSingleActivity(activityId: Long): ActivityInfoBean {
        // Returns the one activity as a bean. The reply's data is typed as ActivityInfoBean, not a
        // list.
        return RxHttp.postForm("/edcmanageapi/Activity_getSingleActivity").add("activityId", activityId)
            .toResponse<ActivityInfoBean>().await()
    }

    /**删除活动 */
    fun deleteActivity(activityId: Long): Observable<String> {
        return RxHttp.postForm("/edcmanageapi/Activity_deleteActivity").add("activityId", activityId)
            .asResponse(String::class.java)
    }

    /**推荐 / 取消推荐 */
    fun recommendActivity(activityId: Long, isRecommend: Int): Observable<String> {
        // isRecommend is sent as given, and no value is checked here.
        return RxHttp.postForm("/edcmanageapi/Activity_recommendActivity")
            .add("activityId", activityId).add("isRecommend", isRecommend)
            .asResponse(String::class.java)
    }

    /**新增或修改拼团活动 */
    suspend fun addOrUpdateGroupActivity(bean: ActivityInfoBean): String {
        // Each add inside apply sets a field on the same request builder, so their return values
        // are not needed and the builder itself is awaited.
        return RxHttp.postForm("/edcmanageapi/Activity_addOrUpdateGroupActivity").apply {
            addCommon(bean)
            add("pattern", bean.pattern)
            add("targetCount", bean.targetCount)
            add("price", bean.price)
            add("hours", bean.hours)
            add("count", bean.count)
            add("limitCount", bean.limitCount)
            add("limitGroup", bean.limitGroup)
            add("virtualPurchaseNum", bean.virtualPurchaseNum)
        }.toResponse<String>().await()
    }

    /**新增或修改砍价活动 */
    suspend fun addOrUpdateBargainActivity(bean: ActivityInfoBean): String {
        // Bargain sends the same pattern, targetCount and price as group buying, but none of its
        // hours, count, limit or virtual-purchase fields.
        return RxHttp.postForm("/edcmanageapi/Activity_addOrUpdateBargainActivity").apply {
            addCommon(bean)
            add("pattern", bean.pattern)
            add("targetCount", bean.targetCount)
            add("price", bean.price)
        }.toResponse<String>().await()
    }

    /**新增或修改积分兑换商品 */
    suspend fun addOrUpdateIntegralActivity(bean: ActivityInfoBean): String {
        return RxHttp.postForm("/edcmanageapi/Activity_addOrUpdateIntegralActivity").apply {
            addCommon(bean)
            add("score", bean.score)
        }.toResponse<String>().await()
    }

    /** Fields every kind sends; a zero activityId is left out, so one call adds or edits. */
    private fun RxHttp.addCommon(bean: ActivityInfoBean) {
        if (bean.activityId != 0L) add("activityId", bean.activityId)
        add("activityName", bean.activityName)
        add("startTime", bean.startTime)
        add("endTime", bean.endTime)
        // goodsId and productId go out with every kind, so each activity names both a goods item
        // and one of its products.
        add("goodsId", bean.goodsId)
        add("productId", bean.productId)
    }
}
