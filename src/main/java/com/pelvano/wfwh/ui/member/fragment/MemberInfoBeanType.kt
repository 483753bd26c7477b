/*
 * Fastjson type token that lets a parse call target MemberInfoBean.
 */
package com.pelvano.wfwh.ui.member.fragment

import com.alibaba.fastjson.TypeReference
import com.pelvano.wfwh.bean.MemberInfoBean

class MemberInfoBeanType : TypeReference<MemberInfoBean>()
