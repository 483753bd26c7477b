/*
 * Runs a three-step member flow of editing info, binding and recharging by swapping fragments into
 * fl_next. The member bean arrives as JSON in an intent extra, is parsed lazily and is pushed into
 * the view model's memberInfo, which the fragments and the card-picker result share. The starting
 * step depends on shopMemberId. The view model's add-success and bind-success events then move the
 * flow one step forward each.
 */
package com.pelvano.wfwh.ui.member

import com.zt.commonlib.utils.ToastUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.FragmentUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.ui.member.fragment.MemberBindWxFragment
import com.pelvano.wfwh.ui.member.fragment.MemberEditInfoFragment
import com.pelvano.wfwh.ui.member.fragment.MemberRechargeFragment
import com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel
import com.pelvano.wfwh.widget.StepView
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.catchExceptionByIgnore
import org.greenrobot.eventbus.EventBus

class MemberAddNewActivity : BaseActivity<MemberAddNewViewModel, ViewDataBinding>() {

    override fun layoutId(): Int = R.layout.activity_member_addnew

    /**
     * Parsed once on first access. An empty or missing extra, or any parse exception, yields a
     * fresh MemberInfoBean, so callers never receive null.
     */
    private val mMemberInfoBean by lazy {
        try {
            val json = intent.getStringExtra("memberInfoBean")
            when {
                TextUtils.isEmpty(json) -> MemberInfoBean()
                else -> JSON.parseObject(json, MemberInfoBeanTypeRef())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MemberInfoBean()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Applies the utility library's soft-keyboard layout workaround to this activity.
        KeyboardUtils.fixAndroidBug5497(this)
        // From here on, memberInfo in the view model is the copy that the later steps and
        // onActivityResult read and change.
        viewModel.memberInfo.set(mMemberInfoBean)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "办理会员"
        // An id of 0 starts at the edit step. Any other id, such as 123, skips straight to
        // binding.
        when (mMemberInfoBean.shopMemberId) {
            0L ->  showStep(MODE_EDIT)
            else -> showStep(MODE_BIND)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The add event leads to the bind step, and the bind event leads to the recharge step.
        viewModel.addSuccessEvent().observe(this){ onAddSuccess(this@MemberAddNewActivity, it) }
        viewModel.bindSuccessEvent().observe(this){ onBindSuccess(this@MemberAddNewActivity, it) }
    }


    /**
     * Replaces the fragment in fl_next. MODE_EDIT leaves the title and StepView as they are, and
     * unknown types do nothing.
     */
    private fun showStep(type: Int){
        when(type){
            MODE_EDIT -> {
                FragmentUtils.replace(supportFragmentManager, MemberEditInfoFragment.newInstance(false), R.id.fl_next)
            }
            MODE_BIND -> {
                title = "绑定"
                findViewById<StepView>(R.id.step_view).setSelectedStep(2)
                FragmentUtils.replace(supportFragmentManager, MemberBindWxFragment.newInstance(), R.id.fl_next)
            }
            MODE_RECHARGE -> {
                ToastUtil.show("绑定成功")
                title = "充值"
                findViewById<StepView>(R.id.step_view).setSelectedStep(3)
                // Falls back to an empty bean if memberInfo holds null. The options menu is
                // enabled on the recharge fragment.
                FragmentUtils.replace(supportFragmentManager, MemberRechargeFragment.newInstance(viewModel.memberInfo.get() ?: MemberInfoBean())
                        .apply { setHasOptionsMenu(true) }, R.id.fl_next)
            }
            else -> { }
        }
    }

    //添加成功
    private fun onAddSuccess(activity: MemberAddNewActivity, nil: Void?) {
        ToastUtil.show("添加成功")
        activity.showStep(MODE_BIND)
        // Posts a plain String event, so EventBus subscribers taking String receive it.
        EventBus.getDefault().post("extra_vip_member_new")
    }

    //绑定成功
    private fun onBindSuccess(activity: MemberAddNewActivity, nil: Void?) {
        activity.showStep(MODE_RECHARGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 10030 is treated as a chosen card.
        if(resultCode == Activity.RESULT_OK && requestCode == 10030) {
            val jsonString = data?.getStringExtra("extra_card_chose_single")
            if (!TextUtils.isEmpty(jsonString)) {
                //回调获取card
                catchExceptionByIgnore {
                    val card = JSON.parseObject(jsonString, MemberCardTypeRef())
                    // If memberInfo holds null, both assignments are skipped.
                    viewModel.memberInfo.get()?.cardName = card.cardName
                    viewModel.memberInfo.get()?.shopMemberCardId = card.shopMemberCardId
                }
            }
        }
    }

    companion object {

        const val MODE_EDIT = 1

        const val MODE_BIND = 2

        const val MODE_RECHARGE = 3

        /**
         * The bean is serialized under the same key that mMemberInfoBean reads back.
         */
        fun start(activity: FragmentActivity, memberInfoBean: MemberInfoBean) {
            val intent = Intent(activity, MemberAddNewActivity::class.java)
            intent.putExtra("memberInfoBean", JSON.toJSONString(memberInfoBean))
            activity.startActivity(intent)
        }
    }
}
