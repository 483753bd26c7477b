/*
 * Keeps the full List<GoodsSpecs> type so fastjson can parse spec lists.
 */
package com.pelvano.wfwh.ui.goods

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.GoodsSpecs

class GoodsSpecsTypeToken : TypeReference<List<GoodsSpecs>>()
