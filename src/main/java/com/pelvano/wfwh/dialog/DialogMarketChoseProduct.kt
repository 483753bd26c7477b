/*
 * Bottom sheet that lists the given products with name, formatted retail price and stock, and
 * marks a single row as chosen. A tap on a row moves the chosen index and redraws the list.
 * Confirm writes isSelect back into every product so that only the chosen one is true, then passes
 * that same list to onChosen and closes. Confirm with no row chosen shows a toast and keeps the
 * sheet open.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsProduct
import com.zt.commonlib.ext.formatMoney
import com.zt.commonlib.utils.ToastUtil

/**
 * 选择商品规格：单选一个规格，确定后把规格列表（选中的 isSelect = true）交给 [onChosen]
 */
class DialogMarketChoseProduct(
    context: Context,
    private val products: List<GoodsProduct>,
    private val onChosen: (List<GoodsProduct>) -> Unit
) : BottomPopupView(context) {

    /** The row chosen in this dialog; starts on the product already selected, if any. */
    private var chosen = products.indexOfFirst { it.isSelect }

    private val adapter = object : BaseQuickAdapter<GoodsProduct, BaseViewHolder>(R.layout.item_market_chose_product) {
        // The icon compares the row's layout position with chosen, so at most one row shows the
        // selected mark. When no product started selected, chosen is -1 and no row is marked.
        override fun convert(holder: BaseViewHolder, item: GoodsProduct) {
            holder.setText(R.id.tv_name, item.valueContent)
                .setText(R.id.tv_price, formatMoney(item.retailPrice))
                .setText(R.id.tv_stock, "库存${item.stockCount}")
                .setImageResource(
                    R.id.iv_choose_icon,
                    if (holder.layoutPosition == chosen) R.mipmap.icon_chose_goods_select else R.mipmap.icon_chose_goods_unselect
                )
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_market_chose_product

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DialogMarketChoseProduct.adapter
        }
        adapter.setList(products)
        adapter.setOnItemClickListener { _, _, position ->
            chosen = position
            // The whole list is redrawn because both the old and the new chosen rows must change
            // their icon.
            adapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // chosen is still -1 here only when no product came in selected and no row has been
            // tapped.
            if (chosen < 0) {
                ToastUtil.show("请选择规格")
                return@setOnClickListener
            }
            // This changes the caller's product objects in place. For example, with row 2 of 4
            // chosen, isSelect becomes false, false, true, false.
            products.forEachIndexed { i, product -> product.isSelect = i == chosen }
            onChosen(products)
            dismiss()
        }
    }
}
