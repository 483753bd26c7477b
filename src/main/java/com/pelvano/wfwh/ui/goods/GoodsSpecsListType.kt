package com.pelvano.wfwh.ui.goods

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.GoodsSpecs

/**
 * 规格list类型
 */

class GoodsSpecsListType : TypeReference<List<GoodsSpecs>>()
