/*
 * Lists bargain activities through the shared list base, supplying the activity kind, the edit
 * event name and the screen for a new activity, and wiring the row buttons. Delete first asks for
 * confirmation in a lifecycle coroutine, then calls the server, and removes the row only on
 * success. Edit opens the form with the row, and details opens with the row's id. Scrolling to the
 * end asks the base for more rows.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import activity.adapter.BargainManagerAdapter
import androidx.lifecycle.lifecycleScope
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.MarketApi
import com.pelvano.wfwh.ui.marketmanager.BargainDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.BargainNewActivity
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.rxjava.rxlife.life
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * 砍价活动列表：删除、详情、编辑、新增
 */
class BargainManagerFragment : ActivityListFragment() {

    companion object {
        fun newInstance() = BargainManagerFragment()
    }

    /**
     * Same value as GroupNewViewModel.BARGAIN, the activity type that selects bargain activities.
     */
    override val kind = GroupNewViewModel.BARGAIN

    override val editEvent = "extra_bargain_edit"

    override fun startNew() = BargainNewActivity.start(requireActivity())

    override val mAdapter by lazy {
        BargainManagerAdapter().apply {
            addChildClickViewIds(R.id.btn_delete, R.id.btn_edit, R.id.btn_details)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.btn_delete -> lifecycleScope.launch {
                        if (showConfirmPopup(requireActivity(), "提示", "是否删除" + item.activityName, "取消", "删除")) {
                            showLoading()
                            // The row is removed only after the server confirms. The rxlife
                            // binding ties the request to the fragment's lifecycle, and failures
                            // go to the error handler instead.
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
}
