/*
 * Captures ShopInfoBean as a fastjson type token so parseObject can deserialize into it.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.ShopInfoBean

class ShopInfoTypeReference : TypeReference<ShopInfoBean>() {
}
