/*
 * Declares a fastjson type token for parsing JSON into ActivityInfoBean.
 */
package com.pelvano.wfwh.ui.marketmanager

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.ActivityInfoBean

class ActivityInfoBeanToken:TypeReference<ActivityInfoBean>()
