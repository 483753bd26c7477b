/*
 * Shows a paged, searchable member list with buttons that open statistics and the add-member flow.
 * A pull-to-refresh or IME search resets paging to page 1, and scrolling to the end requests the
 * next page. Both go through getRefreshData to the view model, whose customList result either
 * replaces or extends the adapter data. Event-bus messages either flag a full reload for the next
 * resume or fetch one member, whose result comes back through updataMember and replaces that row
 * in place.
 */
package com.pelvano.wfwh.ui.member

import app.member.adapter.MemberInfoAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.member.viewmodel.MemberManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_member_manager.*
import org.greenrobot.eventbus.Subscribe

/**
 * 会员管理
 */
class MemberManagerActivity : BaseActivity<MemberManagerViewModel, ViewDataBinding>() {

    /**收到新增会员消息后需要刷新*/
    private var needRefresh = false

    /**
     * Holds the page to request next, not the page last shown: it starts at 1, a refresh resets it
     * to 1, and each customList result increments it.
     */
    private var pageNo = 1

    override fun layoutId(): Int = R.layout.activity_member_manager

    override fun useEventBus(): Boolean = true

    /**
     * Stops the pull-to-refresh spinner whenever the base class ends loading, so a failed request
     * doesn't leave it spinning.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        refreshLayout.finishRefresh()
    }

    /**
     * 获取列表数据
     */
    private fun getRefreshData(isRefresh: Boolean) {
        // Hides the keyboard first because this also runs from the IME search action.
        KeyboardUtils.hideSoftInput(etSearch)
        if (isRefresh) {
            pageNo = 1
        }
        // The trimmed search text goes with every page, so load-more pages stay filtered by the
        // current query.
        viewModel.getShopMemberList(pageNo, etSearch.text.toString().trim())
    }

    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Returning true only for the search action consumes it, and other IME actions keep their
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getRefreshData(true)
                true
            } else {
                false
            }
        }
        btn_statistics.setOnClickListener {
            MemberStatisticActivity.start(mActivity)
        }
        btn_add_member.setOnClickListener {
            MemberCheckPhoneActivity.launch(mActivity)
        }

        //更新列表一个
        viewModel.updataMember.observe(this) {
            // Every row whose shopMemberId matches is replaced and redrawn, and any exception
            // while doing so is ignored.
            mAdapter.data.forEachIndexed { index, memberInfoBean ->
                catchExceptionByIgnore {
                    if (memberInfoBean.shopMemberId == it.shopMemberId) {
                        mAdapter.data[index] = it
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Example: a refresh sends page 1, its result replaces the list and pageNo becomes 2. A
        // load-more then sends page 2, which is appended, and pageNo becomes 3.
        viewModel.customList.observe(this) {
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                // An empty later page ends load-more, so no further page is requested.
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            pageNo++
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            val layoutManager = layoutManager as LinearLayoutManager
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager, context)
                    .setShowDividers(2)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_1))
                    .setDividerColor(0xfff0f0f0.toInt())
                    .build()
            )
        }

        // Shown by the adapter when the list has no items.
        val emptyView: View = layoutInflater.inflate(R.layout.view_empty_data_text, recyclerView, false)
        mAdapter.setEmptyView(emptyView)

        refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
    }

    /**
     * Reloads at most once after a new-member message, then clears the flag.
     */
    override fun lazyResumeData() {
        super.lazyResumeData()
        if (needRefresh) {
            refreshLayout.autoRefresh()
            needRefresh = false
        }
    }

    /**
     * Starts the first load with the refresh animation, which runs the refresh listener set in
     * initView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshLayout.autoRefresh()
    }

    private val mAdapter: MemberInfoAdapter by lazy {
        MemberInfoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                MemberDetailActivity.start(mActivity, getItem(position))
            }
            // Passes false so the current pageNo is sent and the result is appended.
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
        }
    }

    @Subscribe
    fun onMsgReceived(msg: String) {
        when (msg) {
            "extra_vip_member_new" -> needRefresh = true
        }
    }

    @Subscribe
    fun onMsgReceived(message: MessageEvent<Long>) {
        when (message.code) {
            /*更新会员*/
            10070 -> {
                // Asks for the member with this id; the result arrives through updataMember.
                viewModel.findShopMember(message.data)
            }
        }
    }

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MemberManagerActivity::class.java))
        }
    }
}
