/*
 * Lists a shop's tables, grouped by area, and lets the user page through, select, delete,
 * auto-generate, add or edit them. Loading comes in two stages: the area list arrives first and is
 * turned into tabs, and that triggers a refresh that asks the view model for the selected area's
 * tables. The shared pageIndex ties each table request to how its result is shown. Page 1 replaces
 * the list, later pages are appended, and every result advances the counter. Deleting and
 * generating tables both end in the same refresh path.
 */
package com.pelvano.wfwh.ui.table

import com.zt.commonlib.utils.ToastUtil
import adapters.TableManagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.TableInfoBean
import com.pelvano.wfwh.dialog.DialogTableNumberInput
import com.pelvano.wfwh.ui.table.viewmodel.TableManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.ext.otherwise
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.ext.yes
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.loadstatus.callback.Callback
import com.lxj.xpopup.XPopup
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import kotlinx.coroutines.launch

class TableManagerActivity : BaseActivity<TableManagerViewModel,ViewDataBinding>() {

    /**
     * Opens this screen from the given activity with no extras.
     */
    companion object {
        /**
         * 页面跳转
         *
         * @param mActivity  --[FragmentActivity]
         */
        fun start(mActivity: FragmentActivity) {
            val intent = Intent(mActivity, TableManagerActivity::class.java)
            mActivity.startActivity(intent)
        }
    }
    /**
     * Holds the next page to request. A refresh resets it to 1, and each shopTables result raises
     * it by one. For example, a refresh loads page 1 and the counter becomes 2, so the next
     * load-more asks for page 2.
     */
    var pageIndex=1

    override fun layoutId(): Int {
        return R.layout.activity_table_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("桌位管理")
       // Registers layout_main with LoadSir so that its reload action reloads the area list, not
       // just the current area's tables.
       loadService = LoadSir.getDefault()
            .register( findViewById<LinearLayout>(R.id.layout_main),
                Callback.OnReloadListener {
                    getRefreshData(true)
                })
       findViewById<DslTabLayout>(R.id.tab_layout).apply {
           //配置属性
           configTabLayoutConfig {
               tabIndicator.apply {
                   indicatorWidth = dp2px(18f)
                   indicatorHeight = dp2px(3f)
                   indicatorStyle = 18
               }
               onSelectViewChange = { fromView, selectViewList, reselect, fromUser ->
                   selectViewList.lastOrNull()?.apply {
                   }
               }
               // Only a user tap on a different tab refreshes the tables; selections made in code
               // or a repeat tap on the same tab are ignored.
               onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                   //选中配置回调
                   if (fromUser && !reselect) {
                       this@TableManagerActivity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                   }
               }
           }
       }
       findViewById<RecyclerView>(R.id.recyclerView)
           .apply {
               layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
               adapter=this@TableManagerActivity.adapter
               // Spaces the table rows 1dp apart along the list's main axis.
               addItemDecoration(SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager,context)
                   .setShowDividers(DividerItemDecoration.HORIZONTAL)
                   .setMainAxisSpace(this.resources.getDimensionPixelSize(R.dimen.dp_1))
                   .build())
           }

        //设置空视图
        val emptyView = layoutInflater.inflate(
            R.layout.view_empty_data_img,
            findViewById<RecyclerView>(R.id.recyclerView), false
        )
        adapter.setEmptyView(emptyView)
       // Every pull-down or autoRefresh call ends here and reloads the selected area from page 1.
       findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
           loadTables(true)
       }

    }
    /**
     * Also stops the pull-to-refresh indicator, so any path that ends loading in the base class
     * clears the spinner too.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
       findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }
    /**
     * Starts the chain: areas load, tabs are built, then the tables refresh.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getRefreshData(true)
    }
    fun loadTables(isRefresh: Boolean){
        // With no area tabs there is no area id to request, so the refresh only stops its
        // indicator.
        if(findViewById<DslTabLayout>(R.id.tab_layout).childCount==0){
            dismissRefreshLoading()
            return
        }
        try {
            // Each tab's tag holds its shopAreaId, set when the tab was built. Any exception while
            // reading it or starting the request only stops the refresh indicator.
            val shopAreaId = findViewById<DslTabLayout>(R.id.tab_layout).run {
                getChildAt(currentItemIndex).tag as Long
            }
            //请求当前区域的桌位数据
            isRefresh.yes { pageIndex = 1 }
            viewModel.loadShopTables(shopAreaId,pageIndex)
        }catch (e:Exception){
            //异常捕获
            dismissRefreshLoading()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {

    }
    /**
     * Ignores isRefresh and always reloads the areas, which in turn triggers a table refresh once
     * the tabs are rebuilt.
     */
    fun getRefreshData(isRefresh: Boolean) {
        viewModel.loadShopAreasList()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each new area list replaces every tab with a TextView showing the area name and tagged
        // with the area id. It then triggers a refresh for the currently selected tab.
        viewModel.shopAreas.observe(this) { content ->
            findViewById<DslTabLayout>(R.id.tab_layout).removeAllViews()
            content.forEach {
               findViewById<DslTabLayout>(R.id.tab_layout).addView(TextView(mContext).apply {
                    text=it.areaName
                   tag=it.shopAreaId
                    gravity=Gravity.CENTER
                   setPadding(dp2px(12f),0,dp2px(12f),0)
                })
            }
           findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
        //桌位
        viewModel.shopTables.observe(this){
            (pageIndex == 1).yes {
                adapter.setList(it)
            }.otherwise {
                adapter.apply {
                    addData(it)
                    if(it.isEmpty()){
                        loadMoreModule.loadMoreEnd(false)
                    }else{
                        loadMoreModule.loadMoreComplete()
                    }
                }
            }
            pageIndex++
        }
        // Both outcomes reload the list. True shows a success dialog; false shows a toast that
        // some tables were not deleted.
        viewModel.delTableEvent.observe(this){
            if(it){
                showSuccessMsgDialog("删除成功")
               findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }else{
                ToastUtil.show("有未删除成功餐桌，请重试")
               findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
        // Opens the number-input dialog; once tables are generated, a success dialog is shown and
        // its callback refreshes the list.
        findViewById<TextView>(R.id.btn_auto_generate).setOnClickListener {
            //自动生成
            XPopup.Builder(mContext)
                .asCustom(DialogTableNumberInput(mContext){
                    //自动生成成功
                    showSuccessMsgDialog("生成桌位成功") {
                       findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
                            .autoRefresh()
                    }
                })
                .show()


        }
       // Passing null opens the editor with no existing table, for creating a new one.
       findViewById<LinearLayout>(R.id.btn_add_table).setOnClickListener {
            TableNewOrEditActivity.start(this, null)
        }
    }

    /**
     * Built lazily on first use in initView, so the listeners and load-more setup are attached
     * before the RecyclerView gets the adapter.
     */
    private val adapter by lazy {
        TableManagerAdapter()
                .apply {
                    addChildClickViewIds(R.id.tv_table_selector)
                    setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.tv_table_selector) {
                            // Flips the row's isCheck flag and redraws only that row; the delete
                            // action later reads these flags.
                            getItem(position).isCheck = !getItem(position).isCheck
                            notifyItemChanged(position)
                        }
                    }
                    // Tapping the row body opens the editor with that table.
                    setOnItemClickListener { adapter, view, position ->
                        TableNewOrEditActivity.start(this@TableManagerActivity,getItem(position))
                    }
                }
                .also {
                    // Reaching the end of the list calls loadTables(false), which keeps pageIndex
                    // and requests the next page.
                    it.loadMoreModule.run {
                        isEnableLoadMore = true
                        setOnLoadMoreListener {
                            loadTables(false)
                        }
                    }
                }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val menuItem = menu.findItem(R.id.item_1)
        // Replaces the menu item with a text view labelled for deletion, so the click handler sits
        // on that view rather than on the menu item.
        menuItem?.setActionView(R.layout.view_toolbar_action_view_text)
        menuItem?.actionView?.findViewById<TextView>(R.id.text)?.apply {
            text = "删除"
            setTextColor(getColorById(R.color.colorPrimary))
            setOnClickListener {
                val  chooseList= mutableListOf<TableInfoBean>()
                // Collects checked tables from the adapter's data, which holds every page loaded
                // so far.
                adapter.data.forEach {
                    if(it.isCheck){
                        chooseList.add(it)
                    }
                }
                if(chooseList.isEmpty()){
                    ToastUtil.show("当前未选择餐桌")
                    return@setOnClickListener

                }
                // The confirmation runs in a coroutine on lifecycleScope; the checked list is sent
                // for deletion only when the popup result is true.
                this@TableManagerActivity.lifecycleScope.launch {
                    showConfirmPopup(mContext, "提示", "是否删除当前选择桌位？", "取消", "删除").yes {
                        viewModel.delEdcShopTable(chooseList)
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}
