/*
 * Subclassing fastjson's TypeReference keeps GoodCategory as a runtime-readable type argument for
 * deserialization.
 */
package com.pelvano.wfwh.ui.goods

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.GoodCategory

class GoodCategoryTypeToken : TypeReference<GoodCategory>() {}
