/*
 * Hosts the member edit form for editing a member and filling in recharge account details, and
 * puts a member parsed from a JSON intent extra into viewModel.memberInfo for the screen to work
 * on. start() serializes the member into that extra, and the lazy memberInfoBean parses it back
 * when initData first reads it. A card picked on another screen comes back through
 * onActivityResult, which copies only the card name and id onto the member held by the view model.
 * When the view model reports saveSuccess, the activity shows a message, posts a string event on
 * the default EventBus and closes.
 */
package com.pelvano.wfwh.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.FragmentUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.ui.member.fragment.MemberEditInfoFragment
import com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.catchExceptionByIgnore
import org.greenrobot.eventbus.EventBus

/**
 * 会员编辑和会员充值账户信息
 */
class MemberEditInfoActivity :
    BaseActivity<MemberAddNewViewModel, ViewDataBinding>() {

    /**
     * Parsed on first access; a missing or empty extra, or any exception while parsing, yields a
     * new empty MemberInfoBean instead of failing.
     */
    private val memberInfoBean by lazy {
        try {
            val memberInfoBeanStr = intent.getStringExtra("memberInfoBean")
            if (TextUtils.isEmpty(memberInfoBeanStr))
                MemberInfoBean()
            else
                JSON.parseObject(memberInfoBeanStr, MemberInfoBeanType())
        } catch (error: Exception) {
            error.printStackTrace()
            MemberInfoBean()
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_member_edit_info
    }

    override fun initData(bundle: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // This first read of memberInfoBean triggers the lazy parse, so the view model holds the
        // same instance that later card results modify.
        viewModel.memberInfo.set(memberInfoBean)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.saveSuccess.observe(this) {
            showSuccessMsgDialog("保存成功")
            EventBus.getDefault().post("extra_vip_member_new")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("填写信息")
        // The true argument passed to newInstance is a fragment option whose meaning is set by
        // MemberEditInfoFragment.
        FragmentUtils.replace(
            supportFragmentManager,
            MemberEditInfoFragment.newInstance(true),
            R.id.fl_recharge
        )

    }

    class MemberCardInfoType : TypeReference<MemberInfoBean>()

    /**
     * Only a RESULT_OK reply to request code 10030 with non-empty JSON is used; a parse failure
     * inside catchExceptionByIgnore leaves the member unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择会员卡结果返回
        if (resultCode == Activity.RESULT_OK && requestCode == 10030) {
            val memberCardJson = data?.getStringExtra("extra_card_chose_single")
            if (!TextUtils.isEmpty(memberCardJson)) {
                catchExceptionByIgnore {
                    val memberCardInfo: MemberInfoBean =
                        JSON.parseObject(memberCardJson, MemberCardInfoType())
                    // If memberInfo holds null, the safe calls skip both assignments.
                    viewModel.memberInfo.get()?.cardName = memberCardInfo.cardName
                    viewModel.memberInfo.get()?.shopMemberCardId = memberCardInfo.shopMemberCardId
                }
            }
        }
    }

    class MemberInfoBeanType : TypeReference<MemberInfoBean>()

    companion object {
        /**
         * Writes the member under the same "memberInfoBean" key that the lazy property reads.
         */
        fun start(activity: FragmentActivity, memberInfoBean: MemberInfoBean) {
            var intent = Intent(activity, MemberEditInfoActivity::class.java)
            intent.putExtra("memberInfoBean", JSON.toJSONString(memberInfoBean))
            activity.startActivity(intent)
        }
    }
}
