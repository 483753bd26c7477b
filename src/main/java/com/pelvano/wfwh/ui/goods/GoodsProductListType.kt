package com.pelvano.wfwh.ui.goods

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.GoodsProduct

/**
 * 规格sku类型
 */
class GoodsProductListType : TypeReference<List<GoodsProduct>>()
