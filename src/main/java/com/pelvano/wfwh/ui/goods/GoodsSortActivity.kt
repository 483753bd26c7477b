/*
 * Lets the user reorder the goods of one shop category and save that order. Loading happens in two
 * stages: lazyLoadData fetches the categories, then onCategoriesLoaded chooses a category and
 * calls reloadGoods(true) to page in its goods through the view model. The LiveData observers in
 * initListener drive the status layouts and the goods adapter. pageNo is shared state: reloadGoods
 * reads it, the goodsList observer advances it after each page that did not fail, and onLoadFailed
 * uses it to choose the kind of error shown. Saving sends the adapter's current order to
 * batchUpdateGoods, and a successful save closes the screen.
 */
package com.pelvano.wfwh.ui.goods

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityGoodsSortBinding
import app.goods.adapter.CategoryAdapter
import app.goods.adapter.GoodsSortAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.loadstatus.callback.Callback
import com.zt.commonlib.widget.loadstatus.callback.SuccessCallback
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.zt.commonlib.widget.loadstatus.loadbase.ErrorCallback
import com.zt.commonlib.widget.loadstatus.loadbase.LoadingCallback
import org.greenrobot.eventbus.EventBus

class GoodsSortActivity :
    BaseActivity<GoodsManagerViewModel, ActivityGoodsSortBinding>() {

    /**
     * Falls back to 0L when the extra is absent. A value of 0 makes onCategoriesLoaded select the
     * first loaded category.
     */
    private val mGoodsCategoryId by lazy {
        intent.getLongExtra(
            "goodsCategoryId",
            0L
        )
    }

    private val mCategoryAdapter by lazy {
        CategoryAdapter()
            .apply {
                // A click on the category that is already selected does nothing. Any other
                // category updates the view model's id, state and name, then reloads the goods
                // from page 1.
                setOnItemClickListener { _, _, position ->
                    if (selectedCategoryId != getItem(position).goodsCategoryId) {
                        selectedCategoryId = getItem(position).goodsCategoryId
                        viewModel.goodsCategoryId.set(getItem(position).goodsCategoryId)
                        viewModel.goodState.set(-2)
                        viewModel.categoryStr.set(getItem(position).categoryName)
                        this@GoodsSortActivity.reloadGoods(true)
                    }
                }
            }
    }

    private val mGoodsAdapter by lazy {
        GoodsSortAdapter()
            .apply {
                addChildClickViewIds(R.id.tv_top)
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        // Moves the tapped item to the top. Inserting a copy at 0 shifts the
                        // original down by one, so it is removed at position + 1. For example, the
                        // item at 3 is copied to 0, the original is now at 4, and removeAt(4)
                        // removes it. Position 0 is skipped because that item is already first.
                        R.id.tv_top -> {
                            if (position != 0) {
                                addData(0, getItem(position))
                                removeAt(position + 1)
                            }
                            findViewById<RecyclerView>(R.id.recyclerview_goods).scrollToPosition(0)
                        }
                    }
                }
                // Requests pageNo, which the goodsList observer has already moved past the last
                // loaded page.
                loadMoreModule.setOnLoadMoreListener {
                    this@GoodsSortActivity.reloadGoods(false)
                }
                // Dragging reorders mGoodsAdapter.data in place, and the save button sends that
                // same list.
                draggableModule.isDragEnabled = true
            }
    }

    private var pageNo = 1

    /**
     * Status layout that covers only the goods list; its retry reloads from page 1. It is lazy, so
     * it is registered on first use, after the content view exists.
     */
    private val loadGoodsState by lazy {
        LoadSir.getDefault().register(
            findViewById<LinearLayout>(R.id.ll_status_goods),
            object : Callback.OnReloadListener {
                override fun onReload(v: View) {
                    reloadGoods(true)
                }
            }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.viewModel = viewModel
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.goodsLoadPage.observe(this) {
            onLoadingStarted(it)
        }
        viewModel.goodsSuccessPage.observe(this) {
            onLoadSucceeded(it)
        }
        viewModel.goodsErrorPage.observe(this) {
            onLoadFailed(it)
        }
        viewModel.sortSuccess.observe(this) {
            onSaveSucceeded(it)
        }
        viewModel.categoryList.observe(this) {
            onCategoriesLoaded(it)
        }
        viewModel.goodsList.observe(this) { list ->
            if (pageNo == 1) {
                // Page 1 replaces the list and later pages append to it. The view model hands back
                // every page loaded so far, so only the new tail is a later page.
                mGoodsAdapter.setList(list)
            } else {
                // For example, if the adapter holds 20 items and the view model's list holds 30,
                // dropping 20 leaves the 10 new items. An empty tail means there are no more
                // pages, so load-more is ended.
                val page = list.drop(mGoodsAdapter.data.size)
                mGoodsAdapter.addData(page)
                if (page.isEmpty()) {
                    mGoodsAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mGoodsAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // After a failed page, pageNo stays the same, so the next load-more retries that page.
            if (mGoodsAdapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Fail)
                pageNo++
        }
    }

    internal fun reloadGoods(isRefresh: Boolean) {
        // A refresh starts again from page 1, whose load replaces the view model's goods, so old
        // pages are not merged with new ones.
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.getGoodsListSort(pageNo)
    }

    private fun onLoadingStarted(it: String?) {
        loadGoodsState.showCallback(LoadingCallback::class.java)
    }

    private fun onLoadSucceeded(it: String?) {
        loadGoodsState.showCallback(SuccessCallback::class.java)
    }

    private fun onLoadFailed(it: String?) {
        // A failure on the first page replaces the list with an error view that offers a reload. A
        // failure on a later page marks only load-more as failed, so earlier items stay visible.
        if (pageNo == 1) {
            loadGoodsState.showCallback(ErrorCallback::class.java)
        } else {
            mGoodsAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * After the success dialog, other screens are notified through EventBus with a string event,
     * and then the screen closes.
     */
    private fun onSaveSucceeded(it: Void?) {
        showSuccessMsgDialog("保存成功") {
            EventBus.getDefault().post("extra_goods_category_update")
            finish()
        }
    }

    private fun onCategoriesLoaded(it: List<GoodCategory>) {
        mCategoryAdapter.setList(it)
        // A selectedCategoryId of 0 means no category was passed in. The first loaded category is
        // then chosen, and if the list is empty the passed id of 0 is used.
        if (mCategoryAdapter.selectedCategoryId == 0L) {
            if (it.isNotEmpty()) {
                viewModel.goodsCategoryId.set(it[0].goodsCategoryId)
                viewModel.categoryStr.set(it[0].categoryName)
                mCategoryAdapter.selectedCategoryId = it[0].goodsCategoryId
            } else {
                viewModel.goodsCategoryId.set(mGoodsCategoryId)
            }
        } else {
            // A passed-in category keeps its id. Its name is shown only if that id appears in the
            // loaded list.
            viewModel.goodsCategoryId.set(mGoodsCategoryId)
            it.find { category -> category.goodsCategoryId == mGoodsCategoryId }
                ?.let { category -> viewModel.categoryStr.set(category.categoryName) }
        }
        // Every category load, including a retry from the main status layout, reloads the goods
        // from page 1.
        reloadGoods(true)
    }

    companion object {
        fun start(activity: FragmentActivity, goodsCategoryId: Long) {
            val intent = Intent(activity, GoodsSortActivity::class.java)
            intent.putExtra("goodsCategoryId", goodsCategoryId)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("排序")

        // Status layout for the whole screen. Its retry fetches the categories again, which in
        // turn reloads the goods.
        loadService =
            LoadSir.getDefault().register(
                findViewById<FrameLayout>(R.id.ll_status_main),
                object : Callback.OnReloadListener {
                    override fun onReload(v: View) {
                        getRefreshData(true)
                    }
                }
            )

        findViewById<RecyclerView>(R.id.recyclerview_category).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCategoryAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_1))
                    .build()
            )
        }
        // Set before the categories arrive so that onCategoriesLoaded can tell whether an id was
        // passed in.
        mCategoryAdapter.selectedCategoryId = mGoodsCategoryId
        findViewById<RecyclerView>(R.id.recyclerview_goods).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mGoodsAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_1))
                    .build()
            )
        }
        // Inflated with the goods list as parent but not attached (false), so the adapter can show
        // it when it has no items.
        val emptyView = layoutInflater.inflate(
            R.layout.view_empty_data_img,
            findViewById<RecyclerView>(R.id.recyclerview_goods), false
        )
        mGoodsAdapter.setEmptyView(emptyView)
        // Pull-to-refresh reloads only the goods, from page 1, and keeps the current category
        // list.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            reloadGoods(true)
        }
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Also stops the pull-to-refresh animation whenever the base class hides its loading
        // indicator.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Only the categories are requested here; the goods load follows from onCategoriesLoaded.
        getRefreshData(true)
    }

    override fun layoutId(): Int {
        return R.layout.activity_goods_sort
    }

    /**
     * Ignores isRefresh and always refetches the full category list.
     */
    private fun getRefreshData(isRefresh: Boolean) {
        viewModel.getEdcShopGoodsCategorys()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        // Replaces the menu item's default look with a custom text view, so clicks are handled on
        // that view rather than in onOptionsItemSelected.
        item?.run {
            setActionView(R.layout.view_toolbar_action_view_text)
        }
        val tvSave = item?.actionView?.findViewById<TextView>(R.id.text)
        tvSave?.run {
            text = "保存"
            setTextColor(getColorById(R.color.colorPrimary))
            setOnClickListener {
                // Sends the adapter's list as it stands after any drags and moves to the top, so
                // its order is the order that is saved.
                viewModel.batchUpdateGoods(mGoodsAdapter.data)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

}
