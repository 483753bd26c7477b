/*
 * Shows one member's coupons in a paged, pull-to-refresh list. Lazy loading starts an auto
 * refresh, whose listener resets paging and asks the view model for coupons. Each result posted to
 * customList either replaces or extends the adapter data, then advances pageNo to the next page to
 * request.
 */
package com.pelvano.wfwh.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.member.adapter.MemberCouponAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.member.viewmodel.MemberCouponListViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_custom_white_list.*

/**
 * 描述: 会员优惠券列表
 */
class MemberCouponListActivity : BaseActivity<MemberCouponListViewModel, ViewDataBinding>() {
    // Falls back to 0 when the activity is started without this extra.
    private val customerUserId by lazy { intent.getLongExtra("customerUserId", 0) }
    private val adapter by lazy { MemberCouponAdapter() }
    // Writes the same "customerUserId" key that the field above reads.
    companion object Launcher {
        fun start(activity: FragmentActivity, customerUserId: Long) {
            val intent = Intent(activity, MemberCouponListActivity::class.java)
            intent.putExtra("customerUserId", customerUserId)
            activity.startActivity(intent)
        }
    }
    override fun layoutId(): Int {
        return R.layout.activity_custom_white_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("优惠券")
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The cast holds because a LinearLayoutManager was assigned just above.
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val context = recyclerView.context
        // Uses common_margin both between items and at the edges of both axes.
        val offsetDecoration = SuperOffsetDecoration.Builder(layoutManager, context).apply {
            this.setShowDividers(0)
            this.setMainAxisSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.common_margin))
            this.setMainAxisEdgeSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.common_margin))
            this.setCrossAxisEdgeSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.common_margin))
        }.build()
        recyclerView.addItemDecoration(offsetDecoration)
        // Inflated against the list without attaching it; the adapter shows it when the list has
        // no items.
        val emptyView: View = layoutInflater.inflate(R.layout.view_empty_data_text, recyclerView, false)
        adapter.setEmptyView(emptyView)


        refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this){
            // Page 1 means a refresh, so the data is replaced; later pages are appended, and an
            // empty page ends load-more.
            when(pageNo==1){
                true ->{
                    adapter.setList(it)
                }
                else ->{
                    adapter.addData(it)
                    when(it.isEmpty()){
                        true -> adapter.loadMoreModule.loadMoreEnd()//没有更多数据
                        else ->adapter.loadMoreModule.loadMoreComplete()  //加载完成
                    }
                }
            }
            // Example: a refresh loads page 1 and leaves pageNo at 2, so the next call without
            // refresh fetches page 2.
            pageNo++
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Triggers the refresh listener, so the first page loads through getRefreshData(true).
        refreshLayout.autoRefresh()
    }

    private var pageNo = 1
    // With false, requests whatever page the observer last advanced to.
    fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.findUserCashCoupons(pageNo, customerUserId,)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Also stops the pull-to-refresh indicator after a load.
        refreshLayout.finishRefresh()
    }
}
