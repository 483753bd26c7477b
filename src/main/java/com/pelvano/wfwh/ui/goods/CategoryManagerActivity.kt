/*
 * Lists the shop's goods categories and lets the user reorder them. The view model delivers the
 * list through categoryList. Pull-to-refresh, the load-status retry and a category-update event
 * all reload it. The sort button switches the binding, the adapter and the drag handles into sort
 * mode together. In sort mode a row can be pinned to the top or dragged, and save sends the
 * adapter's current order. sortSuccess then leaves sort mode, shows a dialog and broadcasts the
 * change.
 */
package com.pelvano.wfwh.ui.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GoodsCategoryManagerBinding
import app.goods.adapter.CategoryManagerAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.goods.viewmodel.CategoryManagerViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分类管理：分类列表，新建/编辑分类；排序模式下可置顶、拖动，保存顺序
 */
class CategoryManagerActivity : BaseActivity<CategoryManagerViewModel, GoodsCategoryManagerBinding>() {

    private val mAdapter by lazy {
        CategoryManagerAdapter().apply {
            // Only these two child views report clicks to the listener below.
            addChildClickViewIds(R.id.tv_edit, R.id.tv_top)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_edit -> CategoryAddOrEditActivity.start(this@CategoryManagerActivity, getItem(position))
                    R.id.tv_top -> {
                        // Row 0 is already at the top; any other row moves there.
                        if (position != 0) {
                            addData(0, getItem(position))
                            // Inserting at 0 shifts every row down one, so the original now sits
                            // at position + 1. For example, row 3 is copied to 0 and the old row,
                            // now at 4, is removed.
                            removeAt(position + 1)
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_goods_category_manager

    override fun useEventBus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("分类管理")
        // The load-status wrapper around the refresh layout retries by loading the categories
        // again.
        loadService = LoadSir.getDefault().register(findViewById<SmartRefreshLayout>(R.id.refreshLayout)) {
            viewModel.getEdcShopGoodsCategorys()
        }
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
            viewModel.getEdcShopGoodsCategorys()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.categoryList.observe(this) {
            // setList replaces the whole list, so a reload while sorting drops any reordering that
            // was not saved.
            mAdapter.setList(it)
        }
        viewModel.sortSuccess.observe(this) {
            setEditing(false)
            showSuccessMsgDialog("保存成功")
            // Broadcasts the saved order as a string event for other listeners.
            EventBus.getDefault().post("extra_goods_category_update")
        }
        findViewById<View>(R.id.btn_new_category).setOnClickListener {
            CategoryAddOrEditActivity.start(this)
        }
        findViewById<View>(R.id.btn_sort).setOnClickListener {
            setEditing(true)
        }
        findViewById<View>(R.id.btn_save).setOnClickListener {
            // The categories go in their on-screen order.
            viewModel.batchUpdateGoodsCategorys(mAdapter.data)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The categories are first fetched here, not in initData.
        viewModel.getEdcShopGoodsCategorys()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Also ends the pull-to-refresh animation.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * The sort mode shows the top and drag handles and the save bar instead of the edit links.
     */
    private fun setEditing(editing: Boolean) {
        // The bound flag, the adapter's flag and drag support are set together, so the layout, the
        // rows and dragging always agree.
        viewModel.isEdit.set(editing)
        mAdapter.editing = editing
        mAdapter.draggableModule.isDragEnabled = editing
    }

    /**
     * A category added, renamed or deleted shows in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryChanged(event: String) {
        // Only this string triggers a reload; the "extra_goods_category_update" string this screen
        // posts itself is ignored here.
        if (event == "extra_category_manager_update") {
            viewModel.getEdcShopGoodsCategorys()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CategoryManagerActivity::class.java))
        }
    }
}
