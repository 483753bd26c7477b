/*
 * Gives fastjson the generic target type MemberInfoBean for parsing the activity's intent extra.
 */
package com.pelvano.wfwh.ui.member

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.MemberInfoBean

class MemberInfoBeanTypeRef : TypeReference<MemberInfoBean>() {
}
