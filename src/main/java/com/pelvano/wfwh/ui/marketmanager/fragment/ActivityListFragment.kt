/*
 * Base for the group, bargain and points-exchange lists. Each subclass supplies the adapter, the
 * kind, the edit event name and how to open the add screen. Pages are loaded through
 * GroupManagerViewModel.getActivityList with pageNo. The customList observer replaces the list on
 * page 1, appends other pages, ends load-more on an empty page and advances pageNo after every
 * delivery. Pull-to-refresh, the first lazy load through autoRefresh and a matching EventBus
 * string all restart from page 1.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupManagerViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动列表的共同部分（拼团、砍价、积分兑换）：分页加载、下拉刷新、编辑保存后刷新、新增入口
 */
abstract class ActivityListFragment : BaseFragment<GroupManagerViewModel, ViewDataBinding>() {

    /**
     * The page to request next. It resets to 1 on refresh and goes up by one after each delivered
     * page.
     */
    private var pageNo = 1

    protected abstract val mAdapter: BaseQuickAdapter<ActivityInfoBean, BaseViewHolder>

    /** 活动类型：GroupNewViewModel.GROUP / BARGAIN / INTEGRAL */
    protected abstract val kind: Int

    /** 编辑页保存后发出的事件 */
    protected abstract val editEvent: String

    /** 打开新增页 */
    protected abstract fun startNew()

    /** 请求失败：关闭加载框并提示 */
    fun handleError(info: ErrorInfo) {
        // The loading dialog is closed before the error is shown.
        dismissLoading()
        info.show()
    }

    override fun layoutId(): Int = R.layout.fragment_market_manager

    override fun initStatusBar() {
    }

    /**
     * Registers the fragment on EventBus so that onActivityEdited receives posted strings.
     */
    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityEdited(event: String) {
        // Every posted String arrives here. Only one equal to this list's editEvent reloads; other
        // strings are ignored.
        if (event == editEvent) getRefreshData(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These calls need the layout to contain the list, the refresh layout and the add button.
        initManagerList(findViewById(R.id.recyclerView)!!)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener { getRefreshData(true) }
        findViewById<View>(R.id.btn_add)!!.setOnClickListener { startNew() }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(viewLifecycleOwner) {
            // pageNo still holds the page just requested, so 1 means a fresh load that replaces
            // the old items.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // An empty page marks the end; a non-empty one lets load-more run again.
            if (it.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            // The count also advances after an empty page; for example, once page 3 arrives,
            // pageNo becomes 4.
            pageNo++
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, which loads page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
    }

    protected fun getRefreshData(isRefresh: Boolean) {
        // Only a refresh resets to page 1. Otherwise the stored pageNo, already advanced by the
        // observer, is requested.
        if (isRefresh) pageNo = 1
        viewModel.getActivityList(pageNo, kind)
    }

    /** 线性排列、间距、空数据视图 */
    private fun initManagerList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // The same 8dp is used between items, at both ends and along the sides.
        val space = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8)
        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder(recyclerView.layoutManager as LinearLayoutManager, recyclerView.context)
                .setShowDividers(0)
                .setMainAxisSpace(space)
                .setMainAxisEdgeSpace(space)
                .setCrossAxisEdgeSpace(space)
                .build()
        )
        // The adapter shows this view whenever its list is empty.
        mAdapter.setEmptyView(android.view.LayoutInflater.from(recyclerView.context).inflate(R.layout.view_empty_data_img, recyclerView, false))
    }
}
