/*
 * Shows one filtered page-by-page list of orders and drives per-order actions from its rows. The
 * category and status filters come from the arguments that create stores, and initData reads them
 * back. A pull-to-refresh or load-more call goes through getRefreshData to the view model. The
 * orderList observer fills or extends the adapter and advances pageNo. The orderInfo observer
 * swaps single updated orders in place. When a row dialog finishes, the list refreshes and a
 * MessageEvent carrying the current category is posted on EventBus.
 */
package com.pelvano.wfwh.ui.main.fragment

import app.order.bind.OrderViewBinder
import com.zt.commonlib.utils.ToastUtil
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.adapter.OrderAdapter
import com.blankj.utilcode.util.ClipboardUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.dialog.DialogMakingDelivery
import com.pelvano.wfwh.dialog.DialogRefund
import com.pelvano.wfwh.ui.main.viewmodel.MainOrderListViewModel
import com.pelvano.wfwh.ui.order.OrderDetailActivity
import com.pelvano.wfwh.ui.order.OrderLogisticsActivity
import com.pelvano.wfwh.ui.order.SubscribeVerificationActivity
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_main_order_sub_list.*
import org.greenrobot.eventbus.EventBus
import androidx.databinding.ViewDataBinding

/**
 * 订单子列表
 */
class OrderSubListFragment : BaseFragment<MainOrderListViewModel, ViewDataBinding>(){

    companion object{
        /**
         * A null filter is left out of the bundle entirely, and initData reads a missing key as 0
         * and turns it back into null. Passing 0 here therefore behaves the same as passing null.
         */
        fun create(orderCategory: Int?, orderStatus: Int?) = OrderSubListFragment().apply {
            val bundle = Bundle()
            if (orderCategory!=null)
                bundle.putInt("extra_order_category", orderCategory)
            if (orderStatus!=null)
                bundle.putInt("extra_order_status", orderStatus)
            arguments = bundle
        }
    }

    /**
     * This is the page that the next loadOrderList call asks for. It is reset to 1 on refresh and
     * incremented once per orderList emission.
     */
    private var pageNo = 1
    private var orderCategory: Int? = null
    private var orderStatus: Int? = null

    /**
     * The adapter is lazy so that it is built the first time initView touches it. Every click
     * handler reads the row through getItem(position) at click time.
     */
    private val adapter: OrderAdapter by lazy {
        OrderAdapter().apply {
            addChildClickViewIds(R.id.tv_copy, R.id.tv_action_one)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_copy -> {
                        ClipboardUtils.copyText(getItem(position).tradeNo)
                        ToastUtil.show("已复制订单号:"+getItem(position).tradeNo )
                    }
                    // The action depends on the row's orderCategory first and its orderStatus
                    // second. Any pair that no branch matches does nothing.
                    R.id.tv_action_one -> { //核销或发货或物流
                        when (getItem(position).orderCategory) {
                            6 -> {
                                when (getItem(position).orderStatus) {
                                    OrderViewBinder.statusUnshipped -> { // 待核销
                                        // If mContext is null, this handler and every other
                                        // mContext?.let handler below silently does nothing.
                                        mContext?.let { SubscribeVerificationActivity.start(it, getItem(position)) }
                                    }
                                    OrderViewBinder.statusRefundRequested, OrderViewBinder.statusCompleted -> { // 售后退款
                                        mContext?.let { XPopup.Builder(it).asCustom(DialogRefund(it, getItem(position).mallOrderId) {
                                            // After a refund dialog succeeds, this reloads from
                                            // page 1 and then broadcasts the event so that other
                                            // listeners can react for this category.
                                            refreshLayout.autoRefresh()
                                            EventBus.getDefault().post(MessageEvent(10100, orderCategory))
                                        }).show() }
                                    }
                                }
                            }
                            // These three categories share the same status handling: unshipped
                            // opens delivery, refund-requested or completed opens refund, and
                            // receiving or unreviewed opens logistics.
                            14, 15, 16 -> {
                                when (getItem(position).orderStatus) {
                                    OrderViewBinder.statusUnshipped -> {//发货
                                        mContext?.let {
                                            XPopup.Builder(it).asCustom(
                                                DialogMakingDelivery(
                                                    it,
                                                    getItem(position).mallOrderId
                                                ) {
                                                    refreshLayout.autoRefresh()
                                                    EventBus.getDefault().post(MessageEvent(10100, orderCategory))
                                                }
                                            ).show()
                                        }
                                    }
                                    OrderViewBinder.statusRefundRequested, OrderViewBinder.statusCompleted -> {//售后退款
                                        mContext?.let { XPopup.Builder(it).asCustom(
                                            DialogRefund(
                                                it, getItem(position).mallOrderId
                                            ) {
                                                refreshLayout.autoRefresh()
                                                EventBus.getDefault().post(MessageEvent(10100, orderCategory))
                                            }
                                        ).show() }
                                    }
                                    OrderViewBinder.statusReceiving, OrderViewBinder.statusUnreviewed -> {//物流
                                        mContext?.let { OrderLogisticsActivity.start(it, getItem(position).mallOrderId) }
                                    }
                                }

                            }
                            // This branch differs from 14–16 in two ways. Its delivery dialog is
                            // made cancelable, and a completed order gets no refund action.
                            17 -> {
                                when (getItem(position).orderStatus) {
                                    OrderViewBinder.statusUnshipped -> {//发货
                                        mContext?.let { XPopup.Builder(it).asCustom(
                                                DialogMakingDelivery(
                                                    it,
                                                    getItem(position).mallOrderId
                                                ) {
                                                    refreshLayout.autoRefresh()
                                                    EventBus.getDefault().post(MessageEvent(10100, orderCategory))
                                                }.setCancelable(true)
                                            ).show() }
                                    }
                                    OrderViewBinder.statusRefundRequested -> {// 售后退款
                                        mContext?.let { XPopup.Builder(it).asCustom(
                                            DialogRefund(
                                                it, getItem(position).mallOrderId
                                            ) {
                                                refreshLayout.autoRefresh()
                                                EventBus.getDefault().post(MessageEvent(10100, orderCategory))
                                            }
                                        ).show() }
                                    }
                                    OrderViewBinder.statusReceiving, OrderViewBinder.statusUnreviewed -> {
                                        mContext?.let { OrderLogisticsActivity.start(it, getItem(position).mallOrderId) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A tap anywhere else on the row opens the order detail screen with the whole item.
            setOnItemClickListener { _, _, position ->
                mContext?.let { OrderDetailActivity.start(it, getItem(position)) }
            }
            animationEnable = false
            // Load-more passes false, so the current pageNo is kept. For example, after the first
            // page arrives pageNo is 2, so the next load-more requests page 2.
            loadMoreModule.setOnLoadMoreListener { getRefreshData(false) }
            loadMoreModule.isEnableLoadMore = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        tvToolbarTitle?.text = ""
        toolbar?.navigationIcon = null
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderSubListFragment.adapter
            // The cast holds because the LinearLayoutManager is assigned just above. The builder
            // applies 8dp on every edge and gap and draws no divider lines.
            addItemDecoration(SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                .setShowDividers(0)
                .setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .setCrossAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                .build())
        }

        // The empty view is inflated against recyclerView with attachToRoot false, so it takes the
        // list's layout params without being added to it. The adapter shows it whenever its data
        // is empty.
        val emptyView= layoutInflater.inflate(R.layout.view_empty_data_text, recyclerView, false)
        adapter.setEmptyView(emptyView)
        // A manual pull or autoRefresh() call lands here and restarts from page 1.
        refreshLayout.setOnRefreshListener { getRefreshData(true) }
    }

    override fun initStatusBar() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // 0 is the default for a missing key and is mapped back to null, so the view model
        // receives null as "no filter".
        orderCategory = arguments?.getInt("extra_order_category", 0)
        if (orderCategory == 0) orderCategory = null
        orderStatus = arguments?.getInt("extra_order_status", 0)
        if (orderStatus == 0) orderStatus = null
    }

    override fun initListener(savedInstanceState: Bundle?) {

        viewModel.orderList.observe(this, Observer {
            // Page 1 replaces the whole list. Later pages append and close the load-more footer.
            if (pageNo == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
                // An empty later page means there is no more data, so load-more is ended instead
                // of completed.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // This increments even after an empty page. It is put back to 1 only by the next
            // refresh.
            pageNo++
        })

        // The incoming order replaces the first row whose mallOrderId matches, and only that row
        // is redrawn. If nothing matches, the list is unchanged.
        viewModel.orderInfo.observe(this, Observer {  updatedData->
            catchExceptionByIgnore {
                adapter.data.forEachIndexed { index, orderData ->
                    if (orderData.mallOrderId == updatedData.mallOrderId) {
                        adapter.data[index] = updatedData
                        adapter.notifyItemChanged(index)
                        // This leaves the forEachIndexed walk after the first match, so duplicate
                        // ids further down are not updated.
                        return@catchExceptionByIgnore
                    }
                }
            }
        })
    }

    override fun layoutId() = R.layout.fragment_main_order_sub_list

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first visible load triggers the refresh listener set in initView, which loads page
        // 1.
        refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // Coming back to the fragment reloads from page 1 as well, so changes made on other
        // screens show up.
        refreshLayout.autoRefresh()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // This stops the pull-to-refresh indicator once the base class reports that loading has
        // finished.
        refreshLayout.finishRefresh()
    }

    /**
     * This is the single entry point for both loading paths. The list arrives later through the
     * orderList observer, not as a return value.
     */
    fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) pageNo = 1
        viewModel.loadOrderList(pageNo, orderCategory, orderStatus)
    }
}
