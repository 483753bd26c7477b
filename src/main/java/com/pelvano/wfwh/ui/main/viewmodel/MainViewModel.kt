/*
 * Fetches app upgrade info and member-card colors inside launchGo; upgrade info reaches observers
 * through upgradeInfo, while colors are saved locally as JSON.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.UpgradeInfo
import com.pelvano.wfwh.network.api.CommonApi
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import com.zt.commonlib.utils.SpUtil

class MainViewModel : BaseViewModel() {

    val upgradeInfo = SingleLiveEvent<UpgradeInfo>()

    /**
     * 获取app升级信息
     */
    fun loadAppUpdataInfo() {
        launchGo({
            // postValue is used because LiveData allows it off the main thread.
            upgradeInfo.postValue(CommonApi.appUpgrade())
        }, {}, {}, false)
    }

    /**
     * 获取会员卡颜色数据并缓存到本地
     */
    fun loadCardColorList() {
        launchGo({
            val datas = VipApi.getCardColors()
            // Readers must use this same key and parse the JSON back.
            SpUtil.encode("extra_card_color", JSON.toJSONString(datas))
        }, {}, {}, false)
    }
}
