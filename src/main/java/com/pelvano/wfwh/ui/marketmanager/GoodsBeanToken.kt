/*
 * Declares a fastjson type token for parsing JSON into GoodsBean.
 */
package com.pelvano.wfwh.ui.marketmanager

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.GoodsBean

class GoodsBeanToken:TypeReference<GoodsBean>()
