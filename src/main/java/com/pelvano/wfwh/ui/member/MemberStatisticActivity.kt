/*
 * Shows member recharge and consumption statistics backed by a view model bound into the layout.
 * Two buttons open the score history and the recharge bill screens. Data is requested on the first
 * lazy load and again on each lazy resume, with a different flag each time.
 */
package com.pelvano.wfwh.ui.member

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.MemberStatisticBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.member.viewmodel.MemberStatisticViewModel
import com.zt.commonlib.base.BaseActivity

class MemberStatisticActivity : BaseActivity<MemberStatisticViewModel, MemberStatisticBinding>() {
    override fun initData(savedInstanceState: Bundle?) {
        // Applies utilcode's keyboard workaround before the binding is set.
        KeyboardUtils.fixAndroidBug5497(this)
        // The safe call skips binding when no binding exists, so the layout then gets no view
        // model.
        mBinding?.viewModel = viewModel
    }
    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.btn_history).setOnClickListener{
            MemberHistoryScoreActivity.start(mActivity)
        }
        findViewById<TextView>(R.id.btn_recharge_bill).setOnClickListener {
            MemberRechargeHistoryActivity.start(mActivity)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员充值消费统计")
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load passes true, while the resume path passes false.
        viewModel.loadData(true)

    }
    override fun lazyResumeData() {
        super.lazyResumeData()
        // Reloads each time the screen resumes, so the figures can change after visiting the bill
        // screens.
        viewModel.loadData(false)
    }
    override fun layoutId(): Int = R.layout.activity_member_statistic

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MemberStatisticActivity::class.java))
        }
    }
}
