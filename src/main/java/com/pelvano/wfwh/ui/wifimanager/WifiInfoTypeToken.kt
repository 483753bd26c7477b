package com.pelvano.wfwh.ui.wifimanager

import com.pelvano.wfwh.bean.WifiInfoBean

import com.alibaba.fastjson.TypeReference

/**
 * Supplies WifiInfoBean as the type argument when JSON reads the detail extra.

 */
class WifiInfoTypeToken : TypeReference<WifiInfoBean>()
