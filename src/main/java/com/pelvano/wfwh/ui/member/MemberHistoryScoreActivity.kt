/*
 * Shows a paged list of member score operation records, with pull-to-refresh and load-more on one
 * RecyclerView. Pulling to refresh resets pageNo to 1 before asking the view model, and load-more
 * asks for the current pageNo without resetting it. The scoreHistoryList observer replaces the
 * list for page 1, appends for later pages and then increments pageNo. So pageNo always names the
 * next page to request. The first load is started by autoRefresh once the window is attached, and
 * the refresh spinner stops when dismissLoading runs.
 */
package com.pelvano.wfwh.ui.member

import app.member.adapter.ScoreHistoryAdapter
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.member.viewmodel.MemberStatisticViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_custom_white_list.*

class MemberHistoryScoreActivity :
    BaseActivity<MemberStatisticViewModel, ViewDataBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_custom_white_list
    }

    private val mAdapter: ScoreHistoryAdapter by lazy {
        ScoreHistoryAdapter().apply {
            // No reset here, so it requests the page the observer advanced to after the last
            // result.
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    private var pageNo = 1

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("积分操作记录")
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter

            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .build()
            )
            // The adapter shows this view when the list holds no items.
            val emptyView = layoutInflater.inflate(R.layout.view_empty_data_text, recyclerView, false)
            mAdapter.setEmptyView(emptyView)

        }

        refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.scoreHistoryList.observe(this) {
            // For example, a refresh requests page 1, the result replaces the list and pageNo
            // becomes 2, and the next load-more then requests page 2 and appends it. An empty
            // later page ends load-more.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.run {
                    addData(it)
                    if (it.isEmpty()) {
                        loadMoreModule.loadMoreEnd()
                    } else {
                        loadMoreModule.loadMoreComplete()
                    }
                }
            }
            // Incremented only when a result arrives, so a request that delivers nothing leaves
            // the page number unchanged.
            pageNo++
        }
    }

    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.requestScoreHistory(pageNo)
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Stopping the refresh here ties the spinner to the view model's loading state.
        refreshLayout.finishRefresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the refresh, which runs the listener from initView and loads page 1.
        refreshLayout.autoRefresh()
    }

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    MemberHistoryScoreActivity::class.java
                )
            )
        }
    }
}
