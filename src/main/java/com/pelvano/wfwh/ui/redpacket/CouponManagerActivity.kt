/*
 * Shows the shop's coupon list in pages, lets the shop owner open a coupon for editing or add a
 * new one, and offers a share popup for each coupon. Pull-to-refresh and load-more both call
 * CouponManagerViewModel.getCouponList with pageNo, and the customList observer writes the result
 * back into the adapter and moves pageNo forward. Edit and add first check that the stored userId
 * matches the shop's shoperUserId, using shop info cached under "shop_info" or fetched and cached
 * on first use. An "extra_coupon_update" event-bus message sets needRefresh, and the next
 * lazyResumeData reloads from page one.
 */
package com.pelvano.wfwh.ui.redpacket

import coupon.adapter.CouponManagerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.dialog.DialogCouponShare
import com.pelvano.wfwh.network.Url
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.XPopup
import app.order.bind.ErrorDialogHandler
import app.order.bind.YiShopErrorHandler
import com.zt.commonlib.utils.ToastUtil

class CouponManagerActivity : BaseActivity<CouponManagerViewModel, ViewDataBinding>() {

    companion object {

        /**
         * Takes no arguments, so the screen always opens on the shop's full coupon list.
         */
        fun launch(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, CouponManagerActivity::class.java))
        }

    }

    /**
     * Set by onMsgReceived and cleared in lazyResumeData, so several update messages while the
     * screen is hidden cause only one reload.
     */
    private var needRefresh: Boolean = false

    /**
     * The page to request next, not the page on screen: after page 1 arrives it is 2, so load-more
     * asks for page 2.
     */
    private var pageNo: Int = 1

    /**
     * Returning true opts into the event bus delivery that onMsgReceived needs.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_custom_white_list
    }

    /**
     * Also stops the SmartRefreshLayout spinner, so the pull-to-refresh indicator closes together
     * with the base loading state.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    private val mAdapter: CouponManagerAdapter by lazy {
        CouponManagerAdapter().apply {
            // The ll_share child must be registered here, or taps on it never reach the child
            // click listener below.
            addChildClickViewIds(R.id.ll_share)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ll_share -> {
                        // The progress dialog is dismissed only in the success consumer; the error
                        // path goes to YiShopErrorHandler.
                        MProgressDialog.showProgress(this@CouponManagerActivity)
                        UserApi.getYiShopInfoObservable().life(this@CouponManagerActivity)
                            .subscribe(object : Consumer<ShopInfoBean> {
                                override fun accept(detailsBean: ShopInfoBean) {
                                    MProgressDialog.dismissProgress()
                                    // The popup's title and link are built from the fetched shop's
                                    // name and id, not from the tapped coupon, so every item
                                    // shares the same shop page.
                                    XPopup.Builder(mContext)
                                        .asCustom(
                                            DialogCouponShare(mContext)
                                                .setShareTitle("【${detailsBean.shopName}】,喊你一起来领红包啦！")
                                                .setShareUrl(Url.SHOP_SHARE(detailsBean.shopId))
                                                .setSubSign("一大波红包等你来撩，手快有，手慢无~")
                                        )
                                        .show()
                                }
                            }, YiShopErrorHandler)

                    }
                }
            }
            // Edit is gated on ownership: the cached shop's shoperUserId must equal the stored
            // userId, otherwise a "no permission" toast is shown.
            setOnItemClickListener { _, _, position ->
                // Only the shop owner may edit coupons; the shop info is loaded when not cached yet
                val shopInfo = SpUtil.decodeString("shop_info")
                // With no cached shop info, the shop is fetched once and cached, so later taps go
                // through the else branch without a network call.
                if (TextUtils.isEmpty(shopInfo)) {
                    MProgressDialog.showProgress(this@CouponManagerActivity)
                    UserApi.getShopInfoObservable().life(this@CouponManagerActivity)
                        .subscribe(object : Consumer<ShopInfoBean> {
                            override fun accept(detailsBean: ShopInfoBean) {
                                MProgressDialog.dismissProgress()
                                SpUtil.encode(
                                    "shop_info",
                                    JSON.toJSONString(detailsBean)
                                )
                                val userId = SpUtil.decodeLong("userId")
                                // A missing userId counts as no permission, as does any mismatch.
                                if (userId == null || userId != detailsBean.shoperUserId) {
                                    ToastUtil.show("当前账号无权限~")
                                } else {
                                    // Passes the tapped coupon, which opens the screen in edit
                                    // mode; the menu's add button calls the same start without an
                                    // item.
                                    CouponAddEditActivity.start(mActivity, getItem(position))
                                }
                            }
                        }, ErrorDialogHandler)
                } else {
                    // A cached value that fails to parse leaves the tap with no effect and no
                    // toast.
                    try {
                        val shopInfoBean: ShopInfoBean =
                            JSON.parseObject(shopInfo, object : TypeReference<ShopInfoBean>() {})
                        val userId = SpUtil.decodeLong("userId")
                        if (userId == null || userId != shopInfoBean.shoperUserId) {
                            ToastUtil.show("当前账号无权限~")
                        } else {
                            CouponAddEditActivity.start(mActivity, getItem(position))
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Load-more keeps pageNo as is, because the observer has already advanced it past the
            // last page received.
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("红包营销")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setCrossAxisEdgeSpace(
                        resources.getDimensionPixelSize(
                            R.dimen.common_padding
                        )
                    )
                    .setMainAxisSpace(
                        resources.getDimensionPixelSize(
                            R.dimen.common_padding
                        )
                    )
                    .setMainAxisEdgeSpace(
                        resources.getDimensionPixelSize(
                            R.dimen.common_padding
                        )
                    )
                    .build()
            )
        }
        // The empty view is inflated against the RecyclerView for its layout params, but
        // attachToRoot is false so the adapter owns it.
        mAdapter.setEmptyView(
            this.layoutInflater.inflate(
                R.layout.view_empty_data_text,
                findViewById<RecyclerView>(R.id.recyclerView),
                false
            )
        )
        // Pull-to-refresh resets pageNo to 1, which makes the observer replace the list instead of
        // appending.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefreshData(true)
        }
    }

    /**
     * Other messages are ignored; the reload waits for lazyResumeData instead of running while the
     * screen is hidden.
     */
    @Subscribe
    fun onMsgReceived(msg: String) {
        if (msg == "extra_coupon_update") {
            needRefresh = true
        }
    }

    /**
     * Example: refresh sets pageNo to 1 and page 1 is requested; the observer then sets the list
     * and raises pageNo to 2, and the next load-more requests page 2.
     */
    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.getCouponList(pageNo)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)

        // The menu item gets a custom text view, so the click listener is set on that view and not
        // through onOptionsItemSelected.
        menu.findItem(R.id.item_1)?.run {
            setActionView(R.layout.view_toolbar_action_view_text)
            actionView?.findViewById<TextView>(R.id.text)?.run {
                text = "添加"
                setTextColor(getColorById(R.color.color_black_3))
                // Same ownership check and shop-info caching as the item click, but it opens the
                // add/edit screen without a coupon so a new one is created.
                setOnClickListener {
                    // Only the shop owner may add coupons; the shop info is loaded when not cached yet
                    val shopInfo = SpUtil.decodeString("shop_info")
                    if (TextUtils.isEmpty(shopInfo)) {
                        MProgressDialog.showProgress(this@CouponManagerActivity)
                        UserApi.getShopInfoObservable().life(this@CouponManagerActivity)
                            .subscribe(object : Consumer<ShopInfoBean> {
                                override fun accept(detailsBean: ShopInfoBean) {
                                    MProgressDialog.dismissProgress()
                                    SpUtil.encode(
                                        "shop_info",
                                        JSON.toJSONString(detailsBean)
                                    )
                                    val userId = SpUtil.decodeLong("userId")
                                    if (userId == null || userId != detailsBean.shoperUserId) {
                                        ToastUtil.show("当前账号无权限~")
                                    } else {
                                        CouponAddEditActivity.start(mActivity)
                                    }
                                }
                            }, ErrorDialogHandler)
                    } else {
                        try {
                            val shopInfoBean: ShopInfoBean =
                                JSON.parseObject(shopInfo, object : TypeReference<ShopInfoBean>() {})
                            val userId = SpUtil.decodeLong("userId")
                            if (userId == null || userId != shopInfoBean.shoperUserId) {
                                ToastUtil.show("当前账号无权限~")
                            } else {
                                CouponAddEditActivity.start(mActivity)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The branch is chosen by pageNo before it is incremented, so a page-1 result replaces the
        // data and any later page is appended.
        viewModel.customList.observe(this, Observer {
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                // An empty later page ends load-more, while a non-empty one re-arms it; the page-1
                // branch does not change the load-more state.
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Runs even for an empty page, so after loadMoreEnd the counter is one past the last
            // page that had data.
            pageNo++
        })
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // Uses autoRefresh so the reload goes through the refresh listener, which resets pageNo
        // and shows the spinner.
        if (needRefresh) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            needRefresh = false
        }
    }

    /**
     * The first load of the list is started here, through the same refresh path as a manual pull.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

}
