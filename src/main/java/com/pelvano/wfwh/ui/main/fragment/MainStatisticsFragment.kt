/*
 * Shows the statistics tab. Its tab row is built from periods, and the chosen index, kept in
 * periodIndex, picks the day count passed to MainStatisticsViewModel.loadStatistics. Every full
 * load also refreshes today's figures. Full loads run on lazy load, on lazy resume and on
 * pull-to-refresh, and the view model's completion handlers stop the refresh spinner through
 * dismissRefreshLoading.
 */
package com.pelvano.wfwh.ui.main.fragment

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.databinding.FragmentMainStatisticsBinding
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.main.viewmodel.MainStatisticsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseFragment

/**
 * 统计：今日营业概况，以及所选时段（昨日、近7天、近30天）的营业统计和各收款方式金额
 */
class MainStatisticsFragment : BaseFragment<MainStatisticsViewModel, FragmentMainStatisticsBinding>() {

    /** 时段的标题和天数（都截至昨日） */
    private val periods = listOf("昨日" to 1, "近7天" to 7, "近30天" to 30)

    /**
     * Index into periods. It starts at 0, meaning 昨日, one day.
     */
    private var periodIndex = 0

    override fun layoutId(): Int = R.layout.fragment_main_statistics

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
        mBinding?.tabLayout?.apply {
            periods.forEach { (title, _) ->
                addView(TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                })
            }
            configTabLayoutConfig {
                onSelectIndexChange = { _, selectIndexList, _, fromUser ->
                    // The first selection is made by the tab layout itself; lazyLoadData loads it.
                    if (fromUser) {
                        // first() takes the first selected index; for example, 2 selects 近30天, so
                        // 30 days are requested.
                        periodIndex = selectIndexList.first()
                        viewModel.loadStatistics(periods[periodIndex].second)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        (mBinding?.root as? SmartRefreshLayout)?.setOnRefreshListener { loadStatistics() }
    }

    override fun lazyLoadData() {
        loadStatistics()
    }

    override fun lazyResumeData() {
        loadStatistics()
    }

    /**
     * Stops the pull-to-refresh spinner when the root view is the SmartRefreshLayout; otherwise
     * the call does nothing.
     */
    override fun dismissRefreshLoading() {
        (mBinding?.root as? SmartRefreshLayout)?.finishRefresh()
    }

    private fun loadStatistics() {
        viewModel.loadTodayStatistics()
        // Reads the stored index, so a refresh or resume keeps the period the user chose.
        viewModel.loadStatistics(periods[periodIndex].second)
    }
}
