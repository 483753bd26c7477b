package com.pelvano.wfwh.network.api

import com.blankj.utilcode.util.AppUtils
import com.pelvano.wfwh.bean.FeedBackBean
import com.pelvano.wfwh.bean.UpgradeInfo
import rxhttp.RxHttp
import rxhttp.toResponse

/**
 * Suspending calls to the app's server, each building an RxHttp request and awaiting the data
 * unwrapped by ResponseParser through toResponse. A server code other than 1 or missing data
 * surfaces as a ParseException, which callers can turn into text with errorMsg.
 */
object CommonApi {
    /**
     * 提交意见反馈
     */
    suspend fun addFeedBack(title: String,
                            content: String,
                            images: String): String {
        // Returns the data string from the envelope, or the server message if data is null.
        return RxHttp.postForm("api/FeedBack_addFeedBack").setDomainToWebUrlIfAbsent()
            .add("title", title)
            .add("content", content)
            .add("images", images)
            .toResponse<String>().await()
    }


    /**
     * 检查更新
     */
    suspend fun appUpgrade(): UpgradeInfo
    {
        // Sends the installed version name together with fixed device and app type values.
        val param = RxHttp.get("/api/Complex_appUpgrade")
            .add("device", "Android")
            .add("fullVersion", AppUtils.getAppVersionName())
            .add("isUserCheck", 1)
            .add("appType", 100)

        return param.toResponse<UpgradeInfo>().await()

    }


    /**
     * 获取用户反馈意见
     */
    suspend fun getSelfFeedBack(pageNo: Int): List<FeedBackBean> {
        // pageNo is sent as pageNumber, one request per page.
        return RxHttp.postForm("api/FeedBack_selfFeedBack").setDomainToWebUrlIfAbsent()
            .add("pageNumber", pageNo)
            .toResponse<List<FeedBackBean>>().await()
    }

}
