/*
 * Runs the "mine" tab. It binds MainMineViewModel, shows the size of the app cache directory, and
 * wires each button through the click helper to a screen or a view-model call. Cache clearing is
 * guarded by isClearingCache and runs clearCache in a lifecycleScope coroutine. Logout runs
 * confirmLogout the same way. The update check reuses MainActivity.showUpgradePrompt, and a false
 * result becomes the "already latest" toast. loginOutEvent returns the user to LoginActivity. Data
 * reloads on both lazy load and lazy resume.
 */
package com.pelvano.wfwh.ui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.MainMineBinding
import com.blankj.utilcode.util.FileUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.Url
import com.pelvano.wfwh.ui.login.LoginActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.pelvano.wfwh.ui.main.viewmodel.MainMineViewModel
import com.pelvano.wfwh.ui.table.TableManagerActivity
import com.pelvano.wfwh.ui.user.ChartStatisticsActivity
import com.pelvano.wfwh.ui.user.FeedBackNewActivity
import com.pelvano.wfwh.ui.user.ShopManagerActivity
import com.pelvano.wfwh.ui.user.SmallProgramCodeActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.base.BaseWebViewActivity
import com.zt.commonlib.utils.PathUtils
import com.zt.commonlib.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * 我的：店铺卡片（认证、营业时间、营业开关）、今日营业额和订单数、商品数，以及图表、店铺设置、小程序码、
 * 桌位、协议、意见反馈、清除缓存、检查更新和退出登录
 */
class MainMineFragment : BaseFragment<MainMineViewModel, MainMineBinding>() {

    /** 退出登录由页面的 view model 完成 */
    val logoutVM: MainMineViewModel get() = viewModel

    /** 正在清除缓存，清除完成前不再响应 */
    var isClearingCache = false

    override fun layoutId(): Int = R.layout.fragment_main_mine

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
        // The cache size is read once, when the view is created, as the text FileUtils.getSize
        // returns.
        mBinding?.tvFollowCount?.text = FileUtils.getSize(PathUtils.getAppCachePath(requireContext()))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // Both chart buttons open the same screen and differ only in the number they pass.
        click(R.id.btn_chart_1) { ChartStatisticsActivity.start(activity, 1) }
        click(R.id.btn_chart_2) { ChartStatisticsActivity.start(activity, 2) }
        click(R.id.btn_shop_manager) { ShopManagerActivity.start(activity) }
        click(R.id.btn_small_program_code) { SmallProgramCodeActivity.start(activity) }
        click(R.id.btn_table_setting) { TableManagerActivity.start(activity) }
        click(R.id.btn_feed_back) { FeedBackNewActivity.start(activity) }
        click(R.id.btn_rule) { BaseWebViewActivity.start(activity, Url.UserAgreement(), "用户协议") }
        click(R.id.btn_yinsi) { BaseWebViewActivity.start(activity, Url.PrivacyPolicies, "隐私条款") }
        click(R.id.btn_clear) {
            // While the flag is true, further taps do nothing, so only one clearing coroutine
            // starts at a time.
            if (!isClearingCache) {
                isClearingCache = true
                // lifecycleScope cancels the coroutine if the fragment is destroyed before
                // clearing ends.
                lifecycleScope.launch { clearCache(activity as BaseActivity<*, *>) }
            }
        }
        click(R.id.btn_update) { viewModel.loadAppUpdataInfo() }
        click(R.id.btn_logout) { lifecycleScope.launch { confirmLogout() } }
        // On failure the view model calls switchChecked.notifyChange, so the switch, already
        // flipped by this tap, redraws its former state.
        mBinding?.swNotify?.setOnClickListener { viewModel.switchBusiness() }
        viewModel.upgradeInfo.observe(viewLifecycleOwner) {
            // If the host is not MainActivity, the cast gives null, which is not false, so no
            // toast appears. If a prompt was shown the result is true, so no toast appears either.
            if ((activity as? MainActivity)?.showUpgradePrompt(it) == false) {
                ToastUtil.show("当前已是最新版本")
            }
        }
        viewModel.loginOutEvent.observe(viewLifecycleOwner) {
            LoginActivity.start(activity)
            // Finishing the host after starting login means back does not lead to the main screen.
            activity.finish()
        }
    }

    override fun lazyLoadData() {
        viewModel.loadData()
    }

    override fun lazyResumeData() {
        // Each resume shows the cached shop info first and then requests everything again.
        viewModel.loadData()
    }

    /** 删除缓存目录里的全部文件 */
    fun clearCacheTask(activity: BaseActivity<*, *>) {
        // Deletes the directory's contents but keeps the directory itself.
        FileUtils.deleteAllInDir(PathUtils.getAppCachePath(activity))
    }

    private fun click(id: Int, action: () -> Unit) {
        // A view id missing from the layout gets no listener and only loses its action.
        findViewById<View>(id)?.setOnClickListener { action() }
    }
}
