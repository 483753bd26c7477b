/*
 * Shows one group's bargain records in a ViewPager2 of four BargainDetailsFragment pages, each
 * filtered by a status, and keeps a DslTabLayout in step with it. The group id comes from the
 * intent built by start. The pager adapter reads the fragments list that initData fills. Swiping a
 * page selects the tab at the same index, and picking a tab scrolls the pager to that index.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.marketmanager.fragment.BargainDetailsFragment
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.FragmentPagerAdapter

class BargainDetailsActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    companion object {
        fun start(activity: FragmentActivity, groupId: Long) {
            val intent = Intent(activity, BargainDetailsActivity::class.java)
            intent.putExtra("groupId", groupId)
            activity.startActivity(intent)
        }
    }

    /**
     * An intent without the extra gives 0, which every fragment then receives unchanged.
     */
    private val mGroupId by lazy { intent.getLongExtra("groupId", 0) }
    private val titleList by lazy {
        mutableListOf("全部", "砍价中", "砍价超时", "砍价成功")
    }
    /**
     * Page i pairs with titleList entry i, so both lists must keep the same order and length.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initData(savedInstanceState: Bundle?) {
        fragments.add(BargainDetailsFragment.newInstance(groupStatus = 0, mGroupId))
        fragments.add(BargainDetailsFragment.newInstance(groupStatus = 1, mGroupId))
        fragments.add(BargainDetailsFragment.newInstance(groupStatus = 2, mGroupId))
        // Status values are not page indexes: the fourth page, at index 3, asks for status 100.
        fragments.add(BargainDetailsFragment.newInstance(groupStatus = 100, mGroupId))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("砍价详情")
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter =
                FragmentPagerAdapter(supportFragmentManager, lifecycle, fragments)
        pager.offscreenPageLimit = 1
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Forwards swipes to the tabs so the tab indicator follows the visible page.
                findViewById<DslTabLayout>(R.id.tab_layout).setCurrentItem(position)
            }
        })
        (pager.adapter as FragmentPagerAdapter).notifyDataSetChanged()
        pager.currentItem = 0
        val tabLayout = findViewById<DslTabLayout>(R.id.tab_layout)
        // Adds one plain TextView tab per title, giving four tabs to match the four pages.
        titleList.forEach {
            tabLayout.addView(
                TextView(tabLayout.context).apply {
                    text = it
                    gravity = Gravity.CENTER
                }
            )
        }
        tabLayout.configTabLayoutConfig {
            tabLayout.tabIndicator.indicatorWidth = dp2px(18f)
            tabLayout.tabIndicator.indicatorHeight = dp2px(3f)
            onSelectViewChange = { fromView, selectViewList, reselect, fromUser ->
                selectViewList.first()
            }
            // Takes only the first selected index and scrolls the pager to it with animation.
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                val index = selectIndexList.first()
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, true)
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    override fun layoutId(): Int = R.layout.activity_group_details
}
