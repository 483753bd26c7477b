/*
 * Edits a shipping-fee template, which has a name, a default rule shown as four text fields, and a
 * list of per-province area rules. An existing template arrives as JSON in the intent. Its first
 * rule fills the default fields, and the remaining rules go into the adapter. Adding or changing
 * an area opens a province picker whose choices the view model turns into a rule, and deleting a
 * row gives its provinces back. Save hands the adapter's rules to the view model; its success
 * dialog broadcasts an update string and closes the screen.
 */
package com.pelvano.wfwh.ui.expense

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityExpenseEditBinding
import app.delivery.ExpenseRuleEditAdapter
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.DeliverySettingBean
import com.pelvano.wfwh.bean.DeliverySettingRuleBean
import com.pelvano.wfwh.dialog.DialogProvinceSelect
import com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel
import com.zt.commonlib.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 运费模板编辑：模板名称、默认运费（首件/运费/续件/续费）和按省份指定的区域运费
 */
class ExpenseEditActivity : BaseActivity<ExpenseEditViewModel, ActivityExpenseEditBinding>() {

    private val rulesAdapter by lazy {
        ExpenseRuleEditAdapter().apply {
            // Rows report clicks on their area and delete views. Deleting tells the view model
            // first, so the rule's provinces are given back before the row leaves the list.
            setOnItemChildClickListener { _, view, position ->
                val rule = getItem(position)
                when (view.id) {
                    R.id.tv_area -> pickProvinces(rule, position)
                    R.id.tv_delete -> {
                        viewModel.removeRule(rule)
                        remove(rule)
                    }
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_expense_edit

    override fun initData(savedInstanceState: Bundle?) {
        val json = intent.getStringExtra("deliverySetting")
        // No extra means a new template, so the view model keeps its own setting.
        if (TextUtils.isEmpty(json)) return
        // Editing: the first rule of the template is its default rule.
        val setting = JSON.parseObject(json, DeliverySettingBean::class.java)
        viewModel.setting = setting
        viewModel.name.set(setting.settingName)
        // A template with no rules leaves the default fields as they were.
        setting.rules.firstOrNull()?.let {
            viewModel.defStart.set("${it.startStandard}")
            viewModel.defStartPrice.set("${it.startPrice}")
            viewModel.defAdd.set("${it.addStandard}")
            viewModel.defAddPrice.set("${it.addPrice}")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A non-zero deliverySettingId means an existing template was loaded; 0 means a new one.
        setTitle(if (viewModel.setting.deliverySettingId != 0L) "编辑运费模板" else "新增运费模板")
        mBinding?.setViewModel(viewModel)
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rulesAdapter
        }
        // The first rule is the default one shown in the fields, so only the rest are listed. For
        // example, three rules give two area rows, and no rules give an empty list.
        rulesAdapter.setList(viewModel.setting.rules.drop(1))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A null rule means a new area, so the position is not used.
        findViewById<View>(R.id.btn_add_area).setOnClickListener { pickProvinces(null, -1) }
        viewModel.deliveryDialog.observe(this) { msg ->
            showSuccessMsgDialog(msg) {
                // Broadcasts the update string on EventBus, then closes the editor.
                EventBus.getDefault().post("extra_express_edit_update")
                finish()
            }
        }
    }

    /**
     * Opens the province list: the free provinces, plus [rule]'s own (already checked) when an
     * area is being changed. On confirm a new area rule is added, or [rule] is replaced by a rule
     * for the chosen provinces that keeps its fees.
     */
    private fun pickProvinces(rule: DeliverySettingRuleBean?, position: Int) {
        val provinces = viewModel.provincesForAreas(rule?.addressProvinceName ?: "")
        XPopup.Builder(mContext)
            .asCustom(DialogProvinceSelect(mContext, provinces, { viewModel.selectAllProvinces() }) { chosen ->
                if (rule == null) {
                    rulesAdapter.addData(viewModel.buildRuleFromSelection(chosen))
                } else {
                    val picked = chosen.filter { it.isSelect }
                    // Built from the same dialog choices before removeRule runs. Its fees are then
                    // copied from the old rule, so changing an area does not reset them.
                    val changed = viewModel.buildRuleFromSelection(chosen)
                    // The old rule gives its provinces back (and is deleted on save); the picked
                    // ones are then taken again by the new rule.
                    viewModel.removeRule(rule)
                    viewModel.selectProvinces(picked)

                    changed.startStandard = rule.startStandard
                    changed.startPrice = rule.startPrice
                    changed.addStandard = rule.addStandard
                    changed.addPrice = rule.addPrice
                    // Replaces the row in place, so the order of the list stays the same.
                    rulesAdapter.setData(position, changed)
                }
            })
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        menu.findItem(R.id.item_1)?.let {
            it.setActionView(R.layout.view_toolbar_action_view_text)
            it.actionView?.findViewById<TextView>(R.id.text)?.apply {
                text = "保存"
                setTextColor(getColorById(R.color.colorPrimary))
                // Passes the area rows as they now stand; the name and default fees are already
                // held in the view model's fields.
                setOnClickListener { viewModel.addAndUpdateDelivery(rulesAdapter.data) }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        fun start(activity: FragmentActivity) {
            // No extra is sent, so initData returns early and the template stays new.
            activity.startActivity(Intent(activity, ExpenseEditActivity::class.java))
        }

        /** Opens [setting] for editing; it travels as JSON under "deliverySetting". */
        fun startEdit(activity: FragmentActivity, setting: DeliverySettingBean) {
            val intent = Intent(activity, ExpenseEditActivity::class.java)
            intent.putExtra("deliverySetting", JSON.toJSONString(setting))
            activity.startActivity(intent)
        }
    }
}
