/*
 * Shows one category's orders in a swipeable pager with one page per status, under a tab strip
 * whose titles carry per-status order counts. initView builds the pager and the tabs and links
 * them in both directions. initListener rewrites the tab titles from the view model's
 * orderNumsList. Counts are reloaded on lazy load, on lazy resume and on a matching event bus
 * message. Page order in fragments, title order in titleList and the child indices used in
 * initListener must stay aligned.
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

class OrderSubscribeFragment : BaseFragment<OrderSubViewModel, ViewDataBinding>() {

    companion object {
        fun create(): OrderSubscribeFragment {
            return OrderSubscribeFragment()
        }

        /**
         * Passed to every child list and to each loadOrderNums call, and compared with event data
         * in onMsgReceived.
         */
        private const val orderCategory = 6
    }

    /**
     * Index i titles page i of fragments; initListener reuses entries 1 to 4 as base text before
     * appending a count.
     */
    private val titleList by lazy { mutableListOf("全部", "未付款", "待核销", "已完成", "退款") }

    /**
     * Built once per fragment instance. Page 0 passes null as its status; pages 1 to 4 pass the
     * status constants that initListener maps to the same tab indices.
     */
    private val fragments = arrayListOf<Fragment>().apply {
        add(
            OrderSubListFragment.create(orderCategory, null)
        )
        add(
            OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnpaid)
        )
        add(
            OrderSubListFragment.create(orderCategory, OrderViewBinder.statusUnshipped)
        )
        add(
            OrderSubListFragment.create(orderCategory, OrderViewBinder.statusCompleted)
        )
        add(
            OrderSubListFragment.create(orderCategory, OrderViewBinder.statusRefundRequested)
        )
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_order_sub
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Blanks the toolbar title and removes the navigation icon, if the base class provides
        // them.
        tvToolbarTitle?.text = ""
        toolbar?.setNavigationIcon(null)

        val vp = view!!.findViewById<ViewPager2>(R.id.view_pager)
        val adapter = FragmentPagerAdapter(childFragmentManager, lifecycle, fragments)
        vp.isUserInputEnabled = true
        vp.adapter = adapter
        // Keeps one neighbouring page on each side alive besides the visible one.
        vp.offscreenPageLimit = 1
        // This is the pager-to-tab half of the link; onSelectIndexChange below is the tab-to-pager
        // half.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                view!!.findViewById<DslTabLayout>(R.id.tab_layout).run {
                    this.setCurrentItem(position)
                }
            }
        })
        adapter.notifyDataSetChanged()
        vp.currentItem = 0
        // Adds one centred TextView per title in titleList order, so child index equals page
        // index; initListener casts these children back to TextView by position.
        view!!.findViewById<DslTabLayout>(R.id.tab_layout)
            .also {
                titleList.forEach { title ->
                    val tv = TextView(it.context)
                    tv.text = title
                    tv.gravity = Gravity.CENTER
                    it.addView(tv)
                }
                it.configTabLayoutConfig {
                    it.tabIndicator.indicatorWidth = dp2px(18f)
                    it.tabIndicator.indicatorHeight = dp2px(3f)
                    it.tabIndicator.indicatorStyle = 18
                    onSelectViewChange = { fromView, selectViewList, reselect, fromUser ->
                        val selectView = selectViewList.first()
                    }
                    // Takes the first selected index and scrolls the pager there with animation.
                    onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                        val toIndex = selectIndexList.first()
                        this@OrderSubscribeFragment.view!!.findViewById<ViewPager2>(R.id.view_pager)
                            .setCurrentItem(toIndex, true)
                    }
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emitted list updates only tabs 1 to 4. Tab 0 keeps its plain title, and beans with
        // other statuses are skipped. Example: a bean with statusUnpaid and orderNum 3 sets child
        // 1 to titleList[1] followed by "3", while orderNum 0 restores the bare title.
        viewModel.orderNumsList.observe(this) {
            // Append each status's order count to its tab title
            catchExceptionByIgnore {
                it.forEach { bean ->
                    when (bean.orderStatus) {
                        OrderViewBinder.statusUnpaid -> {
                            (view!!.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1) as TextView).text =
                                "${titleList[1]}${
                                    if (bean.orderNum == 0) "" else bean.orderNum.toString()
                                }"
                        }
                        OrderViewBinder.statusUnshipped -> {
                            (view!!.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(2) as TextView).text =
                                "${titleList[2]}${
                                    if (bean.orderNum == 0) "" else bean.orderNum.toString()
                                }"
                        }
                        OrderViewBinder.statusCompleted -> {
                            (view!!.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(3) as TextView).text =
                                "${titleList[3]}${
                                    if (bean.orderNum == 0) "" else bean.orderNum.toString()
                                }"
                        }
                        OrderViewBinder.statusRefundRequested -> {
                            (view!!.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(4) as TextView).text =
                                "${titleList[4]}${
                                    if (bean.orderNum == 0) "" else bean.orderNum.toString()
                                }"
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts are fetched on the first lazy load and again on each lazy resume.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadOrderNums(orderCategory)
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        viewModel.loadOrderNums(orderCategory)
    }

    override fun initStatusBar() {}

    @Subscribe
    fun onMsgReceived(message: MessageEvent<Int>) {
        when (message.code) {
            // Only this code with data equal to orderCategory triggers a reload; null data or
            // another category is ignored.
            10100 -> {
                message.data?.let {
                    if (it == orderCategory) {
                        viewModel.loadOrderNums(orderCategory)
                    }
                }
            }
        }
    }

}
