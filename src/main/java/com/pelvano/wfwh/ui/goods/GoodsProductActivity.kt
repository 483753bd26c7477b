/*
 * Edits a list of product specifications as rows in a RecyclerView and returns the edited list to
 * the caller as a JSON string. The caller's list arrives as a JSON intent extra and is parsed once
 * into the adapter's data; without one, editing starts with a single blank row. Each row's scan
 * button asks for camera permission, records the row in scanPosition and opens the scanner, and
 * onActivityResult writes the scanned code back into that row. Saving first runs validateAll,
 * which fills the numeric fields from their string forms, then returns the checked copy in
 * products under the same extra key.
 */
package com.pelvano.wfwh.ui.goods

import adapters.GoodsProductAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsProduct
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.coroutines.launch
import com.zt.commonlib.utils.ToastUtil

class GoodsProductActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    companion object {
        /**
         * Starts the editor for result with request code 10050; a null or empty list adds no
         * extra, so the screen opens with one blank row.
         */
        fun launch(activity: FragmentActivity, products: List<GoodsProduct>? = null) {
            val intent = Intent(activity, GoodsProductActivity::class.java)
            if (!products.isNullOrEmpty()) {
                intent.putExtra("goodsProductList", JSON.toJSONString(products))
            }
            activity.startActivityForResult(intent, 10050)
        }
    }

    /**
     * Parsed on first use; a missing or empty extra, or any exception while parsing, gives a
     * single blank GoodsProduct instead.
     */
    private val goodsProducts: List<GoodsProduct> by lazy {
        try {
            val json = intent.getStringExtra("goodsProductList")
            if (json.isNullOrEmpty()) {
                arrayListOf(GoodsProduct())
            } else {
                JSON.parseObject(json, object : TypeReference<List<GoodsProduct>>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf(GoodsProduct())
        }
    }

    private val adapter: GoodsProductAdapter by lazy {
        val adapter = GoodsProductAdapter()
        adapter.addChildClickViewIds(R.id.txt_del, R.id.img_scan)
        // Handles taps on a row's scan and delete views, with position being that row's adapter
        // index.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.img_scan) {
                //扫码
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                // Recorded before the scanner opens so the result in
                                // onActivityResult can be written into the row that asked for it.
                                scanPosition = position
                                GoodsCodeScanActivity.start(mActivity)
                            } else {
                                ToastUtil.show("请先开启相机权限")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            ToastUtil.show("请先开启相机权限")
                        }
                    })
            } else if (view.id == R.id.txt_del) {
                //删除
                if (adapter.data.size > 1) {
                    // Only reached while more than one row exists, so deletion never empties the
                    // list; the confirm popup suspends inside lifecycleScope until the user
                    // answers.
                    lifecycleScope.launch {
                        val ok = showConfirmPopup(
                            mContext,
                            "提示",
                            "确认删除这组规格吗？",
                            "取消",
                            "确认删除"
                        )
                        if (ok) {
                            adapter.removeAt(position)
                            adapter.notifyDataSetChanged()
                            // Keeps the title count in step with the rows, e.g. deleting one of 3
                            // rows shows "(2)".
                            title = "添加多规格(${adapter.data.size})"
                        }
                    }
                }
            }
        }
        return@lazy adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun layoutId(): Int = R.layout.activity_goods_product
    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.btn_new_category)
            .setOnClickListener(this::onAddSpecClick)
        findViewById<TextView>(R.id.btn_save)
            .setOnClickListener(this::onSaveClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Counts the rows about to be shown, e.g. launching without a list shows "(1)".
        title = "添加多规格(${goodsProducts.size})"
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        rv.addItemDecoration(
            SuperOffsetDecoration.Builder(
                rv.layoutManager as LinearLayoutManager,
                rv.context
            )
                .setShowDividers(0)
                .setMainAxisSpace(rv.resources.getDimensionPixelSize(R.dimen.dp_8))
                .setMainAxisEdgeSpace(rv.resources.getDimensionPixelSize(R.dimen.dp_8))
                .setCrossAxisEdgeSpace(rv.resources.getDimensionPixelSize(R.dimen.dp_8))
                .build()
        )
        adapter.setList(goodsProducts)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //扫码回调
            if (requestCode == 10080) {
                // Request code 10080 carries the scanner's result; the size check skips the write
                // when scanPosition is no longer below the row count, e.g. after rows were
                // deleted.
                val content = data?.getStringExtra("ScanQRCodeSuccess")
                if (!content.isNullOrEmpty() && scanPosition < adapter.data.size) {
                    adapter.data[scanPosition].barCode = content
                    adapter.notifyItemChanged(scanPosition)
                }
            }
        }
    }

    /**
     * Stays -1 until a scan is started from a row.
     */
    private var scanPosition = -1

    override fun onBackPressed() {
        // Leaving goes through a confirm popup, and super.onBackPressed runs only when the user
        // confirms.
        lifecycleScope.launch {
            val ok = showConfirmPopup(
                mContext,
                "提示",
                "本次编辑未保存，确认离开吗？",
                "继续编辑",
                "确认离开"
            )
            if (ok) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Holds the copy built by the latest validateAll; onSaveClick serializes this list, not the
     * adapter's.
     */
    private var products: ArrayList<GoodsProduct> = arrayListOf()
    //验证填写完整性
    private fun validateAll(): Boolean {
        // Validation works on a copy, so rows removed below stay visible in the adapter.
        val array = arrayListOf<GoodsProduct>()
        array.addAll(adapter.data)

        products = array
        //每一组都是必填项
        products.forEach { it.setNeedCheck() }

        //只有1组，必填
        if (products.size == 1) {
            // With a single row, that row must pass every check.
            if (!validateProduct(products.first())) {
                return false
            }
        } else {
            // With several rows, those whose isNeedCheck() is false after setNeedCheck() are
            // removed from the copy and not saved, and the first row that fails stops validation.
            val iter = products.iterator()
            while (iter.hasNext()) {
                val next = iter.next()
                if (next.isNeedCheck()) {
                    if (!validateProduct(next)) {
                        //有1个不过，就返回验证
                        return false
                    }
                } else {
                    //移除不需要验证的
                    iter.remove()
                }
            }
        }
        return true
    }

    /**
     * Checks the name, then price, packaging fee and stock, then the optional member price,
     * copying each parsed string into its numeric field as it goes; the first failure shows a
     * toast naming the spec and returns false, e.g. retailPriceStr "12.5" sets retailPrice 12.5
     * while "abc" throws and shows the price-format toast.
     */
    private fun validateProduct(product: GoodsProduct): Boolean {
        val name = product.valueContent
        if (name.isNullOrEmpty()) {
            ToastUtil.show("请输入规格名")
            return false
        }

        val price = product.retailPriceStr
        if (price.isNullOrEmpty()) {
            ToastUtil.show("$name，请输入售价")
            return false
        }
        try {
            product.retailPrice = product.retailPriceStr.toDouble()
        } catch (e: Exception) {
            ToastUtil.show("$name，请输入正确的售价金额")
            return false
        }

        val packagingFee = product.foodBoxPriceStr
        if (packagingFee.isNullOrEmpty()) {
            ToastUtil.show("$name，请输入包装费")
            return false
        }
        try {
            product.foodBoxPrice = product.foodBoxPriceStr.toDouble()
        } catch (e: Exception) {
            ToastUtil.show("$name，请输入正确的包装费金额")
            return false
        }

        val storage = product.stockCountStr
        if (storage.isNullOrEmpty()) {
            ToastUtil.show("$name，请输入库存")
            return false
        }
        try {
            // Stock is parsed as an integer, so "3.0" fails here while "3" passes.
            product.stockCount = product.stockCountStr.toInt()
        } catch (e: Exception) {
            ToastUtil.show("$name，请输入正确的库存")
            return false
        }

        val vipPrice = product.memberPriceStr
        // Member price is optional: an empty string leaves memberPrice untouched and only a
        // non-empty value must parse.
        if (!vipPrice.isNullOrEmpty()) {
            try {
                product.memberPrice = product.memberPriceStr.toDouble()
            } catch (e: Exception) {
                ToastUtil.show("$name，请输入正确的会员价金额")
                return false
            }
        }
        return true
    }

    private fun onAddSpecClick(v: View) {
        //添加规格
        if (adapter.data.size + 1 > 10) {
            // Rows are capped at 10: with 10 rows, 10 + 1 > 10 shows this toast and adds nothing.
            ToastUtil.show("最多添加10组规格")
        } else {
            adapter.addData(GoodsProduct())
            title = "添加多规格(${adapter.data.size})"
            val lm = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
            // Scrolls to the row just appended at the end of the list.
            lm.scrollToPositionWithOffset(adapter.itemCount - 1, Integer.MIN_VALUE)
        }
        // Runs on both branches, including when the cap blocks the add.
        adapter.notifyDataSetChanged()
    }

    private fun onSaveClick(v: View) {
        if (validateAll()) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    // Returns the checked copy with its numeric fields filled, under the key
                    // launch uses, so the caller can parse it the same way it was sent.
                    putExtra("goodsProductList", JSON.toJSONString(products))
                })
            finish()
        }
    }

}
