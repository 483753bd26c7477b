package com.pelvano.wfwh.ui.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GoodsManagerBinding
import app.goods.adapter.CategoryAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsManagerViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.zt.commonlib.widget.loadstatus.loadbase.ErrorCallback
import com.zt.commonlib.widget.loadstatus.loadbase.LoadingCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品管理：左侧分类，右侧商品；顶部按 全部/已下架/库存不足 筛选
 */
class GoodsManagerActivity : BaseActivity<GoodsManagerViewModel, GoodsManagerBinding>() {

    /**
     * The next page to load; a refresh starts again at 1 and each delivered page moves it on.
     */
    private var pageNo = 1

    private val mCategoryAdapter by lazy {
        CategoryAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (selectedCategoryId != getItem(position).goodsCategoryId) {
                    chooseCategory(getItem(position))
                }
            }
        }
    }

    private val mGoodsAdapter by lazy(GoodsAdapterFactory(this))

    /**
     * Registered on first use, after the layout holding ll_status_goods exists.
     */
    private val loadGoodsState by lazy {
        LoadSir.getDefault().register(findViewById<LinearLayout>(R.id.ll_status_goods)) {
            refreshData(true)
        }
    }

    override fun layoutId(): Int = R.layout.activity_goods_manager

    override fun useEventBus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("商品管理")
        // The whole page waits for the categories; its retry loads them again.
        loadService = LoadSir.getDefault().register(findViewById<LinearLayout>(R.id.ll_status_main)) {
            viewModel.getEdcShopGoodsCategorys()
        }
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
        mGoodsAdapter.setEmptyView(
            layoutInflater.inflate(R.layout.view_empty_data_img, findViewById<RecyclerView>(R.id.recyclerview_goods), false)
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refreshData(true)
            viewModel.findGoodsNum()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.categoryList.observe(this) {
            mCategoryAdapter.setList(it)
        }
        viewModel.goodsList.observe(this) { list ->
            // The view model hands back every page loaded so far; only the new tail is added.
            val page = if (pageNo == 1) list else list.drop(mGoodsAdapter.data.size)
            if (pageNo == 1) {
                mGoodsAdapter.setList(list)
            } else {
                mGoodsAdapter.addData(page)
            }
            if (page.size < PAGE_SIZE) {
                mGoodsAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mGoodsAdapter.loadMoreModule.loadMoreComplete()
            }
            pageNo++
        }
        viewModel.goodsLoadPage.observe(this) {
            loadGoodsState.showCallback(LoadingCallback::class.java)
        }
        viewModel.goodsSuccessPage.observe(this) {
            loadGoodsState.showSuccess()
        }
        viewModel.goodsErrorPage.observe(this) {
            // A failed first page covers the goods panel; a failed later page only the footer.
            if (pageNo == 1) {
                loadGoodsState.showCallback(ErrorCallback::class.java)
            } else {
                mGoodsAdapter.loadMoreModule.loadMoreFail()
            }
        }
        findViewById<View>(R.id.btn_search).setOnClickListener {
            GoodsSearchActivity.start(this)
        }
        findViewById<View>(R.id.btn_state_all).setOnClickListener { chooseState(-1) }
        findViewById<View>(R.id.btn_state_down).setOnClickListener { chooseState(0) }
        findViewById<View>(R.id.btn_state_inventory).setOnClickListener { chooseState(-100) }
        findViewById<View>(R.id.btn_category_manager).setOnClickListener {
            CategoryManagerActivity.start(this)
        }
        findViewById<View>(R.id.btn_sort).setOnClickListener {
            GoodsSortActivity.start(this, viewModel.goodsCategoryId.get() ?: 0L)
        }
        findViewById<View>(R.id.btn_new_goods).setOnClickListener {
            // A chosen category is preselected in the new goods' form.
            GoodsAddOrEditActivity.start(this, null, viewModel.goodsCategoryId.get()?.takeIf { it != 0L })
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.getEdcShopGoodsCategorys()
        refreshData(true)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Loads the first page again ([isRefresh]) or the next one.
     */
    fun refreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.getGoodsListPlus(pageNo)
    }

    /**
     * A category shows all of its goods, whatever their sale status, with its own count.
     */
    private fun chooseCategory(category: GoodCategory) {
        mCategoryAdapter.selectedCategoryId = category.goodsCategoryId
        viewModel.goodsCategoryId.set(category.goodsCategoryId)
        viewModel.categoryStr.set(category.categoryName)
        viewModel.goodState.set(-2)
        viewModel.findGoodsNumById()
        refreshData(true)
    }

    /**
     * A status tab shows the goods of every category in that status.
     */
    private fun chooseState(state: Int) {
        mCategoryAdapter.selectedCategoryId = 0
        viewModel.goodsCategoryId.set(0)
        viewModel.goodState.set(state)
        refreshData(true)
    }

    /**
     * Goods saved or deleted elsewhere reload the list and the counts; changed categories reload
     * the categories as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsChanged(event: String) {
        when (event) {
            "extra_good_list_refresh" -> {
                refreshData(true)
                // findGoodsNumById cancels every count request (they share its tag), so it goes first.
                if (viewModel.goodsCategoryId.get() != 0L) viewModel.findGoodsNumById()
                viewModel.findGoodsNum()
            }
            "extra_goods_category_update" -> {
                viewModel.getEdcShopGoodsCategorys()
                refreshData(true)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun start(context: Context) {
            context.startActivity(Intent(context, GoodsManagerActivity::class.java))
        }
    }
}
