/*
 * Edits the stock of each product of one goods item in a centred popup. setGoodsName and
 * setProducts must run before the popup is created, because onCreate reads them once to build one
 * input row per product. Save checks every row, copies each product with its new stock and passes
 * the copies to onSave.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsProduct
import com.zt.commonlib.utils.ToastUtil

/**
 * 修改库存：每个规格一行库存，保存后把改好的规格交给 onSave
 */
class DialogGoodsInventory(
    context: Context,
    private val onSave: (List<GoodsProduct>) -> Unit
) : CenterPopupView(context) {

    private var goodsName: String = ""

    private var products: List<GoodsProduct> = emptyList()

    fun setGoodsName(goodsName: String): DialogGoodsInventory {
        this.goodsName = goodsName
        return this
    }

    fun setProducts(products: List<GoodsProduct>): DialogGoodsInventory {
        this.products = products
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_goods_inventory

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = goodsName
        val rows = findViewById<LinearLayout>(R.id.ll_products)
        // inputs is built in the same order as products, so inputs[index] in the save handler is
        // always that product's field.
        val inputs = products.map { product ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_goods_inventory, rows, false)
            // A goods with one unnamed product shows just "库存".
            row.findViewById<TextView>(R.id.tv_name).text = product.valueContent.ifEmpty { "库存" }
            val input = row.findViewById<EditText>(R.id.et_stock)
            input.setText(product.stockCount.toString())
            rows.addView(row)
            input
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            // The edits go on copies, so the list keeps its stock until the save succeeds.
            val edited = ArrayList<GoodsProduct>()
            products.forEachIndexed { index, product ->
                val stock = inputs[index].text.toString().trim().toIntOrNull()
                // A single blank or non-integer field stops the whole save with a toast. Nothing
                // is passed on and the popup stays open.
                if (stock == null) {
                    ToastUtil.show("请输入库存")
                    return@setOnClickListener
                }
                // Serialising the product with fastjson and parsing it back creates the separate
                // object that receives the new stock.
                edited.add(JSON.parseObject(JSON.toJSONString(product), GoodsProduct::class.java).apply {
                    stockCount = stock
                })
            }
            dismiss()
            onSave(edited)
        }
    }
}
