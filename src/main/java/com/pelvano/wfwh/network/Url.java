package com.pelvano.wfwh.network;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

import com.blankj.utilcode.util.AppUtils;
import com.zt.commonlib.utils.SpUtil;

/**
 * 地址
 */
public class Url {

    /**
     * Read at call time by NOTICE_H5 and the share links, so a reassigned value reaches those.
     */
    @DefaultDomain
    public static String baseUrl = "https://api.shopserver.example/";
    @Domain(name = "UploadUrl")
    public static String uploadUrl = "https://img.portal.example/";
    @Domain(name = "wangPayUrl")
    public static String wangPayUrl = "https://api.portal.example/";
    @Domain(name = "WebUrl")
    public static String webUrl = "https://www.portal.example/";
    /**
     * Built from baseUrl when it is asked for.
     */
    public static String UserAgreement() {
        return Url.baseUrl + "edcmanageapi/Login_whRegisterProtocol";//注册协议
    }
    public static String PrivacyPolicies = "http://www.merchant.example/h5/shop_privacy_contract_sign.html";//隐私政策

    /**
     * 公告跳转H5的时候后面的参数必须带上 (the stored user and session, read when it is called)
     */
    public static String BAS_H5_END_URL() {
        return "&userId=" + SpUtil.INSTANCE.decodeLong("userId").toString() +
                "&sessionId=" + SpUtil.INSTANCE.decodeString("sessionId") +
                "&pfDevice=" + "Android" + "&pfAppType=" + 120 + "&pfAppVersion=" + AppUtils.getAppVersionName();
    }

    /**
     * Example: newsId 5 gives baseUrl + "edcmanageapi/Shop_noticeInfoUI?newsId=5" +
     * BAS_H5_END_URL(), with the user and session stored at the time of the call.
     */
    public static String NOTICE_H5(long newsId) {
        return baseUrl + "edcmanageapi/Shop_noticeInfoUI?newsId=" + newsId + BAS_H5_END_URL();
    }

    /**
     * Example: shopId 12 gives baseUrl + "shop/12.html".
     */
    public static String SHOP_SHARE(long shopId) {
        return baseUrl + "shop/" + shopId + ".html";
    }

    public static String MEMBER_SHARE(long configId) {
        return baseUrl + "shopMemberCard/" + configId + ".html";
    }
}
