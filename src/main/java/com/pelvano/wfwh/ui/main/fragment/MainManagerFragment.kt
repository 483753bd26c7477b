package com.pelvano.wfwh.ui.main.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.MainManagerBinding
import app.main.adapter.ManagerEntry
import app.main.adapter.ManagerEntryAdapter
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.card.MemberCardManagerActivity
import com.pelvano.wfwh.ui.expense.ExpenseManagerActivity
import com.pelvano.wfwh.ui.goods.GoodsAnalysisActivity
import com.pelvano.wfwh.ui.goods.GoodsManagerActivity
import com.pelvano.wfwh.ui.main.NoticeActivity
import com.pelvano.wfwh.ui.main.viewmodel.MainManagerViewModel
import com.pelvano.wfwh.ui.member.MemberManagerActivity
import com.pelvano.wfwh.ui.redpacket.CouponManagerActivity
import com.pelvano.wfwh.ui.redpacket.CouponSearchScanActivity
import com.pelvano.wfwh.ui.redpacket.CouponStatisticsActivity
import com.pelvano.wfwh.ui.redpacket.RechargePresentActivity
import com.pelvano.wfwh.ui.wifimanager.WifiAreaManagerActivity
import com.pelvano.wfwh.ui.wifimanager.WifiCodeManagerActivity
import com.pelvano.wfwh.ui.wifimanager.WifiManagerActivity
import com.zt.commonlib.base.BaseFragment

/**
 * 管理：店铺名称、营业状态（点击切换营业开关）、今日订单数和营业额，以及各管理入口
 */
class MainManagerFragment : BaseFragment<MainManagerViewModel, MainManagerBinding>() {

    /** 管理入口，按显示顺序；一个入口一行 */
    private val entries = listOf(
        ManagerEntry("系统消息", R.mipmap.icon_manager_notice) { NoticeActivity.launch(it) },
        ManagerEntry("商品管理", R.mipmap.icon_manager_goods) { GoodsManagerActivity.start(it) },
        ManagerEntry("商品销售统计表", R.mipmap.icon_manager_goods_analysis) { GoodsAnalysisActivity.start(it) },
        ManagerEntry("会员管理", R.mipmap.icon_manager_member) { MemberManagerActivity.start(it) },
        ManagerEntry("会员卡管理", R.mipmap.icon_manager_card) { MemberCardManagerActivity.start(it) },
        ManagerEntry("红包营销", R.mipmap.icon_manager_coupon) { CouponManagerActivity.launch(it) },
        ManagerEntry("充值活动", R.mipmap.icon_manager_recharge) { RechargePresentActivity.start(it) },
        ManagerEntry("卡券核销", R.mipmap.icon_manager_verify) { CouponSearchScanActivity.start(it) },
        ManagerEntry("核销统计", R.mipmap.icon_manager_statistics) { CouponStatisticsActivity.start(it) },
        ManagerEntry("Wi-Fi管理", R.mipmap.icon_manager_wifi) { WifiManagerActivity.start(it) },
        ManagerEntry("Wi-Fi区域", R.mipmap.icon_manager_wifi_area) { WifiAreaManagerActivity.start(it) },
        ManagerEntry("Wi-Fi码", R.mipmap.icon_manager_wifi_code) { WifiCodeManagerActivity.start(it) },
        ManagerEntry("运费服务", R.mipmap.icon_manager_expense) { ExpenseManagerActivity.start(it) },
    )

    override fun layoutId(): Int = R.layout.fragment_main_manager

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
        mBinding?.listView?.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = ManagerEntryAdapter(entries).apply {
                setOnItemClickListener { _, _, position -> getItem(position).open(requireActivity()) }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_business_status)?.setOnClickListener { viewModel.switchBusiness() }
    }

    override fun lazyLoadData() {
        viewModel.loadShopInfo()
        viewModel.loadTodayStatistics()
    }

    override fun lazyResumeData() {
        lazyLoadData()
    }
}
