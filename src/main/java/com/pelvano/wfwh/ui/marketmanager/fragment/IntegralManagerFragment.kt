/*
 * Lists points-exchange goods, reusing the bargain list adapter and the same delete, edit and
 * details handling as the bargain list, but with the integral screens and error handler. Deleting
 * waits for the user to confirm and shows loading. The row leaves the adapter only once the server
 * call succeeds. Scrolling to the end requests more rows through getRefreshData(false).
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import activity.adapter.BargainManagerAdapter
import androidx.lifecycle.lifecycleScope
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.MarketApi
import com.pelvano.wfwh.ui.marketmanager.IntegralDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.IntegralNewActivity
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.rxjava.rxlife.life
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * 积分兑换商品列表：删除、详情、编辑、新增
 */
class IntegralManagerFragment : ActivityListFragment() {

    companion object {
        fun newInstance() = IntegralManagerFragment()
    }

    override val kind = GroupNewViewModel.INTEGRAL

    override val editEvent = "extra_integral_edit"

    override fun startNew() = IntegralNewActivity.start(requireActivity())

    override val mAdapter by lazy {
        // The bargain adapter is reused here, so rows carry the same activityName and activityId
        // fields used below.
        BargainManagerAdapter().apply {
            addChildClickViewIds(R.id.btn_delete, R.id.btn_edit, R.id.btn_details)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.btn_delete -> lifecycleScope.launch {
                        // Declining the popup does nothing: no loading dialog and no request.
                        if (showConfirmPopup(requireActivity(), "提示", "是否删除" + item.activityName, "取消", "删除")) {
                            showLoading()
                            MarketApi.deleteActivity(item.activityId)
                                .life(this@IntegralManagerFragment)
                                .subscribe({
                                    dismissLoading()
                                    ToastUtil.show("删除成功")
                                    remove(item)
                                }, IntegralManagerErrorHandler(this@IntegralManagerFragment))
                        }
                    }
                    R.id.btn_edit -> IntegralNewActivity.start(requireActivity(), item)
                    R.id.btn_details -> IntegralDetailsActivity.start(requireActivity(), item.activityId)
                }
            }
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
        }
    }
}
