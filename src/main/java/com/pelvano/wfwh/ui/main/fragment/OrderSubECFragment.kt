/*
 * Shows the order screen for one order category as tabs and swipeable pages, with a child list
 * fragment in a ViewPager2 for each status and a DslTabLayout whose labels come from titleList,
 * tab i matching page i. initView builds the pager and tabs, and each side moves the other's
 * selection. Per-status counts come from the view model's orderNumsList and are appended to the
 * matching tab label. Counts are requested on lazy load, on lazy resume, and when an event with
 * code 10100 carries this category.
 */
package com.pelvano.wfwh.ui.main.fragment

import app.order.bind.OrderViewBinder
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.main.viewmodel.OrderSubViewModel
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.FragmentPagerAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * 类描述：订单小标签页面
 */
class OrderSubECFragment : BaseFragment<OrderSubViewModel, ViewDataBinding>() {

    /**
     * The order of these titles must match the fragments list, because initListener uses the same
     * index for this list and for the tab's child views.
     */
    private val titleList: MutableList<String> by lazy {
        mutableListOf("全部", "未付款", "待发货", "待确认", "待评论", "已完成", "退款")
    }

    /**
     * Every page lists orderCategory orders. The first page passes a null status and each of the
     * others passes one status, in the same order as titleList.
     */
    private val fragments = arrayListOf<Fragment>(
        OrderSubListFragment.create(orderCategory, null),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnpaid),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnshipped),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusReceiving),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnreviewed),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusCompleted),
        OrderSubListFragment.create(orderCategory, OrderViewBinder.statusRefundRequested),
    )

    companion object {
        fun newInstance() = OrderSubECFragment()

        // This value is passed to every child list and to loadOrderNums, and onMsgReceived
        // compares event data against it.
        private const val orderCategory = 14
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_order_sub
    }

    override fun initStatusBar() {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emitted list rewrites the tab labels. The loop runs inside catchExceptionByIgnore,
        // so a failed tab lookup or cast is handled there rather than thrown from the observer.
        viewModel.orderNumsList.observe(this) { list ->
            catchExceptionByIgnore {
                for (it in list) {
                    // 订单状态对应的标签下标
                    val index = when (it.orderStatus) {
                        OrderViewBinder.statusUnpaid -> 1
                        OrderViewBinder.statusUnshipped -> 2
                        OrderViewBinder.statusReceiving -> 3
                        OrderViewBinder.statusUnreviewed -> 4
                        OrderViewBinder.statusCompleted -> 5
                        OrderViewBinder.statusRefundRequested -> 6
                        else -> continue
                    }
                    requireView().findViewById<DslTabLayout>(R.id.tab_layout).let { tabLayout ->
                        val textView = (tabLayout as ViewGroup)[index] as TextView
                        // The label is rebuilt from the base title each time, so counts don't pile
                        // up. For example, orderNum 3 at index 2 gives the base title followed by
                        // "3", and 0 restores the bare title.
                        textView.text = titleList[index] + if (it.orderNum != 0) {
                            it.orderNum.toString()
                        } else {
                            ""
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        tvToolbarTitle?.let {
            it.text = ""
        }
        toolbar?.let {
            it.navigationIcon = null
        }

        //滑动与标签页同步更新
        requireView().findViewById<ViewPager2>(R.id.view_pager).apply {
            val viewPageAdapter =
                FragmentPagerAdapter(childFragmentManager, lifecycle, fragments)
            isUserInputEnabled = true
            adapter = viewPageAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1

            // A swipe updates the tab selection, and onSelectIndexChange sets the pager to the
            // same index in return.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    requireView().findViewById<DslTabLayout>(R.id.tab_layout)
                        .setCurrentItem(position)
                }
            })
            (adapter as FragmentPagerAdapter).notifyDataSetChanged()

            setCurrentItem(0)
        }
        //Tab
        requireView().findViewById<DslTabLayout>(R.id.tab_layout).apply {
            // Each tab is a plain TextView added in titleList order, so a child's index equals its
            // page index. initListener relies on this when it casts children to TextView.
            titleList.forEach {
                addView(TextView(context).apply { text = it; gravity = Gravity.CENTER })
            }

            //配置
            configTabLayoutConfig {
                tabIndicator.indicatorWidth = dp2px(18f)
                tabIndicator.indicatorHeight = dp2px(3f)
                tabIndicator.indicatorStyle = 18

                onSelectViewChange = { _, selectViewList, _, _ ->
                    selectViewList.first()
                }

                //选中后触发
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    val tabIndex = selectIndexList.first()
                    requireView().findViewById<ViewPager2>(R.id.view_pager)
                        .setCurrentItem(tabIndex, true)
                }
            }
        }

    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadOrderNums(orderCategory)
    }

    /**
     * Asks for the counts again on every lazy resume, so the badges reflect changes made on other
     * screens.
     */
    override fun lazyResumeData() {
        super.lazyResumeData()
        viewModel.loadOrderNums(orderCategory)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only code 10100 whose data equals orderCategory reloads the counts. Events carrying other
     * categories are ignored.
     */
    @Subscribe
    fun onMsgReceived(message: MessageEvent<Int>) {
        when (message.code) {
            10100 -> {
                when (message.data) {
                    //刷新订单统计
                    orderCategory -> {
                        viewModel.loadOrderNums(orderCategory)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
