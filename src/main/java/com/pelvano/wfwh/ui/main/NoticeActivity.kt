/*
 * Shows a paged list of notices. A pull to refresh or a scroll to the end asks the view model for
 * page pageNo, and each list it posts back either replaces the adapter contents (page 1) or is
 * appended to them. pageNo is shared state: getRefreshData resets it to 1 for a refresh, and the
 * observer increments it after every delivered list, so the next load-more asks for the following
 * page. Tapping an item opens that notice's page in a web view titled with the notice title.
 */
package com.pelvano.wfwh.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.adapter.NoticeAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.Url
import com.pelvano.wfwh.ui.main.viewmodel.NoticeViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.BaseWebViewActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_custom_white_list.*

class NoticeActivity : BaseActivity<NoticeViewModel, ViewDataBinding>() {
    companion object {
        fun launch(activity: FragmentActivity) {
            val intent = Intent(activity, NoticeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // The page to request next; it starts at 1 and only the customList observer advances it.
    private var pageNo = 1
    private val mAdapter by lazy {
        NoticeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                BaseWebViewActivity.start(mActivity, Url.NOTICE_H5(getItem(position).newsId), getItem(position).newsTitle)
            }
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this) {
            // This is checked before pageNo++ below, so it still holds the page this list was
            // requested for. For example, a refresh loads page 1, replaces the list, and then
            // pageNo becomes 2.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                // An empty later page marks the end, so load-more stops triggering; a non-empty
                // page lets it trigger again.
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageNo++
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("系统消息")
        recyclerView.layoutManager = recyclerView.context.let { LinearLayoutManager(it) }
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder(recyclerView.layoutManager as LinearLayoutManager, recyclerView.context)
                .setShowDividers(0)
                .setMainAxisSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16))
                .setMainAxisEdgeSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8))
                .build())
        mAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.view_empty_data_text,
                recyclerView,
                false
            )
        )
        this.refreshLayout.setOnRefreshListener { getRefreshData(true) }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_custom_white_list
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the refresh animation, which fires the refresh listener set in initView and so
        // loads page 1.
        this.refreshLayout.autoRefresh()
    }

    fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.getNotices(pageNo)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Stops the pull-to-refresh animation whenever loading is dismissed.
        refreshLayout.finishRefresh()
    }
}
