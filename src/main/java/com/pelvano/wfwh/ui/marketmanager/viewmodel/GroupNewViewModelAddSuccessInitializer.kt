package com.pelvano.wfwh.ui.marketmanager.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

// 新增成功事件的懒加载初始化
internal val addSuccessInitializer: () -> SingleLiveEvent<Void?> = {
    SingleLiveEvent<Void?>()
}
