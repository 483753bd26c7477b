/*
 * Gives fastjson the generic target type MemberInfoBean for parsing card-picker results.
 */
package com.pelvano.wfwh.ui.member

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.MemberInfoBean

class MemberCardTypeRef : TypeReference<MemberInfoBean>() {
}
