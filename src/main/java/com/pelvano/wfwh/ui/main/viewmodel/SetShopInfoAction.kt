/*
 * Parses shop info JSON into a ShopInfoBean, then sets shopInfo and the switch state from it.
 */
package com.pelvano.wfwh.ui.main.viewmodel

import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.ShopInfoBean

/**
 * @desc : 给用户赋值
 */
internal class SetShopInfoAction(private val userInfoString: String, private val model: MainMineViewModel) :
    () -> Unit {

    override fun invoke() {
        val bean = JSON.parseObject(userInfoString, ShopInfoTypeReference())
        model.shopInfo.set(bean)
        // Only an isBusiness value of 1 checks the switch; any other value unchecks it.
        model.switchChecked.set(bean.isBusiness == 1)
    }
}
