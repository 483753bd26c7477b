/*
 * Shows two pages of a coupon batch's records in a ViewPager2, with the tabs and the pager kept in
 * step in both directions. The batch arrives as a JSON string extra and is parsed lazily. Its
 * order id drives both the count request, whose reply labels the tabs, and each page's list
 * request. Each Page owns its binding, adapter and page counter, starts loading when its view is
 * created, and receives rows from its own LiveData in the view model. Dismissing refresh loading
 * finishes only a page that is actually refreshing.
 */
package com.pelvano.wfwh.ui.redpacket

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityCouponUseListBinding
import app.databinding.CustomListBinding
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CashCouponBean
import com.pelvano.wfwh.bean.CashCouponMarket
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponUseListViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import coupon.adapter.CouponUseListAdapter

/**
 * 红包使用明细：已领取、已使用两页
 */
class CouponUseListActivity : BaseActivity<CouponUseListViewModel, ActivityCouponUseListBinding>() {

    companion object {
        fun start(activity: FragmentActivity, cashCoupon: CashCouponBean) {
            val intent = Intent(activity, CouponUseListActivity::class.java)
            // The bean travels as fastjson text and is parsed back by mCashCouponBean.
            intent.putExtra("cashCoupon", JSON.toJSONString(cashCoupon))
            activity.startActivity(intent)
        }
    }

    /**
     * Parsed on first access. initData reads it first, so the extra must be present when the
     * activity starts.
     */
    private val mCashCouponBean by lazy {
        JSON.parseObject(intent.getStringExtra("cashCoupon"), CashCouponBean::class.java)
    }

    /** Pages in tab order: claimed (usedStatus 0), used (usedStatus 2). */
    private val pages by lazy { listOf(Page(0, viewModel.claimedList), Page(2, viewModel.usedList)) }

    override fun layoutId(): Int = R.layout.activity_coupon_use_list

    override fun initData(savedInstanceState: Bundle?) {
        // The reply is rendered by the batchCount observer set up in initListener.
        viewModel.getBatchCount(mCashCouponBean.cashCouponBatchOrderId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(mCashCouponBean.title)
        val viewPager = mBinding!!.viewPager
        // The neighbouring page is kept created, so with two pages both exist and start loading
        // without a swipe.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = pages.size

            // Each position has its own view type, so onCreateViewHolder can pick the page by
            // viewType and a holder is never reused for the other page.
            override fun getItemViewType(position: Int): Int = position

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(pages[viewType].create(parent)) {}

            // There is nothing to bind, because each page's view already holds its own adapter and
            // data.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the selected tab in step when the user swipes.
                mBinding?.tabLayout?.setCurrentItem(position)
            }
        })
        mBinding!!.tabLayout.apply {
            // The tab order must match pages: index 0 is claimed, index 1 is used.
            listOf("已领取", "已使用").forEach { title ->
                addView(TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                })
            }
            configTabLayoutConfig {
                tabIndicator.indicatorWidth = dp2px(18f)
                tabIndicator.indicatorHeight = dp2px(3f)
                // A tab tap smooth-scrolls the pager to the first selected index.
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    viewPager.setCurrentItem(selectIndexList.first(), true)
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The claimed label is totalCount minus overCount. For example, totalCount 100 and
        // overCount 30 label the first tab 已领取(70).
        viewModel.batchCount.observe(this) {
            (mBinding?.tabLayout?.getChildAt(0) as TextView?)?.text = "已领取(${it.totalCount - it.overCount})"
            (mBinding?.tabLayout?.getChildAt(1) as TextView?)?.text = "已使用(${it.useCount})"
        }
        // Each page observes only its own LiveData, so a reply for one status never reaches the
        // other adapter.
        pages.forEach { page -> page.list.observe(this) { page.show(it) } }
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Only a page that is refreshing is finished: a finish reaching the other page while its own
        // pull is still starting would cancel that pull, and its list would never load.
        pages.forEach { page ->
            page.binding?.refreshLayout?.takeIf { it.state == RefreshState.Refreshing }?.finishRefresh()
        }
    }

    /** One tab's list: refresh from page 1, load more after. */
    private inner class Page(val usedStatus: Int, val list: MutableLiveData<List<CashCouponMarket>>) {
        /**
         * Set when the pager creates this page's view. It is null until then, which
         * dismissRefreshLoading tolerates.
         */
        var binding: CustomListBinding? = null
        /**
         * The next page to request. A refresh resets it, and show advances it.
         */
        var pageNo = 1
        val adapter = CouponUseListAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { load(false) }
        }

        /**
         * Builds the page's list view and immediately starts its first load.
         */
        fun create(parent: ViewGroup): android.view.View {
            val listBinding = CustomListBinding.inflate(layoutInflater, parent, false)
            binding = listBinding
            listBinding.recyclerView.layoutManager = LinearLayoutManager(this@CouponUseListActivity)
            listBinding.recyclerView.adapter = adapter
            listBinding.recyclerView.addItemDecoration(
                SuperOffsetDecoration.Builder(listBinding.recyclerView.layoutManager as LinearLayoutManager, this@CouponUseListActivity)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .build()
            )
            adapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_text, listBinding.recyclerView, false))
            listBinding.refreshLayout.setOnRefreshListener { load(true) }
            // autoRefresh triggers the listener above, so the first request goes out with pageNo
            // 1.
            listBinding.refreshLayout.autoRefresh()
            return listBinding.root
        }

        /**
         * The reply arrives through list and is handled by show.
         */
        fun load(isRefresh: Boolean) {
            if (isRefresh) {
                pageNo = 1
            }
            viewModel.getCashCouponUseList(mCashCouponBean.cashCouponBatchOrderId, usedStatus, pageNo)
        }

        fun show(data: List<CashCouponMarket>) {
            // The first page replaces the list, later pages are appended.
            if (pageNo == 1) {
                adapter.setList(data)
            } else {
                adapter.addData(data)
                // An empty later page ends load-more.
                if (data.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Advanced on every reply, empty or not. For example, a refresh sets 1 and its reply
            // makes it 2, so the next load-more asks for page 2.
            pageNo++
        }
    }
}
