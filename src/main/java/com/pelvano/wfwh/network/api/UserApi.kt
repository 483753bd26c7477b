package com.pelvano.wfwh.network.api

import android.text.TextUtils
import app.order.bind.getVersionCode
import com.blankj.utilcode.util.d_2
import com.pelvano.wfwh.bean.ImageCaptcha
import com.pelvano.wfwh.bean.LoginInfo
import com.pelvano.wfwh.bean.NoticeBean
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.bean.UserFuncInfoBean
import com.pelvano.wfwh.bean.WHDQrCodeBean
import com.pelvano.wfwh.network.ResponseParser
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import fe.g0_2
import rxhttp.p_2
import rxhttp.Z
import rxhttp.v

/**
 * Each parser is an empty anonymous subclass, so its type argument (for example List<NoticeBean>)
 * stays in the subclass's generic superclass signature and is not erased at runtime.
 */
object UserApi {

    fun getYiShopInfoObservable(): g0_2<ShopInfoBean> {
        return p_2.s0("/api/Shop_shopInfo")
                .c0(ShopInfoBean::class.java)
    }


    /**
     * Credentials and device fields are passed through exactly as given. Nothing here checks for
     * empty values or trims them.
     */
    suspend fun userLoginScope(userName: String, passWord: String, device: String, deviceSysVersion: String, deviceCode: String, channelId: String): LoginInfo {

        return p_2.L0("/edcmanageapi/Login_login")
                .R("userName", userName)
                .R("passWord", passWord)
                .R("device", device)
                .R("deviceSysVersion", deviceSysVersion)
                .R("deviceCode", deviceCode)
                .R("channelId", channelId)
                .R("usePl", getVersionCode())
                .R("appVersion", d_2.C())
                .R("deviceCategory", 15).`Z`(object : ResponseParser<LoginInfo>() {}).c()
    }

    /**
     * Null arguments are forwarded unchanged. This method does not reject or replace them.
     */
    suspend fun findPassCaptcha(userName: String?, imageCaptchaToken: String?, imageCaptchaCode: String?): String {

        return p_2.s0("/edcmanageapi/Login_findPassCaptcha")
                .R("userName", userName)
                .R("imageCaptchaToken", imageCaptchaToken)
                .R("imageCaptchaCode", imageCaptchaCode).`Z`(object : ResponseParser<String>() {}).c()
    }

    suspend fun findPassWord(userName: String?, passWord: String?, captcha: String?): String {

        return p_2.s0("/edcmanageapi/Login_findPassWord")
                .R("userName", userName)
                .R("passWord", passWord)
                .R("captcha", captcha)
                .`Z`(object : ResponseParser<String>() {}).c()
    }


    suspend fun findUserFuncInfo(userFuncType: Int): UserFuncInfoBean {

        return p_2.s0("/edcmanageapi/UserFunc_findUserFuncInfo")
                .R("userFuncType", userFuncType)
                .`Z`(object : ResponseParser<UserFuncInfoBean>() {}).c()
    }

    fun getShopInfoObservable(): g0_2<ShopInfoBean> {
        return p_2.s0("/edcmanageapi/Shop_getShopInfo").c0(ShopInfoBean::class.java)
    }

    suspend fun getShopInfo(): ShopInfoBean {
        return p_2.s0("/edcmanageapi/Shop_getShopInfo").`Z`(object : ResponseParser<ShopInfoBean>() {}).v(3, 3000).c()
    }

    suspend fun modifyShopInfo(shopInfo: ShopInfoBean): String {
        val param = p_2.L0("/edcmanageapi/Shop_modifyShopInfo")
        // Each field is added only when TextUtils.isEmpty is false, so a null or "" value never
        // reaches the request. Only the fields actually set are sent. The OtherWise/Success value
        // of each if is discarded, and only the call inside Success matters.
        if (TextUtils.isEmpty(shopInfo.shopLogo)) OtherWise else Success(param.R("shopLogo", shopInfo.shopLogo))
        if (TextUtils.isEmpty(shopInfo.shopName)) OtherWise else Success(param.R("shopName", shopInfo.shopName))
        if (TextUtils.isEmpty(shopInfo.businessHours)) OtherWise else Success(param.R("businessHours", shopInfo.businessHours))
        if (TextUtils.isEmpty(shopInfo.shopTel)) OtherWise else Success(param.R("shopTel", shopInfo.shopTel))
        if (TextUtils.isEmpty(shopInfo.shopAddress)) OtherWise else Success(param.R("shopAddress", shopInfo.shopAddress))
        if (TextUtils.isEmpty(shopInfo.shopNotice)) OtherWise else Success(param.R("shopNotice", shopInfo.shopNotice))
        // If every field is empty, the request is still sent, just with no shop fields.
        return param.`Z`(object : ResponseParser<String>() {}).c()
    }

    suspend fun loginOut(): String {
        return p_2.s0("/edcmanageapi/Shop_loginOut").`Z`(object : ResponseParser<String>() {}).c()
    }


    suspend fun setShopIsBusiness(isBusiness: Int): String {
        return p_2.L0("/edcmanageapi/Shop_setShopIsBusiness")
                .R("isBusiness", isBusiness)
                .`Z`(object : ResponseParser<String>() {}).c()
    }



    //获取图片验证码
    suspend fun findImageCaptcha(): ImageCaptcha {
        return p_2.L0("/edcmanageapi/ImageCaptca_findImageCaptcha").`Z`(object : ResponseParser<ImageCaptcha>() {}).c()
    }


    suspend fun getWHDCQrCode(mType: Int): WHDQrCodeBean {
        return p_2.s0("/miniProgram/MiniAppProduce_whdcQrCode").R("mtype", mType).`Z`(object : ResponseParser<WHDQrCodeBean>() {}).c()
    }

    suspend fun bindWHDCQrCode(mType: Int, fullQrCodeValue: String): String {
        return p_2.L0("/miniProgram/MiniAppProduce_bindWhdcQrCode").R("mtype", mType).R("fullQrCodeValue", fullQrCodeValue).`Z`(object : ResponseParser<String>() {}).c()
    }


    suspend fun modifyWHDCQrCode(mType: Int, shoppingTableId: Long?, miniAppBindQrCodeType: Int): String {
        return p_2.L0("/miniProgram/MiniAppProduce_modifyWhdcQrCode").R("mtype", mType).R("shoppingTableId", shoppingTableId).R("miniAppBindQrCodeType", miniAppBindQrCodeType).`Z`(object : ResponseParser<String>() {}).c()
    }


    /**
     * The page size is fixed at 20 rows. pageNo is sent unchanged, with no range check here.
     */
    suspend fun getNotices(pageNo: Int) = p_2.s0("/edcmanageapi/Shop_notices")
            .R("pageNo", pageNo)
            .R("row", 20)
            .`Z`(object : ResponseParser<List<NoticeBean>>() {}).c()


}
