/*
 * Binds each order row in a paged list and lets the user expand it to see its products. convert
 * passes the OrderBean to a chain of OrderViewBinder calls for the summary fields, then wires the
 * fold and call clicks. A fold click flips OrderBean.isFold, which convert reads on the next bind.
 * If the order has no products yet, the details are fetched first and copied onto the same bean.
 * Each change is shown by rebinding that one position, so the fold state lives on the bean, not on
 * the view.
 */
package app.main.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.bind.OrderViewBinder
import app.order.bind.prepareOrderProducts
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.network.api.OrderApi
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.network.OnError

class OrderAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_main_order), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        // All summary fields are set through one OrderViewBinder built for this item, with its
        // bind calls chained one after another.
        OrderViewBinder(context, item)
            .bindStatusLabel(helper.getView(R.id.tv_slogan))
            .bindOrderNum(helper.getView(R.id.tv_number))
            .bindEatTime(helper.getView(R.id.tv_time))
            .bindStatusButton(helper.getView(R.id.tv_action_one))
            .bindAlterPrice(helper.getView(R.id.ll_alter_price))
            .bindShopDiscount(helper.getView(R.id.tv_discounts_price))
            .bindBuyerPhone(helper.getView(R.id.cl_order_connection), helper.getView(R.id.tv_orderphone_number))
            .bindReceiver(
                helper.getView(R.id.cl_order_address),
                helper.getView(R.id.tv_clint_name),
                helper.getView(R.id.tv_order_address)
            )
            .bindBuyerMark(helper.getView(R.id.tv_remark))
            .bindProductSubject(helper.getView(R.id.tv_good_count))
            .bindScoreOrPrice(helper.getView(R.id.tv_good_price))
            .bindFoodBoxFee(helper.getView(R.id.ll_box_price), helper.getView(R.id.tv_box_price))
            .bindDistributionFee(helper.getView(R.id.ll_delivery_price), helper.getView(R.id.tv_delivery_price))
            .bindTotalPrice(helper.getView(R.id.tv_gain_price))
            .bindPayMoney(helper.getView(R.id.tv_pay_price))
            .bindTradeNoCopy(helper.getView(R.id.tv_trade_no))
            .bindCreateTime(helper.getView(R.id.tv_create_time))
            .bindScoreVisibility(helper.getView(R.id.ll_subtotal_price))
            .bindScoreHidden(helper.getView(R.id.ll_discounts_price))
            .bindCategoryVisibility(helper.getView(R.id.ll_actual_price))
            .bindFoldToggle(helper.getView(R.id.ll_order_details), helper.getView(R.id.tv_fold), helper.getView(R.id.img_fold))
        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // this item and holder, so a click acts on the order now shown.
        helper.getView<View>(R.id.ll_fold).setOnClickListener { view ->
            onFoldClick(item, this, helper, view)
        }
        helper.getView<View>(R.id.tv_order_whatsapp).setOnClickListener { view -> callBuyer(item, view) }

        // When isFold is true, the nested list gets a new OrderProductAdapter filled with
        // item.products on every bind of this row.
        if (item.isFold) {
            val mAdapter = OrderProductAdapter()
            mAdapter.setList(item.products)
            val rv = helper.getView<RecyclerView>(R.id.rv_order_list)
            rv.layoutManager = LinearLayoutManager(context)
            rv.itemDecorationCount
            rv.adapter = mAdapter
        }
    }

    companion object {
        /**
         * An open row closes at once. A closed row opens at once if the bean already has products,
         * and otherwise opens only after the detail request succeeds.
         */
        private fun onFoldClick(
            item: OrderBean,
            adapter: OrderAdapter,
            helper: BaseViewHolder,
            view: View
        ) {
            if (item.isFold) item.isFold = false
            else {
                if (item.products.size > 0) item.isFold = true
                else {
                    // Products not loaded yet: fetch the order details before unfolding
                    MProgressDialog.showProgress(adapter.context)
                    // life(helper.itemView) ties the subscription to the row view's lifetime, so
                    // the callbacks are bound to that view.
                    OrderApi.orderInfoOb(item.mallOrderId).life(helper.itemView)
                            .subscribe(
                                {
                                    MProgressDialog.dismissProgress()
                                    // The fetched products and price fields are copied onto the
                                    // list's own bean, so later binds of this row show them
                                    // without another request.
                                    item.products = it.products
                                    item.foodBoxPrice = it.foodBoxPrice
                                    item.gainMoney = it.gainMoney
                                    item.shopPromotionTotalPrice = it.shopPromotionTotalPrice
                                    item.payMoney = it.payMoney
                                    item.tradeNo = it.tradeNo
                                    // prepareOrderProducts runs after the products are set and
                                    // before isFold turns true, so the rebind sees them prepared.
                                    prepareOrderProducts(item)
                                    item.isFold = true
                                    // helper.layoutPosition is read when the response arrives, so
                                    // it is the row's position at that moment, not at click time.
                                    adapter.notifyItemChanged(helper.layoutPosition)
                                },
                                OnError { orderInfoErrorInfo -> showError(orderInfoErrorInfo) }
                            )
                    // The return skips the rebind below. On this path the row rebinds only from
                    // the success callback, and on error isFold stays false.
                    return
                }
            }
            // Rebinds only this row, so convert reads the new isFold value.
            adapter.notifyItemChanged(helper.layoutPosition)
        }

        /**
         * Error path for the detail request; the success callback also calls MProgressDialog.dismissProgress() first.
         */
        private fun showError(error: ErrorInfo) {
            MProgressDialog.dismissProgress()
            error.show()
        }

        private fun callBuyer(item: OrderBean, view: View) {
            // Opens the phone dialer with item.buyerPhone.
            PhoneUtils.dial(item.buyerPhone)
        }
    }
}
