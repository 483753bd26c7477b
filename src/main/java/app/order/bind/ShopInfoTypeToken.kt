/*
 * Type token that lets fastjson parse JSON into a ShopInfoBean.
 */
package app.order.bind

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.ShopInfoBean

class ShopInfoTypeToken : TypeReference<ShopInfoBean>()
