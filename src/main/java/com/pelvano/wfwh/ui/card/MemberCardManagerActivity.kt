/*
 * Paged list of member cards. pageNo is the page the next load asks for. Pull-to-refresh and
 * onResume reset it to 1, load-more keeps it, and every list the view model delivers increments
 * it. Page 1 replaces the adapter data, while later pages append and then end or complete
 * load-more. Row taps open MemberCardNewActivity with that card, and the title text opens it with
 * no card to add one.
 */
package com.pelvano.wfwh.ui.card

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MemberCardManagerBinding
import app.member.adapter.MemberCardAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.card.viewmodel.MemberCardManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration

/** The shop's member cards: open one to edit it, or add a card. */
class MemberCardManagerActivity : BaseActivity<MemberCardManagerViewModel, MemberCardManagerBinding>() {

    private var pageNo = 1

    private val mAdapter: MemberCardAdapter by lazy {
        MemberCardAdapter(true).apply {
            setOnItemClickListener { _, _, position ->
                MemberCardNewActivity.start(mActivity, getItem(position))
            }
            // Load-more requests the current pageNo, which the last delivery has already advanced.
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
        }
    }

    override fun layoutId(): Int = R.layout.activity_member_card_manager

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员卡管理")
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.common_margin))
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.common_margin))
                    .build()
            )
            mAdapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_text, this, false))
        }
        mBinding?.refreshLayout?.setOnRefreshListener { getRefreshData(true) }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding?.titleText?.setOnClickListener { MemberCardNewActivity.start(mActivity) }
        viewModel.getMemberCardListLiveData().observe(this) { list ->
            if (pageNo == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
                // An empty later page ends load-more. A page-1 delivery leaves the load-more state
                // untouched here.
                if (list.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            }
            pageNo++
        }
    }

    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) pageNo = 1
        viewModel.loadMemberCardList(pageNo, false)
    }

    /** Each time the list shows (also back from adding or editing a card) it is read again. */
    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener, which resets pageNo to 1 and reloads the first
        // page.
        mBinding?.refreshLayout?.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        // Lets the base activity's end of loading stop the pull-to-refresh animation.
        mBinding?.refreshLayout?.finishRefresh()
    }

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MemberCardManagerActivity::class.java))
        }
    }
}
