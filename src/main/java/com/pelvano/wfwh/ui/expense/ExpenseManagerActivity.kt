/*
 * Lists delivery setting rules in a pull-to-refresh list and lets the user add, edit or delete
 * them. Every reload goes through the refresh layout: its listener asks the view model for all
 * rules, and the observed ruleAll data replaces the adapter's list. The refresh indicator is
 * stopped in dismissLoading. An edit-update event-bus message only sets needRefresh, and the
 * reload happens on the next lazyResumeData.
 */
package com.pelvano.wfwh.ui.expense

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delivery.DeliverySettingAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.expense.viewmodel.ExpenseManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_custom_white_list.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class ExpenseManagerActivity : BaseActivity<ExpenseManagerViewModel, ViewDataBinding>() {
    // Set when an expense edit event arrives; the list is refreshed on the next resume.
    private var needRefresh = false
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("运费服务")
        // Reading mAdapter here creates the lazy adapter, together with its delete callback and
        // its click and load-more setup.
        val mRecyclerView :RecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.common_margin))
                    .build()
            )
        }
        val emptyView =
            layoutInflater.inflate(R.layout.view_empty_data_text, recyclerView, false)
        mAdapter.setEmptyView(emptyView)

        // Each pull reloads the whole rule list through getRefreshData.
        refreshLayout.setOnRefreshListener { refreshLayout ->
           getRefreshData(true)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // autoRefresh fires the refresh listener above, so the first load takes the same path as a
        // manual pull.
        refreshLayout.autoRefresh()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emission replaces the whole list, and loadMoreEnd marks it complete because all
        // rules arrive in one response.
        viewModel.ruleAll.observe(this) { data ->
            mAdapter.setList(data)
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private val mAdapter by lazy {
        DeliverySettingAdapter { data ->
            lifecycleScope.launch {
                // The coroutine suspends until the popup is answered, and only a confirm choice
                // leads to the delete request.
                if (showConfirmPopup(
                        mContext,
                        "提示",
                        "是否删除${data.settingName}",
                        "取消",
                        "删除"
                    )
                ) {
                    viewModel.deleteDeliverySettingRule(data.deliverySettingId)
                    Success(Unit)
                } else {
                    OtherWise
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                ExpenseEditActivity.startEdit(mActivity, getItem(position))
            }
            // Load-more is turned off and its listener is empty, since the full rule set is
            // fetched at once.
            loadMoreModule.setOnLoadMoreListener {
            }
            loadMoreModule.isEnableLoadMore = false
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_custom_white_list
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // This stops the pull-to-refresh indicator whenever the base class hides its loading
        // state.
        refreshLayout.finishRefresh()
    }

    private fun getRefreshData(isRefresh: Boolean) {
        viewModel.getDeliverySettingRuleAll()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        // The toolbar item is swapped for a text action view, and tapping that text opens the add
        // screen.
        menu.findItem(R.id.item_1)?.let {
            it.setActionView(R.layout.view_toolbar_action_view_text)
            it.actionView?.let { actionView ->
                actionView.findViewById<TextView>(R.id.text)?.apply {
                    text = "新增"
                    setTextColor(getColorById(R.color.colorPrimary))
                    setOnClickListener {
                        ExpenseEditActivity.start(mActivity)
                    }
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Event-bus delivery depends on useEventBus returning true, and any other message string is
     * ignored.
     */
    @Subscribe
    fun onMsgReceived(msg: String) {
        when (msg) {
            "extra_express_edit_update" -> {
                needRefresh = true
            }
        }
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // The reload waits until the screen resumes, and clearing the flag means several update
        // events lead to only one refresh.
        if (needRefresh){
            refreshLayout.autoRefresh()
            needRefresh = false

            Success(Unit)
        } else {
            OtherWise
        }
    }

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, ExpenseManagerActivity::class.java))
        }
    }

}
