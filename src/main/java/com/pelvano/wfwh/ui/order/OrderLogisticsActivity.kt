/*
 * Shows the logistics entries of one mall order in a pull-to-refresh list. The order id travels in
 * the "mallOrderId" intent extra set by start() and is read lazily on first use. lazyLoadData
 * starts an automatic refresh, whose listener asks the view model to load the entries for that id.
 * The view model's logisticsList feeds the adapter, and dismissRefreshLoading closes the refresh
 * header when the base class reports that loading has ended.
 */
package com.pelvano.wfwh.ui.order

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.order.viewmodel.OrderLogisticsViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration

import app.databinding.ActivityOrderLogisticsBinding

import adapter.OrderLogisticsAdapter

import kotlinx.android.synthetic.main.activity_order_logistics.*

/**
 * 物流信息页面
 *
 */
class OrderLogisticsActivity:BaseActivity<OrderLogisticsViewModel, ActivityOrderLogisticsBinding>() {

    private val mAdapter by lazy {
        OrderLogisticsAdapter()
    }

    private val mMallOrderId by lazy {
        // A launch without the extra gives 0, and that id is still passed to loadLogistics.
        intent.getLongExtra("mallOrderId",0)
    }

    companion object{
        fun start(activity: FragmentActivity, mallOrderId: Long) {
            val intent = Intent(activity, OrderLogisticsActivity::class.java)
            intent.putExtra("mallOrderId",mallOrderId)
            activity.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_order_logistics
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh fires the listener set in initView, so the first load takes the same path as
        // a manual pull.
        refreshLayout.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Without this the refresh header would stay open after the data or an error arrives.
        refreshLayout.finishRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.logisticsList.observe(this){
            // setList replaces the whole list, so an empty result shows the empty view set up
            // below instead of leftover rows.
            mAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("查看物流")

        recyclerView.run {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = mAdapter
            // The cast always succeeds because the manager was set to a LinearLayoutManager two
            // lines up.
            val mLayoutManager = this.layoutManager as LinearLayoutManager
            addItemDecoration(
                SuperOffsetDecoration.Builder(
                    mLayoutManager,
                    context
                ).setShowDividers(2)
                    .setMainAxisSpace(
                        resources.getDimensionPixelSize(R.dimen.dp_1)
                    ).build()
            )
        }

        // The view is inflated against recyclerView only to resolve its layout params, and it is
        // not attached.
        val emptyView = layoutInflater.inflate(
            R.layout.view_empty_data_text, recyclerView, false
        )
        val tvEmptyData = emptyView.findViewById<TextView>(R.id.tv_empty_data)
        tvEmptyData.text = "物流不存在"
        mAdapter.setEmptyView(emptyView)

        refreshLayout.setOnRefreshListener {
            viewModel.loadLogistics(mMallOrderId)
        }
    }
}
