/*
 * Shows a paged goods sales ranking, which can be sorted, for a time range passed in through the
 * launching intent. Pull-to-refresh and the sort button both restart at page 1, while load-more
 * asks for the current pageNo. Every request goes through viewModel.findTopGoodsV2List, and the
 * results come back through the customList observer. handleListResult replaces the list for page
 * 1, appends later pages, and then advances pageNo, so pageNo always holds the next page to fetch.
 */
package com.pelvano.wfwh.ui.goods

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.goods.adapter.GoodsAnalysisAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.BooleanExt
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import app.databinding.ActivityGoodsAnalysisMoreBinding
import kotlinx.android.synthetic.main.activity_goods_analysis_more.*
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.pelvano.wfwh.bean.GoodsBean

/**
 * 商品排行
 *
 */
class GoodsAnalysisMoreActivity : BaseActivity<GoodsAnalysisViewModel, ActivityGoodsAnalysisMoreBinding>() {
    /**
     * Page the next request asks for: set back to 1 on refresh and increased by one after each
     * delivered result.
     */
    var pageNo = 1

    private val mStartTime by lazy {
        intent.getStringExtra("startTime")
    }

    private val mEndTime by lazy {
        intent.getStringExtra("endTime")
    }

    private val mAdapter by lazy {
        GoodsAnalysisAdapter().apply {
            // Load-more does not reset the counter, so it fetches whatever page handleListResult
            // last advanced pageNo to.
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_goods_analysis_more
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "商品销售排行"
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                com.zt.commonlib.widget.decoration.SuperOffsetDecoration.Builder(
                    layoutManager as LinearLayoutManager,
                    context
                )
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_14))
                    .build()
            )
        }
        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_img, recyclerView, false))
        refreshLayout.setOnRefreshListener { onRefreshTriggered(it) }
        // autoRefresh fires the refresh listener set just above, so the first page is requested as
        // soon as the view is set up.
        refreshLayout.autoRefresh()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this@GoodsAnalysisMoreActivity) { handleListResult(it) }
        btn_sort_asc.setOnClickListener { onSortAscClick(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
        viewModel.startData.set(mStartTime)
        viewModel.endData.set(mEndTime)
    }

    private fun onRefreshTriggered(it: RefreshLayout) {
        getRefreshData(true)
    }

    private fun getRefreshData(refresh: Boolean) {
        if (refresh) {
            pageNo = 1
            true
        } else {
            false
        }
        viewModel.findTopGoodsV2List(pageNo)
    }

    /**
     * 升降序
     */
    private fun onSortAscClick(it: View) {
        // Flipping the flag and then auto-refreshing reloads from page 1, so the list is rebuilt
        // in the new order rather than appended to.
        viewModel.isAsc.set(!viewModel.isAsc.get()!!)
        refreshLayout.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh header whenever the base class hides its loading state.
        refreshLayout.finishRefresh()
    }

    private fun handleListResult(it: List<GoodsBean>) {
        // Example: a refresh sets pageNo to 1, the reply replaces the list and pageNo becomes 2;
        // the next load-more asks for page 2, appends it and moves pageNo to 3.
        val result: BooleanExt<Unit> = if (pageNo == 1) {
            mAdapter.setList(it)
            Success(Unit)
        } else {
            OtherWise
        }
        when (result) {
            is Success -> result.data
            OtherWise -> {
                mAdapter.addData(it)
                // An empty later page marks the end, so the adapter stops asking for more.
                if (it.isEmpty()) {
                    // 没有更多数据
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        pageNo++
    }

    companion object {
        fun start(activity: FragmentActivity, startTime: String, endTime: String) {
            val intent = Intent(activity, GoodsAnalysisMoreActivity::class.java)
                .apply {
                    // These keys must match the ones mStartTime and mEndTime read back.
                    putExtra("startTime", startTime)
                    putExtra("endTime", endTime)
                }
            activity.startActivity(intent)
        }
    }
}
