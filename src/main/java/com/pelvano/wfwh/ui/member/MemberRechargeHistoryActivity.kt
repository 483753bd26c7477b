/*
 * Shows a paged list of member recharge and consumption bills with pull-to-refresh and load-more.
 * Attaching to the window starts a refresh, whose listener asks the view model for page 1. The
 * load-more callback asks for the current pageNo instead. Results come back through historyData:
 * the observer either replaces or appends them, updates the load-more state and advances pageNo.
 * The refresh spinner is stopped whenever the base class dismisses loading.
 */
package com.pelvano.wfwh.ui.member

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.member.adapter.MemberOrderAdapter
import app.member.adapter.MemberOrderSectionConvert
import com.blankj.utilcode.util.SizeUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.member.viewmodel.MemberRechargeHistoryViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.section.SectionDecoration
import kotlinx.android.synthetic.main.activity_custom_white_list.*

class MemberRechargeHistoryActivity : BaseActivity<MemberRechargeHistoryViewModel, ViewDataBinding>() {
    // The load-more listener passes false, so pageNo is not reset and the page requested is the
    // one the observer last advanced to.
    private val mAdapter by lazy {
        MemberOrderAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }
    override fun initData(savedInstanceState: Bundle?) {

    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing here fires the listener set in initView, so the first page is requested once
        // the window is attached.
        refreshLayout.autoRefresh()
    }
    override fun dismissLoading() {
        super.dismissLoading()
        // Stops the refresh indicator each time loading ends, including after load-more requests.
        refreshLayout.finishRefresh()
    }
    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员充值消费账单")
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // The section decoration reads the adapter's own data list, so its 120dp headers
            // follow setList and addData changes.
            addItemDecoration(SectionDecoration(mAdapter.data).setSectionConvert(MemberOrderSectionConvert()).setHeadHeight(SizeUtils.dp2px(120f)))
            // This cast cannot fail because the layout manager was set to a LinearLayoutManager
            // just above.
            val layoutManager = layoutManager as LinearLayoutManager
            addItemDecoration(SuperOffsetDecoration.Builder(layoutManager, context)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    .setShowDividers(0)
                    .build())
            // The empty view appears when the first page sets an empty list.
            mAdapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_text,recyclerView,false))

        }

        refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }
    // This is the next page to request. It is reset to 1 on refresh and incremented after each
    // result. For example, a refresh loads page 1 and leaves this at 2, then load-more requests 2
    // and leaves 3.
    private var pageNo = 1
    fun getRefreshData(isRefresh: Boolean) {
        when {
            isRefresh -> {
                pageNo = 1
            }
        }
        viewModel.loadData(pageNo)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.historyData.observe(this) { dataList ->
            when {
                // the first page replaces the list, later pages are appended
                pageNo == 1 -> {
                    // Load-more state is not updated for the first page.
                    mAdapter.setList(dataList)
                }
                else -> {
                    mAdapter.addData(dataList)
                    when {
                        // An empty later page ends load-more, so scrolling stops requesting pages.
                        // A non-empty page completes it so the next page can be requested.
                        dataList.isEmpty() -> {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        }
                        else -> {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            }
            // This runs even after an empty page.
            pageNo++
        }
    }


    override fun layoutId(): Int = R.layout.activity_custom_white_list

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MemberRechargeHistoryActivity::class.java))
        }
    }
}
