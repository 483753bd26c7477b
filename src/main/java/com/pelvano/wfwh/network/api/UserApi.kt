/*
 * Wraps the app's HTTP calls for login, password recovery, shop profile and business status, image
 * captcha, mini-program QR codes and notices. Each suspend method builds an RxHttp request from a
 * path and its parameters, parses the body with an anonymous ResponseParser subclass for the
 * wanted type, and awaits the result in the calling coroutine. The two Observable methods instead
 * return an RxJava stream built with asResponse. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.pelvano.wfwh.network.api

import android.text.TextUtils
import app.order.bind.getVersionCode
import com.blankj.utilcode.util.AppUtils
import com.pelvano.wfwh.bean.ImageCaptcha
import com.pelvano.wfwh.bean.LoginInfo
import com.pelvano.wfwh.bean.NoticeBean
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.UserFuncInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.ResponseParser
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.retry
import rxhttp.toParser

/**
 * A singleton with no fields, so concurrent calls share nothing but RxHttp's own setup.
 */
object UserApi {

    /**
     * Uses the /api/Shop_shopInfo path, not the /edcmanageapi path used by getShopInfoObservable
     * and getShopInfo.
     */
    fun getYiShopInfoObservable(): Observable<ShopInfoBean> {
        return RxHttp.postForm("/api/Shop_shopInfo")
                .asResponse(ShopInfoBean::class.java)
    }


    /**
     * Credentials go as query parameters of a GET, along with the app's version code (usePl), the
     * app version name and a deviceCategory that is fixed at 15 for every call.
     */
    suspend fun userLoginScope(userName: String, passWord: String, device: String, deviceSysVersion: String, deviceCode: String, channelId: String): LoginInfo {

        return RxHttp.get("/edcmanageapi/Login_login")
                .add("userName", userName)
                .add("passWord", passWord)
                .add("device", device)
                .add("deviceSysVersion", deviceSysVersion)
                .add("deviceCode", deviceCode)
                .add("channelId", channelId)
                .add("usePl", getVersionCode())
                .add("appVersion", AppUtils.getAppVersionName())
                .add("deviceCategory", 15).toParser(object : ResponseParser<LoginInfo>() {}).await()
    }

    /**
     * Takes the image captcha token and the typed code together; nullable arguments are handed to
     * add unchanged.
     */
    suspend fun findPassCaptcha(userName: String?, imageCaptchaToken: String?, imageCaptchaCode: String?): String {

        return RxHttp.postForm("/edcmanageapi/Login_findPassCaptcha")
                .add("userName", userName)
                .add("imageCaptchaToken", imageCaptchaToken)
                .add("imageCaptchaCode", imageCaptchaCode).toParser(object : ResponseParser<String>() {}).await()
    }

    suspend fun findPassWord(userName: String?, passWord: String?, captcha: String?): String {

        return RxHttp.postForm("/edcmanageapi/Login_findPassWord")
                .add("userName", userName)
                .add("passWord", passWord)
                .add("captcha", captcha)
                .toParser(object : ResponseParser<String>() {}).await()
    }


    suspend fun findUserFuncInfo(userFuncType: Int): UserFuncInfoBean {

        return RxHttp.postForm("/edcmanageapi/UserFunc_findUserFuncInfo")
                .add("userFuncType", userFuncType)
                .toParser(object : ResponseParser<UserFuncInfoBean>() {}).await()
    }

    fun getShopInfoObservable(): Observable<ShopInfoBean> {
        return RxHttp.postForm("/edcmanageapi/Shop_getShopInfo").asResponse(ShopInfoBean::class.java)
    }

    /**
     * retry(3, 3000) lets rxhttp repeat a failed request up to three times, 3000 ms apart, so a
     * failing call makes at most four attempts before the error reaches the caller.
     */
    suspend fun getShopInfo(): ShopInfoBean {
        return RxHttp.postForm("/edcmanageapi/Shop_getShopInfo").toParser(object : ResponseParser<ShopInfoBean>() {}).retry(3, 3000).await()
    }

    suspend fun modifyShopInfo(shopInfo: ShopInfoBean): String {
        // Each field below is added only when TextUtils.isEmpty is false; the OtherWise/Success
        // value is discarded, and only the add on param has an effect.
        val param = RxHttp.get("/edcmanageapi/Shop_modifyShopInfo")
        // For example, if only shopName is "A" and every other field is null or empty, the request
        // carries just shopName=A.
        if (TextUtils.isEmpty(shopInfo.shopLogo)) OtherWise else Success(param.add("shopLogo", shopInfo.shopLogo))
        if (TextUtils.isEmpty(shopInfo.shopName)) OtherWise else Success(param.add("shopName", shopInfo.shopName))
        if (TextUtils.isEmpty(shopInfo.businessHours)) OtherWise else Success(param.add("businessHours", shopInfo.businessHours))
        if (TextUtils.isEmpty(shopInfo.shopTel)) OtherWise else Success(param.add("shopTel", shopInfo.shopTel))
        if (TextUtils.isEmpty(shopInfo.shopAddress)) OtherWise else Success(param.add("shopAddress", shopInfo.shopAddress))
        if (TextUtils.isEmpty(shopInfo.shopNotice)) OtherWise else Success(param.add("shopNotice", shopInfo.shopNotice))
        // Parsing and awaiting come last, so every add above is on the request before it is sent.
        return param.toParser(object : ResponseParser<String>() {}).await()
    }

    suspend fun loginOut(): String {
        return RxHttp.postForm("/edcmanageapi/Shop_loginOut").toParser(object : ResponseParser<String>() {}).await()
    }


    suspend fun setShopIsBusiness(isBusiness: Int): String {
        return RxHttp.get("/edcmanageapi/Shop_setShopIsBusiness")
                .add("isBusiness", isBusiness)
                .toParser(object : ResponseParser<String>() {}).await()
    }



    //获取图片验证码
    suspend fun findImageCaptcha(): ImageCaptcha {
        return RxHttp.get("/edcmanageapi/ImageCaptca_findImageCaptcha").toParser(object : ResponseParser<ImageCaptcha>() {}).await()
    }


    suspend fun getWHDCQrCode(mType: Int): WHDQrCodeBean {
        // The parameter key is the lowercase "mtype", while the Kotlin parameter is mType.
        return RxHttp.postForm("/miniProgram/MiniAppProduce_whdcQrCode").add("mtype", mType).toParser(object : ResponseParser<WHDQrCodeBean>() {}).await()
    }

    /**
     * A shorter overload that sends neither moreQrParams nor shoppingTableId.
     */
    suspend fun bindWHDCQrCode(mType: Int, fullQrCodeValue: String): String {
        return RxHttp.get("/miniProgram/MiniAppProduce_bindWhdcQrCode").add("mtype", mType).add("fullQrCodeValue", fullQrCodeValue).toParser(object : ResponseParser<String>() {}).await()
    }

    /**
     * 绑定二维码并带上附加参数，shoppingTableId 不为空时绑定到该桌台/区域
     */
    suspend fun bindWHDCQrCode(mType: Int, fullQrCodeValue: String, moreQrParams: String, shoppingTableId: Long? = null): String {
        // shoppingTableId is added only when it is non-null; with null the request carries just
        // mtype, fullQrCodeValue and moreQrParams.
        return RxHttp.get("/miniProgram/MiniAppProduce_bindWhdcQrCode").add("mtype", mType).add("fullQrCodeValue", fullQrCodeValue)
                .add("moreQrParams", moreQrParams).apply { shoppingTableId?.let { add("shoppingTableId", it) } }
                .toParser(object : ResponseParser<String>() {}).await()
    }

    /**
     * 分页获取已绑定的二维码，shoppingTableId 为空时取门店全部
     */
    suspend fun getWhdcQrCodeList(mType: Int, shoppingTableId: Long?, pageNo: Int, row: Int = 20): List<WHDQrCodeBean> {
        // shoppingTableId is omitted when null. pageNo is passed as given, and row defaults to 20
        // per page.
        return RxHttp.postForm("/miniProgram/MiniAppProduce_whdcQrCodeList").add("mtype", mType)
                .apply { shoppingTableId?.let { add("shoppingTableId", it) } }
                .add("pageNo", pageNo).add("row", row)
                .toParser(object : ResponseParser<List<WHDQrCodeBean>>() {}).await()
    }


    suspend fun modifyWHDCQrCode(mType: Int, shoppingTableId: Long?, miniAppBindQrCodeType: Int): String {
        // Unlike the bind and list calls, this one passes shoppingTableId to add even when it is
        // null.
        return RxHttp.get("/miniProgram/MiniAppProduce_modifyWhdcQrCode").add("mtype", mType).add("shoppingTableId", shoppingTableId).add("miniAppBindQrCodeType", miniAppBindQrCodeType).toParser(object : ResponseParser<String>() {}).await()
    }


    /**
     * The page size is fixed at 20, and the return type is inferred from the parser as
     * List<NoticeBean>.
     */
    suspend fun getNotices(pageNo: Int) = RxHttp.postForm("/edcmanageapi/Shop_notices")
            .add("pageNo", pageNo)
            .add("row", 20)
            .toParser(object : ResponseParser<List<NoticeBean>>() {}).await()


}
