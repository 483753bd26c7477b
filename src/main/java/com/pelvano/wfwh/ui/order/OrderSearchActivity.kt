/*
 * Drives an order search screen: a keyword typed or picked from history is saved to shared
 * preferences and sent to OrderSearchViewModel.searchOrders together with the category passed to
 * start, and the observed orderList fills a paged OrderAdapter. Stored history is a JSON string
 * list kept newest first, read back through HistoryListType and shown as labels whenever the soft
 * keyboard opens. The mutable pageNo is shared by refresh, load-more and the observer: search or
 * pull-to-refresh resets it to 1, and every emission advances it. Row buttons open refund,
 * delivery, logistics or verification screens, and several of their callbacks call autoRefresh on
 * refreshLayout, whose refresh listener reloads page 1.
 */
package com.pelvano.wfwh.ui.order

import app.order.bind.OrderViewBinder
import app.main.adapter.OrderAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.dialog.DialogMakingDelivery
import com.pelvano.wfwh.dialog.DialogRefund
import com.pelvano.wfwh.ui.order.viewmodel.OrderSearchViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.labellist.LabelListView
import com.zt.commonlib.widget.labellist.entity.GameLabel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe
import com.zt.commonlib.utils.ToastUtil

class OrderSearchActivity : BaseActivity<OrderSearchViewModel,ViewDataBinding>() {
    override fun layoutId(): Int = R.layout.activity_order_search
    override fun useEventBus() = true
    /**
     * Category sent with every search; it comes from the extra written by start and falls back to
     * 14 when the screen is opened without it.
     */
    private val orderCategory by lazy {
        intent.getIntExtra("orderCategory", 14)
    }
    companion object {
        /**
         * Stores keyword as the newest history entry: an existing copy is removed first, so a
         * repeated search moves it to the front instead of duplicating it. Empty keywords are
         * ignored.
         */
        private fun addHistory(keyword: String) {
            if (TextUtils.isEmpty(keyword)){
                return
            }
            val list = getHistories()
            if (list.contains(keyword)) {
                list.remove(keyword)
            }
            list.add(0, keyword)
            // keep at most 20 entries
            val currentList = when (list.size) {
                in 21..Int.MAX_VALUE -> {
                    list.subList(0, 20)
                }
                else -> {
                    list
                }
            }
            // The whole list is serialized and overwrites the previous value under the same key
            // that getHistories reads.
            SpUtil.encode("search_order_history",
                JSON.toJSONString(currentList))
        }

        /**
         * Overwrites the stored history value and returns a new empty list; the caller then
         * rebuilds the labels through getHistories, which reads that key back.
         */
        private fun clearHistories(): MutableList<String> {
            val list = mutableListOf<String>()
            catchExceptionByIgnore {
                SpUtil.encode("search_order_history","")
            }
            return list
        }

        private fun getHistories(): MutableList<String> {
            val list = mutableListOf<String>()
            // Read and parse run inside catchExceptionByIgnore; list starts empty and is returned
            // whatever that block does, so callers get a mutable list they may edit.
            catchExceptionByIgnore {
                val json = SpUtil.decodeString("search_order_history")
                list.addAll(JSON.parseObject(json, HistoryListType()))
            }
            return list
        }

        /**
         * Entry point for other screens; the category put here is what orderCategory later reads.
         */
        fun start(activity: FragmentActivity,orderCategory:Int){
            val intent = Intent(activity,OrderSearchActivity::class.java)
            intent.putExtra("orderCategory", orderCategory)
            activity.startActivity(intent)
        }
    }

    /**
     * Built lazily on first use in initView; only the two ids registered with addChildClickViewIds
     * reach the child click listener below.
     */
    private val adapter: OrderAdapter by lazy {
        OrderAdapter().apply {
            addChildClickViewIds(R.id.tv_copy, R.id.tv_action_one)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_copy -> {
                        // Copies the row's tradeNo to the clipboard and shows it in a toast.
                        ClipboardUtils.copyText(getItem(position).tradeNo)
                        ToastUtil.show("已复制订单号:${getItem(position).tradeNo}")
                    }
                    R.id.tv_action_one -> {
                        // Action depends on category first, then status. Any category or status
                        // not listed does nothing. Category 17 matches 14–16 except that it has no
                        // branch for status 40 and builds the delivery dialog with
                        // setCancelable(true). Category 6 acts only on status 20.
                        when (getItem(position).orderCategory) {
                            14, 15, 16 -> {
                                when (getItem(position).orderStatus) {
                                    OrderViewBinder.statusRefundRequested -> {
                                        mActivity?.let {
                                            XPopup.Builder(it).asCustom(
                                                DialogRefund(it, getItem(position).mallOrderId) {
                                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                                }
                                            )
                                                    .show()
                                        }
                                    }
                                    OrderViewBinder.statusUnshipped -> {
                                        mActivity?.let {
                                            XPopup.Builder(it).asCustom(
                                                DialogMakingDelivery(it, getItem(position).mallOrderId) {
                                                    showSuccessMsgDialog("发货成功") {
                                                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                                    }
                                                }

                                            )
                                                    .show()
                                        }
                                    }
                                    OrderViewBinder.statusReceiving,
                                    OrderViewBinder.statusUnreviewed
                                    -> {
                                        mActivity?.let {
                                            OrderLogisticsActivity.start(it, getItem(position).mallOrderId)
                                        }

                                    }
                                    OrderViewBinder.statusCompleted -> {
                                        mActivity?.let {
                                            XPopup.Builder(it).asCustom(
                                                DialogRefund(it, getItem(position).mallOrderId) {
                                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                                }
                                            )
                                                    .show()
                                        }
                                    }
                                }
                            }
                            17 -> {
                                when (getItem(position).orderStatus) {
                                    OrderViewBinder.statusRefundRequested -> {
                                        mActivity?.let {
                                            XPopup.Builder(it).asCustom(
                                                DialogRefund(it, getItem(position).mallOrderId) {
                                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                                }
                                            )
                                                    .show()
                                        }
                                    }
                                    OrderViewBinder.statusUnshipped -> {
                                        mActivity?.let {
                                            XPopup.Builder(it).asCustom(
                                                DialogMakingDelivery(it, getItem(position).mallOrderId) {
                                                    showSuccessMsgDialog("发货成功") {
                                                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                                    }
                                                }
                                                        .setCancelable(true)
                                            )
                                                    .show()
                                        }
                                    }
                                    OrderViewBinder.statusReceiving,
                                    OrderViewBinder.statusUnreviewed
                                    -> {
                                        mActivity?.let {
                                            OrderLogisticsActivity.start(it, getItem(position).mallOrderId)
                                        }

                                    }
                                }
                            }
                            6 -> {
                                when (getItem(position).orderStatus) {
                                    OrderViewBinder.statusUnshipped -> {
                                        mActivity?.let {
                                            SubscribeVerificationActivity.start(it, getItem(position))
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // Tapping anywhere else on a row opens OrderDetailActivity with that row's order.
            setOnItemClickListener { _, view, position ->
                mActivity?.let {
                    OrderDetailActivity.start(it,getItem(position))
                }
            }
            animationEnable = false
            // Load-more asks for the page held in pageNo without resetting it; the observer has
            // already advanced it past the last page shown.
            loadMoreModule.setOnLoadMoreListener{
                getRefreshData(false)
            }
            loadMoreModule.isEnableLoadMore = true
        }
    }
    override fun initData(bundle: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun initListener(bundle: Bundle?) {
        // Each emission is one page. Example: a search sets pageNo to 1, the result replaces the
        // list and pageNo becomes 2; the next load-more requests page 2, appends it, and an empty
        // page ends load-more.
        viewModel.orderList.observe(this){
            if (pageNo == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Runs after every emission, including an empty one, so it must stay after the pageNo
            // == 1 check.
            pageNo++
        }
        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            onBackPressed()
        }
        // Clears stored history and immediately redraws the label list from storage.
        findViewById<TextView>(R.id.btn_clear_keyword).setOnClickListener {
            clearHistories()
            findViewById<LabelListView>(R.id.labeledListView).setData(historyLabels())
        }
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                val keyword = findViewById<EditText>(R.id.etSearch).text.toString()
                search(keyword.trim())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * A lambda rather than a value, so each call re-reads preferences and reflects additions or
     * clearing made since the last call.
     */
    val historyLabels = {
        val list = mutableListOf<GameLabel>()
        list.addAll(
            getHistories()
                .map {
                    GameLabel(it, "222222", "F7F7F9", "F7F7F9")
                }
        )
        list
    }

    override fun initView(bundle: Bundle?) {
        tvToolbarTitle?.text = ""
        toolbar?.navigationIcon = null
        // A reported keyboard height above 20 is taken as the keyboard opening: history labels are
        // rebuilt and shown in place of the results, which search switches back.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 20) {
                findViewById<LabelListView>(R.id.labeledListView).setData(historyLabels())
                findViewById<LinearLayout>(R.id.llSearchHistory).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            }
        }
        // Picking a label copies its text into the search box, puts the cursor at its end and runs
        // the same search as the keyboard action.
        findViewById<LabelListView>(R.id.labeledListView).setOnClickListener { text, position ->
            findViewById<EditText>(R.id.etSearch).setText(text)
            findViewById<EditText>(R.id.etSearch).setSelection(findViewById<EditText>(R.id.etSearch).text.length)
            val keyword = findViewById<EditText>(R.id.etSearch).text.toString().trim()
            search(keyword)
        }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            // Qualified with this@OrderSearchActivity because inside run the bare name adapter is
            // the RecyclerView's own property.
            adapter = this@OrderSearchActivity.adapter
            (layoutManager as LinearLayoutManager).run {
                // Inside the inner run, this is the layout manager passed to the builder, while
                // addItemDecoration, context and resources still resolve on the RecyclerView;
                // every spacing is dp_8.
                addItemDecoration(
                    SuperOffsetDecoration.Builder(this, context).setShowDividers(0)
                        .setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        .setCrossAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_8))
                        .build()
                )
            }

            // Inflated against the RecyclerView for its layout params but not attached; the
            // adapter shows it while the list is empty.
            val emptyView = layoutInflater.inflate(R.layout.view_empty_data_text,
                findViewById<RecyclerView>(R.id.recyclerView), false)
            this@OrderSearchActivity.adapter.setEmptyView(emptyView)

        }
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Pull-to-refresh and the autoRefresh calls from the row dialogs both land here and reload
        // page 1.
        refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    /**
     * Page to request next; shared by getRefreshData, the load-more listener and the orderList
     * observer.
     */
    private var pageNo = 1
    private var needRefresh = false

    /**
     * Also stops the pull-to-refresh indicator when the base class dismisses its loading state.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Uses the search box's current trimmed text, not the keyword last passed to search, so
     * refresh and load-more use whatever the box holds when they fire.
     */
    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.searchOrders(pageNo,orderCategory,findViewById<EditText>(R.id.etSearch).text.toString().trim())
    }

    /**
     * Blank input only shows a toast and leaves the view state alone; otherwise the keyboard is
     * hidden, the keyword saved, results shown instead of history, and page 1 requested.
     */
    private fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)){
            ToastUtil.show("请输入搜索关键字")
            return
        }
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etSearch))
        addHistory(keyword)
        findViewById<LinearLayout>(R.id.llSearchHistory).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        getRefreshData(true)
    }

    /**
     * Received through EventBus, registered because useEventBus returns true; any other string is
     * ignored.
     */
    @Subscribe
    fun onMessage(msg: String) {
        // This message reruns search with the text now in the search box, which also re-saves it
        // to history and reloads page 1.
        if (msg == "extra_subscribe_verification") {
            val keyword = findViewById<EditText>(R.id.etSearch).text.toString()
            search(keyword.trim())
        }
    }
}
