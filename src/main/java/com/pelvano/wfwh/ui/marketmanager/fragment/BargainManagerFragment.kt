package com.pelvano.wfwh.ui.marketmanager.fragment

import activity.adapter.BargainManagerAdapter2
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.MarketApi
import com.pelvano.wfwh.ui.marketmanager.BargainDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.BargainNewActivity
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupManagerViewModel
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.utils.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 砍价活动列表：删除、详情、编辑、新增
 */
class BargainManagerFragment : BaseFragment<GroupManagerViewModel, ViewDataBinding>() {

    companion object {
        fun newInstance() = BargainManagerFragment()
    }

    private var pageNo = 1

    private val mAdapter by lazy {
        BargainManagerAdapter2().apply {
            addChildClickViewIds(R.id.btn_delete, R.id.btn_edit, R.id.btn_details)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.btn_delete -> lifecycleScope.launch {
                        if (showConfirmPopup(requireActivity(), "提示", "是否删除" + item.activityName, "取消", "删除")) {
                            showLoading()
                            MarketApi.deleteActivity(item.activityId)
                                .life(this@BargainManagerFragment)
                                .subscribe({
                                    dismissLoading()
                                    ToastUtil.show("删除成功")
                                    remove(item)
                                }, BargainManagerErrorHandler(this@BargainManagerFragment))
                        }
                    }
                    R.id.btn_edit -> BargainNewActivity.start(requireActivity(), item)
                    R.id.btn_details -> BargainDetailsActivity.start(requireActivity(), item.activityId)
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
        if (event == "extra_bargain_edit") getRefreshData(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initManagerList(findViewById(R.id.recyclerView)!!, mAdapter)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener { getRefreshData(true) }
        findViewById<View>(R.id.btn_add)!!.setOnClickListener { BargainNewActivity.start(requireActivity()) }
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
        viewModel.getActivityList(pageNo, GroupNewViewModel.BARGAIN)
    }
}
