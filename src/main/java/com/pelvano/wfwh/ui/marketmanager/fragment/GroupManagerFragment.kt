package com.pelvano.wfwh.ui.marketmanager.fragment

import activity.adapter.GroupManagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.MarketApi
import com.pelvano.wfwh.ui.marketmanager.GroupDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.GroupNewActivity
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupManagerViewModel
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.utils.ToastUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拼团活动列表：推荐/取消推荐、删除、详情、编辑、新增
 */
class GroupManagerFragment : BaseFragment<GroupManagerViewModel, ViewDataBinding>() {

    companion object {
        fun newInstance() = GroupManagerFragment()

        fun getBaseActivity(fragment: GroupManagerFragment): Context? = fragment.activity
    }

    private var pageNo = 1

    private val mAdapter by lazy {
        GroupManagerAdapter().apply {
            addChildClickViewIds(R.id.btn_recommend, R.id.btn_delete, R.id.btn_edit, R.id.btn_details)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.btn_recommend -> {
                        val recommend = if (item.isRecommend == 1) 0 else 1
                        showLoading()
                        MarketApi.recommendActivity(item.activityId, recommend)
                            .life(this@GroupManagerFragment)
                            .subscribe({
                                dismissLoading()
                                item.isRecommend = recommend
                                notifyItemChanged(position)
                                ToastUtil.show("操作成功")
                            }, GroupManagerErrorHandler(this@GroupManagerFragment))
                    }
                    R.id.btn_delete -> lifecycleScope.launch {
                        confirmAndDeleteActivity(this@GroupManagerFragment, this@apply, position)
                    }
                    R.id.btn_edit -> GroupNewActivity.start(requireActivity(), item)
                    R.id.btn_details -> GroupDetailsActivity.start(requireActivity(), item.activityId)
                }
            }
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
        }
    }

    /** 请求失败：关闭加载框并提示 */
    fun handleError(info: ErrorInfo) {
        dismissLoading()
        info.show()
    }

    override fun layoutId(): Int = R.layout.fragment_market_manager

    override fun initStatusBar() {
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityEdited(event: String) {
        if (event == "extra_group_edit") getRefreshData(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initManagerList(findViewById(R.id.recyclerView)!!, mAdapter)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener { getRefreshData(true) }
        findViewById<View>(R.id.btn_add)!!.setOnClickListener { GroupNewActivity.start(requireActivity()) }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(viewLifecycleOwner) {
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            if (it.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            pageNo++
        }
    }

    override fun lazyLoadData() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
    }

    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) pageNo = 1
        viewModel.getActivityList(pageNo, GroupNewViewModel.GROUP)
    }
}

/** 活动列表的通用设置：线性排列、间距、空数据视图 */
internal fun initManagerList(recyclerView: RecyclerView, adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = adapter
    val space = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8)
    recyclerView.addItemDecoration(
        SuperOffsetDecoration.Builder(recyclerView.layoutManager as LinearLayoutManager, recyclerView.context)
            .setShowDividers(0)
            .setMainAxisSpace(space)
            .setMainAxisEdgeSpace(space)
            .setCrossAxisEdgeSpace(space)
            .build()
    )
    adapter.setEmptyView(android.view.LayoutInflater.from(recyclerView.context).inflate(R.layout.view_empty_data_img, recyclerView, false))
}
