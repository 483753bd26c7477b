/*
 * Shows a tabbed order screen in which each tab title sits above a ViewPager2 page listing orders
 * for one status, with both kept in step in either direction. The list pages and the tab titles
 * are parallel lists, and the index mapping in initListener depends on their shared order. Order
 * counts come from the view model's orderNumsList and are appended to the matching tab titles.
 * Counts are reloaded on lazy load, on lazy resume and on a matching event.
 */
package com.pelvano.wfwh.ui.main.fragment

import app.order.bind.OrderViewBinder
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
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
import androidx.core.view.get

class OrderSubGroupFragment : BaseFragment<OrderSubViewModel, ViewDataBinding>() {

    companion object {
        fun create() = OrderSubGroupFragment()

        /**
         * Passed to every list page and to each loadOrderNums call, and compared with the event
         * payload in onMsgReceived.
         */
        private const val orderCategory = 15
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_order_sub
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        tvToolbarTitle?.text = ""
        toolbar?.navigationIcon = null
        val viewPager2 = requireView().findViewById<ViewPager2>(R.id.view_pager)
        viewPager2.isUserInputEnabled = true
        // The adapter pages come straight from fragments, so page i is fragments[i].
        viewPager2.adapter = FragmentPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewPager2.offscreenPageLimit = 1
        // Sends swipes to the tab strip, and onSelectIndexChange below sends tab taps back,
        // keeping both on the same index.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<DslTabLayout>(R.id.tab_layout).setCurrentItem(position)
            }
        })
        (viewPager2.adapter as FragmentPagerAdapter).notifyDataSetChanged()
        viewPager2.currentItem = 0
        // Adds one TextView per title in list order, so child i of the tab layout is the view for
        // titleList[i]; initListener looks up tabs by that index.
        requireView().findViewById<DslTabLayout>(R.id.tab_layout).run {
            titleList.forEach {
                addView(TextView(context).also { textView ->
                    textView.text = it
                    textView.gravity = Gravity.CENTER
                })
            }
            configTabLayoutConfig {
                tabIndicator.indicatorWidth = dp2px(18f)
                tabIndicator.indicatorHeight = dp2px(3f)
                tabIndicator.indicatorStyle = 18
                onSelectViewChange = { fromView, selectViewList, reselect, fromUser ->
                    selectViewList.first()
                }
                // Only the first selected index is used to move the pager, with smooth scrolling.
                onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                    val index = selectIndexList.first()
                    requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, true)
                }
            }
        }
    }

    private val titleList by lazy {
        mutableListOf("全部", "未付款", "未成团", "待发货", "待确认", "已完成", "退款")
    }

    /**
     * Must stay in the same order as titleList: index 0 passes a null status, and indices 1 to 6
     * match the when branches in initListener.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf<Fragment>().apply {
        add(OrderSubListFragment.create(orderCategory, null))
        add(OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnpaid))
        add(OrderSubListFragment.create(orderCategory, -60))
        add(OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnshipped))
        add(OrderSubListFragment.create(orderCategory, OrderViewBinder.statusReceiving))
        add(OrderSubListFragment.create(orderCategory, OrderViewBinder.statusCompleted))
        add(OrderSubListFragment.create(orderCategory, OrderViewBinder.statusRefundRequested))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emission rewrites only the titles of tabs 1 to 6; statuses without a branch are
        // skipped, so tab 0 never shows a count.
        viewModel.orderNumsList.observe(this, { orderNums ->
            catchExceptionByIgnore {
                orderNums.forEach {
                    // tab position for each order status
                    val index = when (it.orderStatus) {
                        OrderViewBinder.statusUnpaid -> 1
                        -60 -> 2
                        OrderViewBinder.statusUnshipped -> 3
                        OrderViewBinder.statusReceiving -> 4
                        OrderViewBinder.statusCompleted -> 5
                        OrderViewBinder.statusRefundRequested -> 6
                        else -> return@forEach
                    }
                    (requireView().findViewById<DslTabLayout>(R.id.tab_layout)[index] as TextView).apply {
                        // Starts again from the plain title each time, so counts never pile up;
                        // for example orderNum 3 on index 1 gives titleList[1] followed by "3",
                        // while 0 gives the plain title.
                        text = titleList[index] + if (it.orderNum == 0) "" else "${it.orderNum}"
                    }
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Fetches the counts the first time the page loads.
        viewModel.loadOrderNums(orderCategory)
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // Fetches them again when the page is resumed, so the counts stay current after returning
        // to it.
        viewModel.loadOrderNums(orderCategory)
    }

    override fun initStatusBar() {

    }

    @Subscribe
    fun onMsgReceived(message: MessageEvent<Int>) {
        // Only code 10100 whose Int payload equals orderCategory triggers a reload; other codes,
        // other categories and a null payload do nothing.
        when (message.code) {
            10100 -> {  //更新订单数据
                message.data?.run {
                    if (this == orderCategory) {
                        viewModel.loadOrderNums(orderCategory)
                    }
                }
            }
        }
    }
}
