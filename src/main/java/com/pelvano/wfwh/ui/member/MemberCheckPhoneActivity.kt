/*
 * Checks a phone number against existing members and routes to the matching screen. Tapping next
 * calls memberNewCard on the view model, while the customList observer registered in initListener
 * chooses where to go: a null or empty list opens the new-member screen with the entered phone
 * prefilled, otherwise the member detail screen opens, and this activity then finishes.
 */
package com.pelvano.wfwh.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.ActivityMemberCheckPhoneBinding
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.ui.member.viewmodel.MemberManagerViewModel
import com.zt.commonlib.base.BaseActivity

class MemberCheckPhoneActivity : BaseActivity<MemberManagerViewModel, ActivityMemberCheckPhoneBinding>() {


    override fun layoutId(): Int {
        return R.layout.activity_member_check_phone
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员开卡")
        mBinding?.viewModel = viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this) {
            handleMemberList(it)
        }

        findViewById<TextView>(R.id.btn_next).setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun handleMemberList(list: List<MemberInfoBean>?) {
        if (list.isNullOrEmpty()) {  // 无老会员信息，则开卡
            MemberAddNewActivity.start(mActivity, MemberInfoBean().apply {
                // A null phone value becomes an empty string, so the new member always gets a
                // non-null number.
                phoneNum = viewModel.phone.get() ?: ""
            })
        } else  {
            // When several members match, only the first one is shown.
            MemberDetailActivity.start(mActivity, list[0])
        }
        // Runs on both branches, so pressing back from the next screen skips this one.
        finish()
    }

    private fun onNextClicked(view: View) {
        viewModel.memberNewCard()
    }

    companion object {
        fun launch(activity: FragmentActivity) {
            val intent = Intent(activity, MemberCheckPhoneActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
