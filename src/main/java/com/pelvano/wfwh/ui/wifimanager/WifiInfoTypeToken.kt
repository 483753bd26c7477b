package com.pelvano.wfwh.ui.wifimanager

import com.pelvano.wfwh.bean.WifiInfoBean

import json.TypeReference

/**
 * Supplies WifiInfoBean as the type argument when JsonParser reads the detail extra.
 */
class WifiInfoTypeToken : TypeReference<WifiInfoBean>()
