/*
 * Hosts the recharge screen. start serializes the member to JSON in the intent, and initView
 * places a MemberRechargeFragment built from that member into the layout's container.
 */
package com.pelvano.wfwh.ui.member

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FragmentUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.ui.member.fragment.MemberRechargeFragment
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel

/** Recharges a member (from the member's details). */
class MemberRechargeActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    /**
     * Parsed once on first use. A missing, empty or unparsable extra yields an empty
     * MemberInfoBean instead of an exception.
     */
    private val memberInfoBean by lazy {
        try {
            val json = intent.getStringExtra("memberInfoBean")
            if (TextUtils.isEmpty(json)) MemberInfoBean() else JSON.parseObject(json, MemberInfoBeanTypeRef())
        } catch (e: Exception) {
            MemberInfoBean()
        }
    }

    /**
     * Reuses the member edit layout, which must contain the fl_recharge container used in
     * initView.
     */
    override fun layoutId(): Int = R.layout.activity_member_edit_info

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "会员充值"
        FragmentUtils.replace(supportFragmentManager, MemberRechargeFragment.newInstance(memberInfoBean), R.id.fl_recharge)
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    companion object {
        fun start(activity: FragmentActivity, memberInfoBean: MemberInfoBean) {
            val intent = Intent(activity, MemberRechargeActivity::class.java)
            // The member travels as a JSON string, read back by memberInfoBean above.
            intent.putExtra("memberInfoBean", JSON.toJSONString(memberInfoBean))
            activity.startActivity(intent)
        }
    }
}
