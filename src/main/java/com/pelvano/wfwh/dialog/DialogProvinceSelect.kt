/*
 * Bottom sheet, 60% of the screen high, that lists the given provinces through ProvinceAdapter.
 * Select-all runs the caller's selectAll and then redraws the list, so any changes it made to the
 * items show. Confirm requires at least one province with isSelect set, then hands the whole list
 * to onSure and closes.
 */
package com.pelvano.wfwh.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delivery.ProvinceAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ExpenseProvince
import com.zt.commonlib.utils.ToastUtil

/**
 * 选择省份：列表勾选、全选，确定时至少选一个
 */
@SuppressLint("ViewConstructor")
class DialogProvinceSelect(
    context: Context,
    private val provinces: List<ExpenseProvince>,
    private val selectAll: () -> Unit,
    private val onSure: (List<ExpenseProvince>) -> Unit
) : BottomPopupView(context) {

    private val adapter by lazy { ProvinceAdapter(provinces) }

    override fun getImplLayoutId(): Int = R.layout.dialog_province_select

    /**
     * For example, a 2000 px screen gives a 1200 px popup. The float product is truncated toward
     * zero.
     */
    override fun getPopupHeight(): Int = (ScreenUtils.getScreenHeight() * 0.6f).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DialogProvinceSelect.adapter
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_select_all).setOnClickListener {
            selectAll()
            adapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            if (provinces.none { it.isSelect }) {
                ToastUtil.show("请选择省份")
                return@setOnClickListener
            }
            // The full list goes out, selected and unselected, so any filtering on isSelect is
            // left to onSure.
            onSure(provinces)
            dismiss()
        }
    }
}
