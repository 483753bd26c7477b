/*
 * Lets the user pick one goods entry from a paged list and hands it back to the caller as JSON.
 * Loading starts with the category request. When categories arrive, the tab strip is rebuilt with
 * an extra "全部" tab at the front, and goods are requested again from page 1. Each goods page comes
 * back through goodsList, where pageNo decides whether the list is replaced or appended, and
 * pageNo is then advanced; the view model's load-state LiveData switch either the goods status
 * layout or the load-more footer. The choice lives in the adapter's selectedGoods, and the save
 * button returns it with RESULT_OK.
 */
package com.pelvano.wfwh.ui.marketmanager

import activity.adapter.MarketChoseGoodsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.dialog.DialogMarketChoseProduct
import com.pelvano.wfwh.ui.marketmanager.viewmodel.MarketChoseGoodsViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.loadstatus.callback.SuccessCallback
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.zt.commonlib.widget.loadstatus.loadbase.ErrorCallback
import com.zt.commonlib.widget.loadstatus.loadbase.LoadingCallback
import app.databinding.ActivityMarketChoseGoodsBinding
import com.lxj.xpopup.XPopup
import com.zt.commonlib.utils.ToastUtil

/**
 * desc   : 商品选择页面
 */
class MarketChoseGoodsActivity
    : BaseActivity<MarketChoseGoodsViewModel, ActivityMarketChoseGoodsBinding>() {

    companion object {
        /**
         * Starts the screen for a result with request code 10060, so the caller must match that
         * code when the result comes back. A passed goodsBean travels as JSON under "goodsBean" so
         * that initData can show it as selected again.
         */
        fun launch(activity: FragmentActivity, goodsBean: GoodsBean? = null) {

            val intent = Intent(activity, MarketChoseGoodsActivity::class.java)
            if (goodsBean != null) {
                intent.putExtra("goodsBean", JSON.toJSONString(goodsBean))
            }
            activity.startActivityForResult(intent, 10060)
        }

        /**
         * Gives code that holds the activity a way to reach the private requestGoods and the
         * activity's viewModel.
         */
        fun fetchGoods(activity: MarketChoseGoodsActivity, isRefresh: Boolean) = activity.requestGoods(isRefresh)

        fun viewModelOf(activity: MarketChoseGoodsActivity) = activity.viewModel
    }


    // Registered lazily, so the status layout is wrapped around ll_status_goods only when the
    // first load-state event needs it. Its retry reloads categories, which in turn reloads goods.
    private val goodsLoadService by lazy {
        LoadSir.getDefault().register(findViewById<FrameLayout>(R.id.ll_status_goods)) {
            loadInitialData()
        }
    }

    // Built on first access, which can come from initData when a previous selection was passed in,
    // or otherwise from initView.
    private val goodsAdapter by lazy {
        MarketChoseGoodsAdapter().apply {
            addChildClickViewIds(
                R.id.cb_checked, R.id.tv_chose_product
            )

            setOnItemChildClickListener { adapter, view, position ->
                val goodsBean: GoodsBean = getItem(position)
                when (view.id) {
                    R.id.cb_checked -> {
                        // Tapping the selected item again clears the choice by replacing it with a
                        // fresh GoodsBean rather than null.
                        if (selectedGoods.goodsId == goodsBean.goodsId) {
                            selectedGoods = GoodsBean()
                        } else {
                            // For goods that have products, the selection changes only when the
                            // dialog calls back. Until then, the previous selection stays.
                            if (goodsBean.products.size > 0) {
                                XPopup.Builder(mContext).asCustom(DialogMarketChoseProduct(
                                    mContext,
                                    goodsBean.products
                                ) { products ->
                                    (getItem(position)).apply {
                                        this.products = products
                                    }.also {
                                        selectedGoods = it
                                    }
                                }).show()
                            } else {
                                selectedGoods = goodsBean
                            }
                        }

                    }
                    R.id.tv_chose_product -> {
                        // Products can be re-chosen only for the goods that is currently selected;
                        // any other row only shows a toast.
                        if (goodsBean.goodsId == selectedGoods.goodsId) {
                            XPopup.Builder(mContext).asCustom(
                                DialogMarketChoseProduct(
                                    mContext,
                                    goodsBean.products
                                ) { products ->
                                    (getItem(position)).apply {
                                        this.products = products
                                    }.also {
                                        selectedGoods = it
                                    }
                                }).show()
                        } else {
                            ToastUtil.show("请先选择对应的商品")
                        }
                    }
                    else -> {
                    }
                }

            }


            // Load-more asks for the current pageNo without resetting it.
            loadMoreModule.setOnLoadMoreListener {
                requestGoods(false)
            }
        }
    }

    // The next page to request. A value of 1 means the next response replaces the list. For
    // example, a refresh sets it to 1, the response is shown with setList, and the value becomes
    // 2; the next load-more then appends page 2.
    private var pageNo = 1

    private fun requestGoods(isRefresh: Boolean) {

        if (isRefresh) {
            pageNo = 1
        }

        viewModel.loadGoods(pageNo)
    }

    // Only categories are requested here; goods follow from the categories observer.
    private fun loadInitialData() {
        viewModel.loadCategories()
    }

    // Also stops the pull-to-refresh animation, which requestGoods itself never does.
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun initData(bundle: Bundle?) {
        mBinding?.viewModel = viewModel
        // The goods chosen before (if any) shows as selected.
        intent.getStringExtra("goodsBean")?.takeIf { it.isNotEmpty() }?.let {
            goodsAdapter.selectedGoods = JSON.parseObject(it, GoodsBeanToken())
        }

    }

    override fun initListener(bundle: Bundle?) {
        viewModel.loadingStarted.observe(this) {
            goodsLoadService.showCallback(LoadingCallback::class.java)
        }
        viewModel.loadSucceeded.observe(this) {
            goodsLoadService.showCallback(SuccessCallback::class.java)
        }
        // A failure on the first page shows the error page, whose retry reloads categories. A
        // failure on a later page marks the load-more footer as failed instead, so the list that
        // is already shown stays visible.
        viewModel.loadFailed.observe(this) {
            if (pageNo == 1) {
                goodsLoadService.showCallback(ErrorCallback::class.java)
            } else {
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
        }

        // Both the category list and the tabs are cleared first, so a repeated emission does not
        // duplicate them. Index 0 is a synthetic "全部" entry with id 0, so tab i lines up with
        // categoryList[i].
        viewModel.categories.observe(this) {
            viewModel.categoryList.clear()
            findViewById<DslTabLayout>(R.id.tab_layout).removeAllViews()
            viewModel.categoryList.add(GoodCategory().apply {
                categoryName = "全部"
                goodsCategoryId = 0
            })
            viewModel.categoryList.addAll(it)

            findViewById<DslTabLayout>(R.id.tab_layout).addView(
                TextView(mContext).apply {
                    text = "全部"
                    setPadding(dp2px(12f), 0, 0, 0)
                    gravity = Gravity.CENTER
                })
            it.forEach { category: GoodCategory ->
                findViewById<DslTabLayout>(R.id.tab_layout).addView(
                    TextView(mContext).apply {
                        text = category.categoryName
                        setPadding(dp2px(12f), 0, 0, 0)
                        gravity = Gravity.CENTER
                    })
            }

            // Every categories emission restarts goods from page 1.
            requestGoods(isRefresh = true)

        }

        // pageNo still holds the page that was just requested, because it is advanced only at the
        // end of this observer.
        viewModel.goodsList.observe(this) { goodsList ->

            if (pageNo == 1) {
                goodsAdapter.setList(goodsList)
            } else {
                goodsAdapter.addData(goodsList)
                // An empty later page ends load-more. For page 1, the footer state is left
                // untouched here.
                if (goodsList.isEmpty()) {
                    goodsAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            // After a load-more failure, pageNo is not advanced, so the retry asks for the same
            // page again. For example, if page 3 fails, pageNo stays 3.
            if (goodsAdapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Fail) {
                pageNo += 1
            }
        }

        // The search action only restarts paging from page 1; this listener never reads the typed
        // text.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestGoods(isRefresh = true)
                true
            } else {
                false
            }
        }


        findViewById<TextView>(R.id.btn_save).setOnClickListener {

            val goodsBean = goodsAdapter.selectedGoods
            // Both null and a goodsId of 0 count as nothing chosen.
            if (goodsBean == null || goodsBean.goodsId == 0L) {
                ToastUtil.show("请选择商品")
            } else {
                val intent = Intent()
                // The caller reads the choice as JSON from "extra_group_select_goods".
                intent.putExtra(
                    "extra_group_select_goods",
                    JSON.toJSONString(goodsAdapter.selectedGoods)
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        setTitle("选择商品")
        // The main status layout wraps ll_main_state. Its retry also restarts from the categories.
        loadService = LoadSir.getDefault().register(
            findViewById<LinearLayout>(R.id.ll_main_state)
        ) {
            loadInitialData()
        }

        findViewById<DslTabLayout>(R.id.tab_layout).apply {
            val tabConfig = tabIndicator
            tabConfig.indicatorWidth = dp2px(18f)
            tabConfig.indicatorHeight = dp2px(3f)

            configTabLayoutConfig {
                // Only tab changes made by the user are passed on. Selection changes caused by
                // code, such as the tab rebuild, are ignored.
                onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                    //选择了的分类变更id
                    if (fromUser) CategorySelectHandler(this@MarketChoseGoodsActivity)(fromIndex, selectIndexList, reselect, fromUser)
                }
            }

        }

        val mRv = findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = goodsAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(
                    (layoutManager as LinearLayoutManager),
                    this.context
                )
                    .setShowDividers(0)
                    .setMainAxisSpace(this.resources.getDimensionPixelSize(R.dimen.dp_8))
                    .build()
            )
        }

        // Inflated against the RecyclerView without being attached to it; the adapter shows it
        // whenever the list has no items.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_img, mRv, false)

        goodsAdapter.setEmptyView(emptyView)

        // Pull-to-refresh restarts paging from page 1, and dismissRefreshLoading later stops the
        // animation.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            requestGoods(isRefresh = true)
        }


    }

    // The first load happens here rather than in initView, once the base class calls lazyLoadData.
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadInitialData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_market_chose_goods
    }

    override fun useClickHidKeyboard(): Boolean {
        return true
    }


}
