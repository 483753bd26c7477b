/*
 * Shows a paged list of usage records for one cash coupon, whose code arrives as an intent extra
 * set by start. A pull-to-refresh or the automatic refresh on window attach resets pageNo to 1;
 * scrolling to the end asks for the current pageNo. Both paths call getRefreshData, which asks the
 * view model for that page. The observer on customList replaces or appends rows depending on
 * pageNo, then advances it. A toolbar action asks for camera and storage permissions before
 * returning to, or opening, the coupon scan screen.
 */
package com.pelvano.wfwh.ui.redpacket

import coupon.adapter.CouponUseListAdapter
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponVerRecViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.utils.ToastUtil

/**
 *	优惠券核销记录列表
 */
class CouponVerRecActivity : BaseActivity<CouponVerRecViewModel, ViewDataBinding>() {
    /**
     *	优惠券码
     */
    private val cashCouponCode by lazy {
        // An absent extra gives an empty code, which is still passed to the view model on every
        // page request.
        intent.getStringExtra("cashCouponCode") ?: ""
    }
    private val adapter by lazy {
        CouponUseListAdapter().apply {
            // Passing false keeps pageNo, which the observer has already advanced past the last
            // page it received.
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }
    /**
     * Holds the next page to request: 1 after a refresh, then one more after each list the
     * observer receives.
     */
    private var pageNo = 1
    override fun layoutId() = R.layout.activity_custom_white_list

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("核销记录")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder(layoutManager, recyclerView.context)
                .setShowDividers(0)
                .setMainAxisSpace(recyclerView.resources.getDimensionPixelSize(R.dimen.dp_0_5))
                .build()
        )
        val emptyView = layoutInflater.inflate(R.layout.view_empty_data_text, recyclerView, false)
        adapter.setEmptyView(emptyView)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefreshData(true)
        }
    }

    /**
     *	获取核销列表
     *
     *	@param[isRefresh] true： 重置 pageNo
     */
    fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.getCashCouponUseList(cashCouponCode, pageNo)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this) {
            // A refresh sets pageNo to 1, so its rows replace the list. For example, after a
            // refresh pageNo becomes 2; a load-more then asks for page 2, appends its rows, and
            // sets pageNo to 3.
            if (pageNo == 1) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
                // An empty page ends load-more, so the adapter stops asking for further pages.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Runs after every list it receives, including an empty one.
            pageNo++
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the refresh header's animation once the base class hides its loading state.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the refresh listener, which loads page 1 as soon as the screen is attached.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        item?.setActionView(R.layout.view_toolbar_action_view_text)
        item?.actionView?.findViewById<TextView>(R.id.text)?.apply {
            text = "查询"
            setTextColor(getColorById(R.color.color_black_3))
            setOnClickListener {
                // Only the click on the inflated text view triggers this request; showing the menu
                // does not.
                XXPermissions.with(this@CouponVerRecActivity)
                    .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The screen is opened only when every requested permission was
                            // granted. A partial grant shows the same toast as a denial.
                            if (all) {
                                // If the scan screen is already in the stack, the screens above it
                                // are closed and it is kept. Otherwise it is started and this
                                // screen is closed.
                                if (ActivityUtils.isActivityExistsInStack(CouponSearchScanActivity::class.java)) {
                                    ActivityUtils.finishToActivity(CouponSearchScanActivity::class.java, false)
                                } else {
                                    CouponSearchScanActivity.start(mActivity)
                                    finish()
                                }
                            } else {
                                ToastUtil.show("当前无相机存储权限")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            ToastUtil.show("当前无相机存储权限")
                        }
                    })
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     *	提供启动方法
     */
    companion object Launcher {
        /**
         * Puts the coupon code under the same extra key that cashCouponCode reads.
         */
        fun start(activity: FragmentActivity, cashCouponCode: String) {
            val intent = Intent(activity, CouponVerRecActivity::class.java)
            intent.putExtra("cashCouponCode", cashCouponCode)
            activity.startActivity(intent)
        }
    }
}
