/*
 * Shows a paged, pull-to-refresh list for one group, filtered by the status and group id read from
 * the arguments. A refresh resets pageNo to 1 and requests that page from the view model, while
 * load-more requests the current pageNo. The customList observer then replaces or appends the
 * items and advances pageNo for the next request. lazyLoadData starts autoRefresh, which runs the
 * refresh listener set in initView.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import android.os.Bundle
import android.view.ViewGroup
import activity.adapter.GroupDetailsAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupDetailsViewModel
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration

class GroupDetailsFragment : BaseFragment<GroupDetailsViewModel,ViewDataBinding>() {

    /**
     * Next page to request; it advances only when results arrive, not when a request is sent.
     */
    private var pageNo=1 //请求页码
    /**
     * A missing key reads as 0, and newInstance leaves the key out when given null.
     */
    private val groupStatus: Int by lazy {
        arguments?.getInt("extra_group_status",0) ?: 0
    }

    private val groupId: Long by lazy { //拼团id
        arguments?.getLong("extra_group_id",0L) ?: 0L
    }

    /**
     * Built on first use in initView, so the load-more listener is attached once.
     */
    private val adapter:GroupDetailsAdapter by lazy {
        GroupDetailsAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    companion object{
        /**
         * A null argument is not stored, so the fragment later reads 0 for it.
         */
        fun newInstance(status:Int?,groupId:Long?): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            val bundle = Bundle()
            status?.let {  bundle.putInt("extra_group_status",it)}
            groupId?.let { bundle.putLong("extra_group_id", it) }
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) as SmartRefreshLayout).autoRefresh()
    }

    override fun layoutId(): Int =R.layout.fragment_custom_list

    override fun initStatusBar() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Example: a refresh sets pageNo to 1, the first result replaces the list and pageNo
        // becomes 2. Load-more then fetches page 2 and appends it. An empty page calls
        // loadMoreEnd, which stops further load-more calls.
        viewModel.customList.observe(this){
            if(pageNo==1){
                adapter.setList(it)
            }else{
                adapter.addData(it)
                if(it.isEmpty()){
                    adapter.loadMoreModule.loadMoreEnd()
                }else
                adapter.loadMoreModule.loadMoreComplete()
            }
            pageNo++
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        (view?.findViewById<RecyclerView>(R.id.recyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter=this@GroupDetailsFragment.adapter
            addItemDecoration(SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager,context)
                .setShowDividers(0)
                .setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .setCrossAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .build())
        }
        // The adapter shows this view when its list is empty.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_img, view?.findViewById<ViewGroup>(R.id.recyclerView), false))
        (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) as SmartRefreshLayout).run {

            setOnRefreshListener {
                getRefreshData(true)
            }
        }
    }

    /**
     * 获取列表数据
     */
    private fun getRefreshData(isRefresh:Boolean) {
        // Load-more keeps pageNo, which the observer already advanced past the last page received.
        if(isRefresh) pageNo=1
        viewModel.getSingleActivity(pageNo,groupStatus,groupId)
    }

}
