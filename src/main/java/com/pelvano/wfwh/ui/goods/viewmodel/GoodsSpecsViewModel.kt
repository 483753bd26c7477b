package com.pelvano.wfwh.ui.goods.viewmodel

import com.zt.commonlib.base.BaseViewModel

/**
 * 属性编辑：页面的数据只在页面内，没有请求
 */
class GoodsSpecsViewModel : BaseViewModel()
