/*
 * Hosts five order-list pages in a ViewPager2 that the user cannot swipe, kept in step with a
 * DslTabLayout: choosing a tab moves the pager, and a page change updates the tab highlight. The
 * fragments list, the title list and the category codes in onSearchClick all share one index
 * order. The search button opens OrderSearchActivity with the code for the current tab.
 */
package com.pelvano.wfwh.ui.main.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.jaeger.library.StatusBarUtil
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.order.OrderSearchActivity
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.FragmentPagerAdapter

class MainOrderFragment : BaseFragment<NoViewModel, ViewDataBinding>() {

    /**
     * Page order must match getTitleList and the index mapping in onSearchClick; the list is built
     * once per fragment instance.
     */
    private val fragments = arrayListOf<Fragment>().apply {
        this.add(OrderSubECFragment.newInstance())//电商
        this.add(OrderSubscribeFragment.create())//预约
        this.add(OrderSubGroupFragment.create())//团购
        this.add(OrderSubListFragment.create(16, null))//砍价
        this.add(OrderSubIntegralFragment.newInstance())//积分
    }

    companion object {
        fun newInstance(): MainOrderFragment {
            return MainOrderFragment()
        }
    }


    /**
     * Created on the first getTitleList call; title i labels fragments[i].
     */
    private val titleLazy = lazy { mutableListOf("电商", "预约", "团购", "砍价", "积分") }

    private fun getTitleList(): List<String> {
        return titleLazy.value
    }

    override fun layoutId() = R.layout.fragment_main_order

    override fun initListener(bundle: Bundle?) {
        requireView().findViewById<LinearLayout>(R.id.btn_main_search)
            .setOnClickListener { onSearchClick(it) }
    }

    override fun initStatusBar() {
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(requireActivity(), findViewById(R.id.toolbar))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        StatusBarUtil.setLightMode(requireActivity())
    }

    override fun initView(bundle: Bundle?) {
        tvToolbarTitle?.text = ""
        toolbar?.navigationIcon = null


        var viewPager2: ViewPager2 = requireView().findViewById(R.id.view_pager)

        val adapter =
            FragmentPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewPager2.apply {
            //禁止用户拖动
            isUserInputEnabled = false
            setAdapter(adapter)
            // With five pages the limit is 4, so every page stays within range of whichever page
            // is current.
            offscreenPageLimit = fragments.size - 1
            // Keeps the tab highlight aligned with the pager; since swiping is disabled, page
            // changes come only from setCurrentItem calls such as the tab listener.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    (requireView().findViewById<DslTabLayout>(R.id.tab_layout))
                        .setCurrentItem(position)
                }
            })
            (getAdapter() as FragmentPagerAdapter).notifyDataSetChanged()
            setCurrentItem(0)
        }

        var tab_bar: DslTabLayout = requireView().findViewById(R.id.tab_layout)
        // One centered TextView per title, so the tab count equals the page count.
        getTitleList().forEach {
            //构建Tab的Item
            tab_bar.addView(TextView(tab_bar.context).apply {
                text = it
                gravity = Gravity.CENTER
            })
        }

        // Indicator is a 64 by 34 dp block that flows between tabs when the selection changes.
        tab_bar.tabIndicator.indicatorWidth = dp2px(64f)
        tab_bar.tabIndicator.indicatorHeight = dp2px(34f)
        tab_bar.tabIndicator.indicatorEnableFlow = true
        tab_bar.tabIndicator.indicatorColor = getColorById(R.color.colorWhite)
        tab_bar.tabIndicator.indicatorStyle = 1
        //配置Tab的内容管理器
        tab_bar
            .configTabLayoutConfig {

                // Takes the last selected index, which is the tapped tab, and scrolls the pager to
                // it with animation.
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    val position = selectIndexList.last()
                    viewPager2.setCurrentItem(position, true)
                }

            }


    }

    private fun onSearchClick(it: View?) {
        // Does nothing when mContext is null; inside, it is that context, not the clicked view.
        mContext?.let {

            val index = requireView().findViewById<DslTabLayout>(R.id.tab_layout).currentItemIndex
            // Tab index becomes the order category, e.g. the 团购 tab at index 2 gives 15, and 砍价
            // gives 16 as passed to OrderSubListFragment.create; any other index falls back to 14.
            val orderCategory = when (index) {
                0 -> 14
                1 -> 6
                2 -> 15
                3 -> 16
                4 -> 17
                else -> 14
            }


            OrderSearchActivity.start(it, orderCategory)
        }

    }

    /**
     * Left empty: this fragment loads no data itself.
     */
    override fun initData(bundle: Bundle?) {

    }


}
