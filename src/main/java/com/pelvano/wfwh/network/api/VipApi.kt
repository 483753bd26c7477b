/*
 * Wraps the shop's member-card, activity, member, coupon and score HTTP endpoints as one call
 * each. Each call builds a fresh RxHttp request, adds its parameters, and parses the reply into a
 * bean. Some fields are added only when they hold a real value. Every call except modifyScore is a
 * suspend function that waits through await. modifyScore instead returns an RxJava Observable that
 * the caller must subscribe to. No state is kept between calls, so they can be made in any order.
 */
package com.pelvano.wfwh.network.api

import android.text.TextUtils
import com.pelvano.wfwh.bean.BindQrCode
import com.pelvano.wfwh.bean.CardColorBean
import com.pelvano.wfwh.bean.MemberActiveBean
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.bean.MemberCouponBean
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.bean.MemberOrderBean
import com.pelvano.wfwh.bean.MemberTotalStatisticsBean
import com.pelvano.wfwh.bean.RechargeOrder
import com.pelvano.wfwh.bean.ScoreHistoryBean
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.toResponse

/**
 * Stateless singleton: every method builds its own request, so concurrent calls do not share
 * parameters.
 */
object VipApi {

    /**
     * 获取卡样式列表
     */
    suspend fun getCardColors(): List<CardColorBean> {
        // Takes no parameters and returns the card colour styles; their ids supply
        // shopMemberCardColorId for createShopMemberCard and modifyShopMemberCard.
        return RxHttp.get("/api/ShopMemberCard_getCardColors")
            .toResponse<List<CardColorBean>>().await()
    }

    /**
     * 新建会员卡
     */
    suspend fun createShopMemberCard(bean: MemberCardBean): String {
        // Uses postForm, so the fields travel as a form body rather than in the query string.
        val request = RxHttp.postForm("/api/ShopMemberCard_createShopMemberCard")
            .add("shopMemberCardColorId", bean.shopMemberCardColorId)
            .add("cardName", bean.cardName)
            .add("cardSlogan", bean.cardSlogan)
            .add("discount", bean.discount)
        // The points rule is sent only when fullConsume is non-zero. For example, fullConsume
        // 100.0 and integral 5 send integralSwitch=1, fullConsume=100.0 and integral=5. With
        // fullConsume 0.0 none of the three is sent, even if integral is set.
        if (bean.fullConsume != 0.0) {
            request.add("integralSwitch", 1)
                .add("fullConsume", bean.fullConsume)
                .add("integral", bean.integral)
        }

        // RxHttp's add changes the request in place, so the result can be ignored here. These
        // fields are sent on every call, whatever their values.
        request
            .add("expireType", bean.expireType)
            .add("expireDayNum", bean.expireDayNum)
            .add("startTime", bean.startTime)
            .add("endTime", bean.endTime)
            .add("servicePhone", bean.servicePhone)
            .add("useNotice", bean.useNotice)
            .add("openReceiveAfterPay", bean.openReceiveAfterPay)
            .add("openReceiveInYSC", bean.openReceiveInYSC)
            .add("openReceiveInQrc", bean.openReceiveInQrc)
            .add("isDefault", bean.isDefault)

        return request.toResponse<String>().await()
    }

    /**
     * 会员卡分页
     */
    suspend fun getShopMemberCardList(pageNo: Int, isChose: Boolean): List<MemberCardBean> {
        val request = RxHttp.get("/api/ShopMemberCard_shopMemberCardList")
            .add("pageNo", pageNo)
        // When isChose is true, the list is narrowed with isEnable=1 and isExpire=1. When it is
        // false, neither filter is sent and the server applies its own defaults.
        if (isChose) {
            request.add("isEnable", 1).add("isExpire", 1)
        }
        return request.toResponse<List<MemberCardBean>>().await()
    }

    /**
     * 开启关闭会员卡
     */
    suspend fun toggleSwitchShopMemberCard(shopMemberCardId: Long, isEnable: Int): String {
        val request = RxHttp.get("/api/ShopMemberCard_toggleSwitchShopMemberCard")
            .add("shopMemberCardId", shopMemberCardId)
            .add("isEnable", isEnable)

        return request.toResponse<String>().await()
    }

    /**
     * 编辑会员卡
     */
    suspend fun modifyShopMemberCard(bean: MemberCardBean): String {
        // Sends the same fields and the same points rule as createShopMemberCard, plus the card
        // id. It uses a GET, so everything goes in the query string.
        val request = RxHttp.get("/api/ShopMemberCard_modifyShopMemberCard")
            .add("shopMemberCardId", bean.shopMemberCardId)
            .add("shopMemberCardColorId", bean.shopMemberCardColorId)
            .add("cardName", bean.cardName)
            .add("cardSlogan", bean.cardSlogan)
            .add("discount", bean.discount)
        // Same rule as in creation: a zero fullConsume leaves out integralSwitch, fullConsume and
        // integral together.
        if (bean.fullConsume != 0.0) {
            request.add("integralSwitch", 1)
                .add("fullConsume", bean.fullConsume)
                .add("integral", bean.integral)
        }

        request
            .add("expireType", bean.expireType)
            .add("expireDayNum", bean.expireDayNum)
            .add("startTime", bean.startTime)
            .add("endTime", bean.endTime)
            .add("servicePhone", bean.servicePhone)
            .add("useNotice", bean.useNotice)
            .add("openReceiveAfterPay", bean.openReceiveAfterPay)
            .add("openReceiveInYSC", bean.openReceiveInYSC)
            .add("openReceiveInQrc", bean.openReceiveInQrc)
            .add("isDefault", bean.isDefault)

        return request.toResponse<String>().await()
    }

    /**
     * 发布会员卡活动
     */
    suspend fun pubCardActivity(memberActive: MemberActiveBean): String {
        // activityType is always 1 here; the other activity fields come from memberActive.
        val request = RxHttp.get("/api/ShopMemberActivity_pubActivity")
        return request
            .add("activityName", memberActive.activityName)
            .add("itemContent", memberActive.itemContent)
            .add("expireType", memberActive.expireType)
            .add("startTime", memberActive.startTime)
            .add("endTime", memberActive.endTime)
            .add("shopMemberCardIds", memberActive.shopMemberCardIds)
            .add("activityType", 1)
            .toResponse<String>().await()
    }

    /**
     * 获取活动列表
     */
    suspend fun getShopMemberActivityList(
        shopMemberCardId: Long?,
        activityType: Int?,
        isEnable: Int?,
        pageNo: Int
    ): List<MemberActiveBean> {
        val request = RxHttp.get("/api/ShopMemberActivity_shopMemberActivityList")
        // Each null filter is left out of the request entirely. pageNo is always sent, so a call
        // with all three filters null still fetches one unfiltered page.
        shopMemberCardId?.run { request.add("shopMemberCardId", this) }
        activityType?.run { request.add("activityType", this) }
        isEnable?.run { request.add("isEnable", this) }
        return request.add("pageNo", pageNo)
            .toResponse<List<MemberActiveBean>>().await()
    }

    /**
     * 会员充值
     */
    suspend fun shopMemberRecharge(
        shopMemberId: Long,
        payMoney: Double,
        receiptType: Int
    ): RechargeOrder {
        // This endpoint sits under /edcmanageapi instead of /api and posts a form. It returns the
        // RechargeOrder that the caller uses for the payment step.
        val request = RxHttp.postForm("/edcmanageapi/ShopMember_shopMemberRecharge")
        return request
            .add("shopMemberId", shopMemberId)
            .add("payMoney", payMoney)
            .add("receiptType", receiptType)
            .toResponse<RechargeOrder>().await()
    }

    /**
     * 查询会员信息
     */
    suspend fun findShopMember(shopMemberId: Long?, code: String?, phoneNum: String?):MemberInfoBean{
        // Any mix of id, code and phone number may be given; each null one is omitted. With all
        // three null, the request carries no identifier at all.
        val request = RxHttp.get("/api/ShopMember_findShopMember")
        shopMemberId?.run { request.add("shopMemberId", this) }
        code?.run { request.add("code", this) }
        phoneNum?.run { request.add("phoneNum", this) }
        return request.toResponse<MemberInfoBean>().await()
    }

    /**
     * 获取会员统计信息
     */
    suspend fun getShopMemberData(): MemberTotalStatisticsBean {
        return RxHttp.get("/api/ShopMember_getShopMemberData")
            .toResponse<MemberTotalStatisticsBean>().await()
    }

    /**
     * 获取会员订单数据，根据日期获取
     */
    suspend fun getShopMemberOrderByDate(orderDate: String): MemberOrderBean.MemberDateStatistics {
        val request = RxHttp.get("/api/ShopMember_getShopMemberOrderDataByDate")
            .add("orderDate",orderDate)

        return request.toResponse<MemberOrderBean.MemberDateStatistics>().await()
    }

    /**
     * 获取会员列表
     */
    suspend fun getShopMemberList(pageNo:Int,phoneNum:String): List<MemberInfoBean> {
        val request = RxHttp.get("/api/ShopMember_shopMemberList")
            .add("pageNo",pageNo)
            .add("phoneNum",phoneNum)
        return request.toResponse<List<MemberInfoBean>>().await()
    }

    /**
     * 编辑会员信息
     */
    suspend fun modifyShopMember(bean: MemberInfoBean):String{
        val request = RxHttp.postForm("/api/ShopMember_modifyShopMember")

        // These four fields are always sent, whatever their values.
        request.add("fullName", bean.fullName)
            .add("phoneNum", bean.phoneNum)
            .add("sex", bean.sex)
            .add("shopMemberCardId", bean.shopMemberCardId)

        // TextUtils.isEmpty is true for both null and "", so a blank remark or birthday is not
        // sent and is not cleared on the server.
        if(!TextUtils.isEmpty(bean.remark)) request.add("remark", bean.remark)
        if(!TextUtils.isEmpty(bean.birthday)) request.add("birthday", bean.birthday)
        // A region id of 0L counts as unset and is left out, so only the levels actually chosen
        // are sent.
        if(bean.provinceId!=0L) request.add("provinceId", bean.provinceId)
        if(bean.cityId!=0L) request.add("cityId", bean.cityId)
        if(bean.districtId!=0L) request.add("districtId", bean.districtId)
        // A zero shopMemberId leaves the id out, so the request carries no member id.
        if(bean.shopMemberId!=0L) request.add("shopMemberId", bean.shopMemberId)

        return request.toResponse<String>().await()
    }

    /**
     * 获取会员订单列表
     */
    suspend fun getShopMemberOrders(pageNo: Int): List<MemberOrderBean> {
        // Unlike the other list calls, this one posts pageNo as a form field.
        val request = RxHttp.postForm("/api/ShopMember_getShopMemberOrders")
            .add("pageNo", pageNo)
        return request.toResponse<List<MemberOrderBean>>().await()
    }

    /**
     * 获取老会员绑定微信的二维码
     */
    suspend fun oldShopMemberBindWxCode(shopMemberId: Long): BindQrCode {
        val request = RxHttp.get("/api/ShopMember_oldShopMemberBindWxCode")
            .add("shopMemberId", shopMemberId)
        return request.toResponse<BindQrCode>().await()
    }

    /**
     * 获取会员二维码
     */
    suspend fun getBindWxQrValue(bean: MemberInfoBean): BindQrCode {
        // Sends the same member fields and omission rules as modifyShopMember, but never a
        // shopMemberId. It returns the QR value for binding rather than a status string.
        val request = RxHttp.postForm("/api/ShopMember_getBindWxQrValue")
            .add("fullName", bean.fullName)
            .add("phoneNum", bean.phoneNum)
            .add("sex", bean.sex)
            .add("shopMemberCardId", bean.shopMemberCardId)

        if(!TextUtils.isEmpty(bean.remark)) request.add("remark", bean.remark)
        if(!TextUtils.isEmpty(bean.birthday)) request.add("birthday", bean.birthday)
        if(bean.provinceId!=0L) request.add("provinceId", bean.provinceId)
        if(bean.cityId!=0L) request.add("cityId", bean.cityId)
        if(bean.districtId!=0L) request.add("districtId", bean.districtId)

        return request.toResponse<BindQrCode>().await()
    }

    /**
     * 查询用户代金券
     */
    suspend fun findUserCashCoupons(
        customerUserId: Long,
        pageNo: Int,
        row: Int
    ): List<MemberCouponBean> {
        // row is sent as given; together with pageNo it selects one page of the user's cash
        // coupons.
        val request = RxHttp.get("/api/CashCoupon_findUserCashCoupons")
            .add("customerUserId", customerUserId)
            .add("pageNo", pageNo)
            .add("row", row)

        return request.toResponse<List<MemberCouponBean>>().await()
    }

    /**
     * 获取会员积分历史
     */
    suspend fun getScoreHistoryList(pageNo: Int): List<ScoreHistoryBean> {
        return RxHttp.get("/api/ShopMemberScore_scoreHistoryList")
            .add("pageNo", pageNo)
            .toResponse<List<ScoreHistoryBean>>().await()
    }

    /**
     * 修改会员积分
     */
    fun modifyScore(shopMemberId: Long, userScore: Int, useType: Int): Observable<String> {
        // Not a suspend function, so the caller decides the threading and the error handling when
        // subscribing.
        val request = RxHttp.get("/api/ShopMemberScore_modifyScore")
        request .add("shopMemberId", shopMemberId)
            .add("userScore", userScore)
            .add("useType", useType)
        // asResponse returns a cold Observable, so nothing is sent until a caller subscribes to
        // it.
        return request.asResponse(String::class.java)
    }


}
