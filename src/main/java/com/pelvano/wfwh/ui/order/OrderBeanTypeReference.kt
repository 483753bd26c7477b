/*
 * Supplies fastjson with the OrderBean target type when parsing.
 */
package com.pelvano.wfwh.ui.order

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.OrderBean

class OrderBeanTypeReference : TypeReference<OrderBean>()
