/*
 * Shows a paged list of group details for the group id passed in the launching intent, with
 * pull-to-refresh and load-more paging. A refresh resets pageNo to 1 and asks the view model for
 * that page, while load-more asks for the current pageNo. The customList observer replaces the
 * list on page 1 and appends otherwise, then increments pageNo, so it names the next page to
 * request.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupDetailsViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import activity.adapter.GroupDetailsAdapter
import android.content.Intent

class IntegralDetailsActivity : BaseActivity<GroupDetailsViewModel, ViewDataBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("兑换详情")

        initDetailsList()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefreshData()
        }
    }

    private fun getRefreshData(isRefresh:Boolean = true) {
        if (isRefresh) pageNo = 1
        // The middle argument is fixed at 0, and mGroupId comes from the intent extra.
        viewModel.getSingleActivity(pageNo, 0, mGroupId)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Ends the pull-to-refresh animation each time the base class hides its refresh loading.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

    }

    private var pageNo = 1;

    private val mAdapter: GroupDetailsAdapter by lazy {
        GroupDetailsAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }


    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this) {
            // pageNo equals 1 here only after a refresh has reset it, because every emission
            // increments it. For example, a refresh sets it to 1, the result replaces the list and
            // pageNo becomes 2; load-more then requests page 2, appends it and pageNo becomes 3.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                // An empty later page ends load-more, so the listener no longer fires.
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageNo++
        }
    }

    private val mGroupId: Long by lazy {
        // Falls back to 0 when the extra is absent; start() always puts it under this key.
        intent.getLongExtra("groupId", 0L)
    }

     override  fun layoutId(): Int {
        return R.layout.activity_custom_white_list
    }

    private fun initDetailsList() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            val linearLayoutManager = layoutManager as LinearLayoutManager
            addItemDecoration(
                SuperOffsetDecoration.Builder(linearLayoutManager, context)
                    .setShowDividers(0) //显示方向
                    .setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8)) //纵向维度的边缘间距
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8)) //主轴方向的分割线间距
                    .setCrossAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8)) //纵向维度的分割线间距
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8)) //主轴方向边缘间距
                    .build()
            )
        }
        // Inflated against the RecyclerView for layout params but not attached; the adapter shows
        // it when the list is empty.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img, findViewById<RecyclerView>(R.id.recyclerView), false)
        mAdapter.setEmptyView(emptyView)
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        // Fires the refresh listener above, which requests page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() //主动刷新
    }



    companion object {
        fun start(activity: FragmentActivity,groupId: Long){
            val intent = Intent(activity,IntegralDetailsActivity::class.java)
            intent.putExtra("groupId", groupId)
            activity.startActivity(intent)
        }
    }
}
