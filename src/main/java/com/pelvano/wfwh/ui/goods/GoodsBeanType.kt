package com.pelvano.wfwh.ui.goods

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.GoodsBean

/**
 * 商品Bean类型
 */
class GoodsBeanType : TypeReference<GoodsBean>()
