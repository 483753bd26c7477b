/*
 * Shows one order's detail screen. start packs an OrderBean as JSON into the intent, and
 * mOrderBean parses it back lazily so initView can bind it at once, before any fresh data arrives.
 * Pull-to-refresh, lazyLoadData and lazyResumeData all call getRefreshData, which stores the
 * intent's order in viewModel.mOrder and asks the view model for the detail. Each order posted to
 * orderLiveData is then rebound through bindOrder. The click handlers read the order from
 * viewModel.mOrder, and dismissRefreshLoading ends the refresh animation.
 */
package com.pelvano.wfwh.ui.order

import com.zt.commonlib.utils.ToastUtil
import app.main.adapter.OrderProductAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.bind.OrderViewBinder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.dialog.DialogCopyCustom
import com.pelvano.wfwh.dialog.DialogMakingDelivery
import com.pelvano.wfwh.dialog.DialogRefund
import com.pelvano.wfwh.ui.order.viewmodel.OrderDetailViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import app.databinding.OrderDetailBinding
import com.lxj.xpopup.XPopup

class OrderDetailActivity : BaseActivity<OrderDetailViewModel, OrderDetailBinding>() {


    companion object {
        /**
         * With a null order no extra is added, so mOrderBean becomes null and both the first bind
         * in initView and getRefreshData skip their work.
         */
        fun start(activity: FragmentActivity, orderBean: OrderBean? = null) {
            val intent = Intent(activity, OrderDetailActivity::class.java)
            if (orderBean != null) {
                intent.putExtra("orderBean", JSON.toJSONString(orderBean))
            }
            activity.startActivity(intent)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Parsed once, on first access. An absent or empty extra gives null. Malformed JSON is caught,
     * its stack trace is printed, and null is returned as well, so every caller must handle null.
     */
    private val mOrderBean by lazy {
        var orderBean: OrderBean? = null
        try {
            val orderJson = intent.getStringExtra("orderBean")
            orderBean = if (TextUtils.isEmpty(orderJson)) {
                null
            } else {
                JSON.parseObject(orderJson, object : TypeReference<OrderBean>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        orderBean
    }
    /**
     * One adapter instance is kept for the activity; bindOrder replaces its whole list on every
     * bind.
     */
    private val mGoodsAdapter: OrderProductAdapter by lazy {
        OrderProductAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_order_detail
    }

    // The status button's action depends on the order category and the order status
    fun handleOrderAction(view: View) {
        // When mOrder holds null, orderCategory is null, no branch matches and the tap does
        // nothing; categories other than 6 and 14 to 17 are ignored the same way.
        val order = viewModel.mOrder.get()
        when (order?.orderCategory) {
            6 -> {
                val mall = viewModel.mOrder.get()
                when (mall?.orderStatus) {

                    OrderViewBinder.statusUnshipped -> {
                        mActivity?.let {
                            // Falls back to a new OrderBean if mOrder reads as null at this point.
                            SubscribeVerificationActivity.start(it, viewModel.mOrder.get() ?: OrderBean())
                        }
                    }
                    OrderViewBinder.statusRefundRequested -> {
                        mActivity?.let {
                            XPopup.Builder(it)
                                    .asCustom(DialogRefund(it, viewModel.mOrder.get()?.mallOrderId!!) {
                                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                    })
                                    .show()
                        }
                    }
                }
            }
            // For 14, 15 and 16, an unshipped order opens the delivery dialog, a receiving or
            // unreviewed one opens the logistics screen, and a completed or refund-requested one
            // opens the refund dialog. Any other status does nothing.
            14, 15, 16 -> {
                val mall = viewModel.mOrder.get()
                when (mall?.orderStatus) {

                    OrderViewBinder.statusUnshipped -> {
                        mActivity?.let {
                            XPopup.Builder(it).asCustom(DialogMakingDelivery(it, viewModel.mOrder.get()?.mallOrderId!!) {
                                // After a successful delivery the success message is shown first,
                                // and the refresh starts only once that message's own callback
                                // runs.
                                showSuccessMsgDialog("发货成功") {
                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                }
                            }).show()

                        }
                    }
                    OrderViewBinder.statusReceiving, OrderViewBinder.statusUnreviewed -> {
                        mActivity?.let {
                            OrderLogisticsActivity.start(it, viewModel.mOrder.get()?.mallOrderId!!)
                        }
                    }
                    OrderViewBinder.statusCompleted, OrderViewBinder.statusRefundRequested -> {
                        mActivity?.let {
                            XPopup.Builder(it)
                                    .asCustom(DialogRefund(it, viewModel.mOrder.get()?.mallOrderId!!) {
                                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                    })
                                    .show()
                        }
                    }
                }
            }
            // Category 17 ships like 14 to 16, but the delivery dialog is flagged with
            // setCancelable(true).
            17 -> {
                val mall = viewModel.mOrder.get()
                when (mall?.orderStatus) {

                    OrderViewBinder.statusUnshipped -> {
                        mActivity?.let {
                            XPopup.Builder(it).asCustom(DialogMakingDelivery(it, viewModel.mOrder.get()?.mallOrderId!!) {
                                showSuccessMsgDialog("发货成功") {
                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                }
                            }.setCancelable(true)).show()
                        }


                    }
                    OrderViewBinder.statusReceiving, OrderViewBinder.statusUnreviewed -> {
                        mActivity?.let {
                            OrderLogisticsActivity.start(it, viewModel.mOrder.get()?.mallOrderId!!)
                        }
                    }
                    // Unlike 14 to 16, a completed order in category 17 has no action here; only
                    // refund-requested opens the refund dialog.
                    OrderViewBinder.statusRefundRequested -> {
                        mActivity?.let {
                            XPopup.Builder(it)
                                    .asCustom(DialogRefund(it, viewModel.mOrder.get()?.mallOrderId!!) {
                                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                    })
                                    .show()
                        }
                    }
                }
            }


        }
    }

    fun copyTradeNo(view: View) {
        // The clipboard call and the toast each read tradeNo from mOrder separately.
        ClipboardUtils.copyText(viewModel.mOrder.get()?.tradeNo)
        ToastUtil.show("已复制订单号:" + viewModel.mOrder.get()?.tradeNo)
    }

    fun callBuyer(view: View) {
        // A missing phone number dials an empty string rather than skipping the dial call.
        PhoneUtils.dial(viewModel.mOrder.get()?.buyerPhone ?: "")
    }

    fun copyBuyerPhone(view: View) {
        // The popup is anchored to the tapped view, centred horizontally with no dimmed
        // background, and destroyed on dismiss, so each tap builds a new one.
        XPopup.Builder(mContext).isDestroyOnDismiss(true).isCenterHorizontal(true).atView(view).hasShadowBg(false)
                .asCustom(DialogCopyCustom(mContext, viewModel.mOrder.get()?.buyerPhone
                        ?: ""))
                .show()
    }

    fun copyBuyerAddress(view: View) {
        XPopup.Builder(mContext).isDestroyOnDismiss(true).isCenterHorizontal(true).atView(view).hasShadowBg(false)
                .asCustom(DialogCopyCustom(mContext, viewModel.mOrder.get()?.buyerAddress
                        ?: ""))
                .show()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Every posted order rebinds all the views and the product list, replacing what initView
        // bound from the intent.
        viewModel.orderLiveData.observe(this, Observer {
            bindOrder(it)
        })
        // tvOrderNo serves as the status button because bindOrder hands that view to
        // bindStatusButton.
        mBinding?.tvOrderNo?.setOnClickListener {
            handleOrderAction(it)
        }
        findViewById<LinearLayout>(R.id.btn_code_copy).setOnClickListener {
            copyTradeNo(it)
        }
        findViewById<ImageView>(R.id.img_call).setOnClickListener {
            callBuyer(it)
        }
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            copyBuyerPhone(it)
        }
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            copyBuyerAddress(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("订单详情")
        // Shows the order from the intent straight away, before any fetch returns; with no extra
        // nothing is bound.
        mOrderBean?.apply {
            bindOrder(this)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_goods)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mGoodsAdapter
        // Divider mode 2 is passed to setShowDividers, with a gap of one dp_1 dimension along the
        // list's main axis.
        recyclerView.addItemDecoration(SuperOffsetDecoration.Builder(recyclerView.layoutManager as LinearLayoutManager, recyclerView.context).setShowDividers(2).setMainAxisSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_1)).build())
        // A pull, or autoRefresh from a dialog callback, starts a new fetch. dismissRefreshLoading
        // later stops the animation.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefreshData(true)
        }
    }

    /**
     * Each call builds a new OrderViewBinder for the given order and chains its bind calls; each
     * one fills the binding view or views passed to it. If mBinding is null, every argument
     * arrives as null.
     */
    fun bindOrder(orderBean: OrderBean) {
        OrderViewBinder(mContext, orderBean)
                .bindOrderNum(mBinding?.tvFreight)
                .bindEatTime(mBinding?.tvNote)
                .bindStatusLabel(mBinding?.tvRealPay)
                .bindShopDiscount(mBinding?.tvContactName)
                .bindStatusButton(mBinding?.tvOrderNo)
                .hideView(mBinding?.tvOrderStatus)
                .bindBuyerPhone(mBinding?.flStatus, mBinding?.tvPayAmount)
                .bindReceiver(mBinding?.clOrderInfo, mBinding?.tvDeliverTime, mBinding?.tvCreateTime)
                .bindBuyerMark(mBinding?.tvCouponAmount)
                .bindProductSubject(mBinding?.tvRemark)
                .bindScoreOrPrice(mBinding?.tvGoodsTotal)
                .bindFoodBoxFee(mBinding?.flPayAction, mBinding?.tvPayTime)
                .bindDistributionFee(mBinding?.flDeliverAction, mBinding?.tvCloseTime)
                .bindTotalPrice(mBinding?.tvAddress)
                .bindPayMoney(mBinding?.tvDiscount)
                .bindTradeNoCopy(mBinding?.tvPrice)
                .bindScoreVisibility(mBinding?.flRefund)
                .bindScoreHidden(mBinding?.flCancelAction)
                .bindCategoryVisibility(mBinding?.llAddress)
                .bindCreateTime(mBinding?.tvReceiveTime)
        // setList replaces the adapter's items with this order's products.
        mGoodsAdapter.setList(orderBean.products)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh animation each time the base class ends its refresh loading,
        // including refreshes started by autoRefresh.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Loads the detail on the first lazy load.
        getRefreshData(true)
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // Fetches again each time the base class calls this.
        getRefreshData(true)
    }

    /**
     * Each call first resets viewModel.mOrder to the order from the intent, then requests the
     * detail by its mallOrderId. The request always passes true whatever isRefresh holds, and
     * nothing happens when mOrderBean is null.
     */
    fun getRefreshData(isRefresh: Boolean) {
        mOrderBean?.apply {
            viewModel.mOrder.set(this)
            viewModel.getOrderDetail(this.mallOrderId, true)
        }
    }

}
