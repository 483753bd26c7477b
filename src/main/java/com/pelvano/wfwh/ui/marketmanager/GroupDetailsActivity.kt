/*
 * Shows one group's details as four swipeable pages, each a GroupDetailsFragment built from a page
 * code and the group id passed in the launching intent. initData fills the fragment list, and
 * initView hands that list to the pager adapter, so the list must be filled before the adapter is
 * set. The pager and the tab strip follow each other: a swipe selects the matching tab, and a tab
 * tap scrolls the pager.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.marketmanager.fragment.GroupDetailsFragment
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.FragmentPagerAdapter

class GroupDetailsActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    /**
     * Reads the extra that start() writes under the same key and falls back to 0 when it is
     * absent.
     */
    private val mGroupId by lazy { intent.getLongExtra("groupId", 0) }

    private val titleList by lazy { mutableListOf("全部", "组团中", "成团超时", "成团成功") }


    private val fragments = ArrayList<Fragment>()

    companion object {

        // Callers should open this screen through here so that the id reaches mGroupId under the
        // key it expects.
        fun start(activity: FragmentActivity, groupId: Long) {
            val intent = Intent(activity, GroupDetailsActivity::class.java).apply {
                putExtra("groupId", groupId)
            }
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        fragments.run {
            // Page order must match titleList, because tab index i selects page i. The fourth page
            // passes 100 rather than 3.
            add(GroupDetailsFragment.newInstance(0, mGroupId))
            add(GroupDetailsFragment.newInstance(1, mGroupId))
            add(GroupDetailsFragment.newInstance(2, mGroupId))
            add(GroupDetailsFragment.newInstance(100, mGroupId))

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "拼团详情"
        val mViewPager = findViewById<ViewPager2>(R.id.view_pager)

        mViewPager.adapter = FragmentPagerAdapter(supportFragmentManager, lifecycle, fragments)
        mViewPager.offscreenPageLimit = 1
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Selects the tab at the page's index, so swiping keeps the highlight in step.
                    findViewById<DslTabLayout>(R.id.tab_layout).setCurrentItem(position)
                }
            })

        (mViewPager.adapter as FragmentPagerAdapter).notifyDataSetChanged()
        mViewPager.currentItem = 0

        val mTablayout = findViewById<DslTabLayout>(R.id.tab_layout)
        // Tabs are added in list order, which keeps each tab's index equal to its page's index.
        titleList.forEachIndexed { _, title ->
            mTablayout.addView(TextView(mTablayout.context).apply {
                text = title
                gravity = Gravity.CENTER
            })
        }

        mTablayout.configTabLayoutConfig {
            tabLayout.tabIndicator.indicatorWidth = dp2px(18f)
            tabLayout.tabIndicator.indicatorHeight = dp2px(3f)

            onSelectViewChange = { _, selectedConfigList, _, _ ->
                selectedConfigList.first()
            }
            // Takes the first selected index and scrolls the pager to that page with animation.
            onSelectIndexChange = { _, newIndexList, _, _ ->
                val index = newIndexList.first()
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, true)
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    /**
     * This layout must contain view_pager and tab_layout, because initView looks both up by id.
     */
    override fun layoutId(): Int {
        return R.layout.activity_group_details
    }
}
