/*
 * Shows a four-tab pager of order lists for order category 17, where each page is an
 * OrderSubListFragment filtered by one status, and the first page has no status filter. The
 * ViewPager2 and the tab layout follow each other: a swipe selects the matching tab, and a tab tap
 * moves the pager. The view model loads per-status counts on lazy load, on lazy resume and on a
 * matching event-bus message. initListener then appends those counts to the tab titles.
 */
package com.pelvano.wfwh.ui.main.fragment

import app.order.bind.OrderViewBinder
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.main.viewmodel.OrderSubViewModel
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.FragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_main_order_sub.*
import org.greenrobot.eventbus.Subscribe

class OrderSubIntegralFragment : BaseFragment<OrderSubViewModel, ViewDataBinding>() {
    companion object {
        fun newInstance(): OrderSubIntegralFragment {
            return OrderSubIntegralFragment()
        }

        /**
         * Category passed to every list page and to loadOrderNums, and compared with incoming
         * event data.
         */
        private const val orderCategory = 17
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_order_sub
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initStatusBar() {
    }

    /**
     * Title order must match the fragments list and the fixed tab indexes 1 to 3 used in
     * initListener.
     */
    private val titleList by lazy {
        mutableListOf(
            "全部",
            "待兑换",
            "已完成",
            "退款",
        )
    }
    /**
     * Pages are created when the fragment is constructed, each with the same category and a status
     * that matches its title position.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(
        OrderSubListFragment.create(orderCategory, null),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnshipped),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusCompleted),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusRefundRequested)
    )

    override fun initView(savedInstanceState: Bundle?) {
        tvToolbarTitle?.text = ""
        toolbar?.navigationIcon = null

        view_pager.apply {
            isUserInputEnabled = true
            adapter = FragmentPagerAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the selected tab in line when the user swipes between pages.
                    tab_layout.setCurrentItem(position)
                }
            })
            (adapter as FragmentPagerAdapter).notifyDataSetChanged()
            setCurrentItem(0)
        }
        with(tab_layout) {
            (0..3).forEach {
                // Tabs are added as plain TextViews in index order, which initListener relies on
                // when it casts tab_layout children by position.
                addView(TextView(context).apply {
                    text = titleList[it]
                    gravity = Gravity.CENTER
                })
            }

            configTabLayoutConfig {
                //指示器配置
                tabIndicator.indicatorWidth = dp2px(18f)
                tabIndicator.indicatorHeight = dp2px(3f)
                tabIndicator.indicatorStyle = 18
                onSelectViewChange = { view, selectViewList, reselect, fromUser ->
                    val first = selectViewList.first()
                }
                // Only the first selected index is used to move the pager, with smooth scrolling.
                onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                    val index = selectIndexList.first()
                    view_pager.setCurrentItem(index, true)

                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emitted list rewrites the titles of the matching tabs. The first tab, "全部", never
        // shows a count.
        viewModel.orderNumsList.observe(this) {
            // The title updates run inside catchExceptionByIgnore, so an exception from a bad
            // index or cast is not passed on to the observer.
            catchExceptionByIgnore {
                it.forEach { ordersNumBean ->
                    when (ordersNumBean.orderStatus) {
                        // For example, orderNum 5 gives "退款5" and 0 gives plain "退款". Statuses not
                        // matched here are skipped.
                        OrderViewBinder.statusRefundRequested -> {// 退款页
                            (tab_layout[3] as TextView).text =
                                titleList[3] + if (ordersNumBean.orderNum == 0) "" else ordersNumBean.orderNum
                        }
                        OrderViewBinder.statusUnshipped -> {// 待兑换页
                            (tab_layout[1] as TextView).text =
                                titleList[1] + if (ordersNumBean.orderNum == 0) "" else ordersNumBean.orderNum
                        }
                        OrderViewBinder.statusCompleted -> {// 已完成页
                            (tab_layout[2] as TextView).text =
                                titleList[2] + if (ordersNumBean.orderNum == 0) "" else ordersNumBean.orderNum
                        }
                    }
                }
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadOrderNums(orderCategory)
    }

    /**
     * Counts are reloaded on resume too, so the titles refresh when the user returns to this
     * screen.
     */
    override fun lazyResumeData() {
        super.lazyResumeData()
        viewModel.loadOrderNums(orderCategory)
    }

    @Subscribe
    fun onMsgReceived(message: MessageEvent<Int>) {
        // Counts are reloaded only for code 10100 carrying this category. Null data or another
        // category is ignored.
        if (message.code == 10100) {
            message.data?.let {
                if (it == orderCategory) {
                    viewModel.loadOrderNums(orderCategory)
                }
            }
        }
    }
}
