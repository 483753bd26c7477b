/*
 * Shows a paged list of member cards and returns the user's choice to the calling screen. Loading
 * starts when the window is attached, which triggers a refresh; each page comes back through the
 * view model's LiveData, gets its selection flags set from the ids passed in at launch, and is
 * either shown as a new list or appended. In single mode, tapping a card returns it as JSON at
 * once. In multiple mode, taps toggle cards, and the toolbar action returns the set of selected
 * ids.
 */
package com.pelvano.wfwh.ui.card

import app.member.adapter.MemberCardAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.card.viewmodel.MemberCardManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import androidx.databinding.ViewDataBinding

/**
 * des:选择会员卡
 */
class MemberCardChoseActivity : BaseActivity<MemberCardManagerViewModel, ViewDataBinding>() {

    companion object {
        const val EXTRA_MODE_SINGLE = 1
        const val EXTRA_MODE_MULTIPLE = 2

        /**
         * The selected set is optional. Callers must handle the result under request code 10030.
         */
        fun launch(activity: FragmentActivity, mode: Int, selected: HashSet<Long>?) {
            val intent = Intent(activity, MemberCardChoseActivity::class.java)
            if (selected != null) {
                intent.putExtra("selector_list", selected)
            }
            intent.putExtra("selector_mode", mode)
            activity.startActivityForResult(intent, 10030)
        }
    }

    private val mSelector: HashSet<Long> by lazy {
        // If the extra is missing, an empty set is used, so no card starts checked.
        intent.getSerializableExtra("selector_list") as HashSet<Long>? ?: HashSet()
    }

    private val mSelectorMode: Int by lazy {
        intent.getIntExtra("selector_mode", EXTRA_MODE_SINGLE)
    }

    private val mAdapter: MemberCardAdapter by lazy {
        MemberCardAdapter(false).apply {
            setOnItemClickListener { _, _, position ->
                when (mSelectorMode) {
                    EXTRA_MODE_SINGLE -> {
                        // The clicked card is serialized with fastjson, put on this activity's own
                        // launch intent, and that intent is sent back as the result.
                        val json = JSON.toJSONString(getItem(position))
                        intent.putExtra("extra_card_chose_single", json)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    EXTRA_MODE_MULTIPLE -> {
                        // Null or disabled cards (isEnable == 0) show a dialog and keep their
                        // current state.
                        if (getItem(position) == null || getItem(position).isEnable == 0) {
                            showErrorMsgDialog("该会员卡已停用")
                            return@setOnItemClickListener
                        }
                        val selected = getItem(position).isSelected
                        // The flag is flipped on the adapter's backing item, and only that row is
                        // redrawn. The menu action later reads selections from these items, not
                        // from mSelector.
                        data[position].isSelected = !selected
                        notifyItemChanged(position)
                    }
                }
            }

            //加载更多
            loadMoreModule.setOnLoadMoreListener {
                // Passing false keeps pageNo at the value the observer left after the last page.
                getRefreshData(false)
            }
        }
    }

    /**
     * This is the next page to request. A refresh sets it to 1, and each delivered page adds 1.
     */
    private var pageNo = 1


    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员卡选择")
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(
                    layoutManager as LinearLayoutManager,
                    context
                ).setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.common_margin))
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.common_margin))
                    .build()
            )
            val emptyView: View = layoutInflater.inflate(R.layout.view_empty_data_text, this, false)
            mAdapter.setEmptyView(emptyView)
        }
        //刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefreshData(true)
        }
    }

    fun getRefreshData(isRefresh: Boolean) {
        // The second argument is always true here, whether refreshing or loading more.
        if (isRefresh) pageNo = 1
        viewModel.loadMemberCardList(pageNo, true)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.getMemberCardListLiveData().observe(this) { list ->
            list.forEach { it.isSelected = mSelector.contains(it.shopMemberCardId) }

            // Example: a refresh sets pageNo to 1, so the first page replaces the list and pageNo
            // becomes 2. The next load-more then requests page 2, and its result is appended.
            if (pageNo == 1)
                mAdapter.setList(list)
            else {
                mAdapter.addData(list)
                // An empty page marks the end, so load-more stops firing.
                if (list.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd()
                else mAdapter.loadMoreModule.loadMoreComplete()
            }
            pageNo++
        }
    }

    override fun layoutId(): Int = R.layout.activity_custom_white_list

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //自动刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        when (mSelectorMode) {
            // Single mode has no toolbar action, because a tap already returns the result.
            EXTRA_MODE_SINGLE -> Unit
            else -> {
                menuInflater.inflate(R.menu.menu_1, menu)
                val menuItem: MenuItem? = menu.findItem(R.id.item_1)
                menuItem?.setActionView(R.layout.view_toolbar_action_view_text)
                menuItem?.actionView?.findViewById<TextView>(R.id.text)?.run {
                    text = "完成"
                    setTextColor(getColorById(R.color.color_black_3))
                    setOnClickListener {
                        // Only items already loaded into the adapter are scanned for the selected
                        // flag.
                        val idSet = HashSet<Long?>()
                        mAdapter.data.forEach {
                            if (it.isSelected) idSet.add(it.shopMemberCardId)
                        }
                        // At least one card must be selected before the screen can close with a
                        // result.
                        if (idSet.size == 0) showErrorMsgDialog("至少选择一张会员卡") else {
                            val intent = Intent()
                            intent.putExtra("extra_card_chose", idSet)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // When the base class hides its loading state, the pull-to-refresh indicator is also
        // stopped.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

}
