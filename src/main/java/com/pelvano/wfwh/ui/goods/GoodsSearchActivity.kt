/*
 * Searches the shop's goods by the typed name and shows the results page by page. A search, the
 * keyboard's search key or pull-to-refresh resets pageNo to 1 and asks the view model. Each list
 * it publishes either replaces the adapter's rows (page 1) or is appended to them, and then pageNo
 * moves on. A goods-change event repeats the search from page 1 while results are shown.
 */
package com.pelvano.wfwh.ui.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsSearchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索商品：按名称搜索，结果可上下架、改库存、点开编辑
 */
class GoodsSearchActivity : BaseActivity<GoodsSearchViewModel, ViewDataBinding>() {

    /**
     * The next page to load; a new search starts again at 1.
     */
    private var pageNo = 1

    private val mAdapter by lazy(GoodsSearchAdapterCreator(this))

    override fun layoutId(): Int = R.layout.activity_goods_search

    override fun useEventBus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("搜索商品")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_1))
                    .build()
            )
        }
        mAdapter.setEmptyView(
            layoutInflater.inflate(R.layout.view_empty_data_img, findViewById<RecyclerView>(R.id.recyclerView), false)
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refreshList(true)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each published list is one page. A full page of 20 keeps load-more open and a shorter
        // one ends it; for example, 20 rows then 7 rows show 27 and stop.
        viewModel.customList.observe(this) { list ->
            if (pageNo == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            if (list.size < PAGE_SIZE) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // Counts every delivered page, so the next request asks for the following one.
            pageNo++
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                // Returning true consumes the search key; other actions go on to the default
                // handling.
                true
            } else {
                false
            }
        }
        findViewById<View>(R.id.btn_search).setOnClickListener { search() }
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    private fun search() {
        KeyboardUtils.hideSoftInput(this)
        refreshList(true)
    }

    /**
     * Searches the typed name again from the first page ([isRefresh]) or loads the next page.
     */
    fun refreshList(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        // Leading and trailing spaces are trimmed before the text is sent.
        viewModel.searchGoods(pageNo, findViewById<EditText>(R.id.et_search).text.toString().trim())
    }

    /**
     * A goods saved or deleted from the results shows again as it now is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsChanged(event: String) {
        // Nothing is refreshed while the list is empty, for example before the first search. A
        // refresh shows only the first page again.
        if (event == "extra_good_list_refresh" && mAdapter.data.isNotEmpty()) {
            refreshList(true)
        }
    }

    companion object {
        /**
         * The size each result list is compared against to decide whether more pages follow.
         */
        private const val PAGE_SIZE = 20

        fun start(context: Context) {
            context.startActivity(Intent(context, GoodsSearchActivity::class.java))
        }
    }
}
