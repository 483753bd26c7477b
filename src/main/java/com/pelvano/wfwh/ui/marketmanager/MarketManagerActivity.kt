/*
 * Shows one marketing activity list, chosen by the "activityType" extra. The title and the
 * fragment placed in fl_container follow the same when-mapping of GroupNewViewModel constants. A
 * missing or unknown value falls back to GROUP, the group-buying list. start is the entry point,
 * and it sets that extra.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.marketmanager.fragment.BargainManagerFragment
import com.pelvano.wfwh.ui.marketmanager.fragment.GroupManagerFragment
import com.pelvano.wfwh.ui.marketmanager.fragment.IntegralManagerFragment
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel

/**
 * 营销活动列表的页面：拼团、砍价或积分兑换（extra "activityType"）
 */
class MarketManagerActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    companion object {
        fun start(activity: FragmentActivity, activityType: Int) {
            activity.startActivity(Intent(activity, MarketManagerActivity::class.java).putExtra("activityType", activityType))
        }
    }

    /**
     * The extra is read lazily, on first use in initView. A missing extra gives GROUP.
     */
    private val activityType by lazy { intent.getIntExtra("activityType", GroupNewViewModel.GROUP) }

    override fun layoutId(): Int = R.layout.activity_market_manager

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(
            when (activityType) {
                GroupNewViewModel.BARGAIN -> "砍价活动"
                GroupNewViewModel.INTEGRAL -> "积分兑换"
                else -> "拼团活动"
            }
        )
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            val fragment = when (activityType) {
                GroupNewViewModel.BARGAIN -> BargainManagerFragment.newInstance()
                GroupNewViewModel.INTEGRAL -> IntegralManagerFragment.newInstance()
                else -> GroupManagerFragment.newInstance()
            }
            // replace swaps out whatever the container holds for the chosen list fragment.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }
}
