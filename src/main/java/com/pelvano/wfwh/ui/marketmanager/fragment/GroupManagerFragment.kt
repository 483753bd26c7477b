/*
 * Lists group-buying activities on the same base as the other activity lists, adding a recommend
 * toggle to delete, edit and details. The toggle sends the flipped flag. Only after the server
 * accepts does it write the flag into the row and redraw that one row. Deletion is handed to
 * confirmAndDeleteActivity with this adapter and the row position, inside a lifecycle coroutine.
 */
package com.pelvano.wfwh.ui.marketmanager.fragment

import activity.adapter.GroupManagerAdapter
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.api.MarketApi
import com.pelvano.wfwh.ui.marketmanager.GroupDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.GroupNewActivity
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.rxjava.rxlife.life
import com.zt.commonlib.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * 拼团活动列表：推荐/取消推荐、删除、详情、编辑、新增
 */
class GroupManagerFragment : ActivityListFragment() {

    companion object {
        fun newInstance() = GroupManagerFragment()

        /**
         * Returns the host activity, or null while the fragment is not attached.
         */
        fun getBaseActivity(fragment: GroupManagerFragment): Context? = fragment.activity
    }

    override val kind = GroupNewViewModel.GROUP

    override val editEvent = "extra_group_edit"

    override fun startNew() = GroupNewActivity.start(requireActivity())

    override val mAdapter by lazy {
        GroupManagerAdapter().apply {
            addChildClickViewIds(R.id.btn_recommend, R.id.btn_delete, R.id.btn_edit, R.id.btn_details)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.btn_recommend -> {
                        // Any value other than 1 counts as not recommended, so isRecommend 1 sends
                        // 0 and 0 sends 1.
                        val recommend = if (item.isRecommend == 1) 0 else 1
                        showLoading()
                        MarketApi.recommendActivity(item.activityId, recommend)
                            .life(this@GroupManagerFragment)
                            .subscribe({
                                dismissLoading()
                                // Local state changes only after success, so a failed request
                                // leaves the row showing what the server still holds.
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
}
