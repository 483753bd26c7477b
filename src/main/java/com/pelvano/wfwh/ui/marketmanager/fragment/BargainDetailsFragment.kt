/*
 * Shows a paged list of bargain details in a RecyclerView inside a SmartRefreshLayout, loaded
 * through GroupDetailsViewModel.getSingleActivity with a group status and group id taken from the
 * fragment arguments. Pull-to-refresh and the automatic refresh on lazy load reset paging to the
 * first page. The adapter's load-more listener requests the current pageNo without resetting it.
 * Results come back through customList: the first page replaces the list, later pages are
 * appended, and pageNo advances after each delivery.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import activity.adapter.BargainDetailAdapter
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupDetailsViewModel
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration

class BargainDetailsFragment : BaseFragment<GroupDetailsViewModel, ViewDataBinding>() {
    companion object {
        /**
         * Each argument is stored only when it is non-null, so a missing value is later read back
         * as 0.
         */
        fun newInstance(groupStatus: Int?, groupId: Long?): BargainDetailsFragment {
            val fragment = BargainDetailsFragment()
            fragment.arguments = Bundle().apply {
                groupStatus?.let {
                    putInt("extra_group_status", it)
                }
                groupId?.let {
                    putLong("extra_group_id", it)
                }
            }
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_custom_list
    }

    /**
     * Holds the page the next request will ask for; only the refresh path and the customList
     * observer change it.
     */
    var pageNo: Int = 1

    /**
     * Read once on first access; an absent argument or a null Bundle yields 0.
     */
    private val mGroupStatus: Int by lazy {
        arguments?.getInt("extra_group_status", 0) ?: 0
    }

    private val mGroupId: Long by lazy {
        arguments?.getLong("extra_group_id", 0L) ?: 0L
    }

    private val mAdapter: BargainDetailAdapter by lazy {
        BargainDetailAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    override fun initStatusBar() {

    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView(bundle: Bundle?) {
        // view!! throws if the fragment has no view yet.
        with(view!!) {
            findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                addItemDecoration(
                    SuperOffsetDecoration.Builder(
                        layoutManager as LinearLayoutManager,
                        context
                    ).apply {
                        setShowDividers(0)
                        setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        setCrossAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                    }.build()
                )
                // Inflated with attachToRoot false, so the empty view is not added to the
                // RecyclerView itself.
                val emptyView = layoutInflater.inflate(
                    R.layout.view_empty_data_img,
                    findViewById(R.id.recyclerView),
                    false
                )
                mAdapter.setEmptyView(emptyView)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                getRefreshData(true)
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        with(view!!) {
            // Starts the refresh animation and fires the refresh listener, which loads page 1.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    //让外面的smartRefresh停止加载动画
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        with(view!!) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }

    }

    fun getRefreshData(isRefresh: Boolean) {
        // Example: after pages 1 and 2 have arrived, pageNo is 3; a refresh sets it back to 1.
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.getSingleActivity(pageNo, mGroupStatus, mGroupId)
    }

    override fun initListener(bundle: Bundle?) {
        viewModel.customList.observe(this) {
            // An empty first page shows the empty view, and no load-more end is signalled for it.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }

            }
            // Runs even for an empty page, so an empty page 3 leaves pageNo at 4.
            pageNo++
        }
    }
}
