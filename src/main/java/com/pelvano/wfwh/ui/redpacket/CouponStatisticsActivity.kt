/*
 * Shows a paged list of coupon records from CouponStatisticsViewModel, with one decoration drawing
 * section headers and another spacing the rows. Pull-to-refresh and the adapter's load-more both
 * go through getRefreshData, which calls the date-range request once both dates are set and the
 * unfiltered request otherwise. The customList observer replaces or appends rows depending on
 * pageNo and then advances it, so the page counter is state shared between the request side and
 * the observer. Picking the second date starts an automatic refresh.
 */
package com.pelvano.wfwh.ui.redpacket

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CouponStatisticsFiltrateBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponStatisticsViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.timepicker.TimePickerPopup
import com.zt.commonlib.dialog.timepicker.listener.TimePickerListener
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.section.SectionDecoration
import coupon.adapter.CouponStatisticsAdapter
import coupon.adapter.CouponStatisticsSectionConvert
import java.util.Calendar
import java.util.Date

/**
 * 红包核销统计：合计与按天分组的核销记录，可按日期范围筛选
 */
class CouponStatisticsActivity : BaseActivity<CouponStatisticsViewModel, CouponStatisticsFiltrateBinding>() {

    /**
     * Created lazily on first access in initView. Its load-more listener requests the next page
     * without resetting pageNo.
     */
    private val mAdapter by lazy {
        CouponStatisticsAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                getRefreshData(false)
            }
        }
    }

    /**
     * The next page to request. A refresh resets it to 1, and the customList observer advances it
     * after each delivered page.
     */
    private var pageNo = 1

    /** "yyyy-MM-dd"; the list is filtered only when both are chosen. */
    private var startDate = ""
    private var endDate = ""

    override fun layoutId(): Int = R.layout.activity_coupon_statistics_filtrate

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("核销统计")
        val binding = mBinding!!
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // Headers are built from mAdapter.data, the list that setList and addData fill.
            addItemDecoration(SectionDecoration(mAdapter.data).setSectionConvert(CouponStatisticsSectionConvert()).setHeadHeight(SizeUtils.dp2px(40f)))
            addItemDecoration(SuperOffsetDecoration.Builder(layoutManager as LinearLayoutManager, context)
                .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                .setShowDividers(0)
                .build())
            // The adapter shows this view when setList delivers an empty first page.
            mAdapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_data_text, this, false))
        }
        binding.refreshLayout.setOnRefreshListener {
            getRefreshData(true)
        }
        binding.startDateText.setOnClickListener { choseDate(it as TextView, true) }
        binding.endDateText.setOnClickListener { choseDate(it as TextView, false) }
    }

    /**
     * Opens a year-month-day picker that starts at today. Confirming stores the day as the start
     * or end date and writes it into the tapped field. Choosing only a start just fills its field;
     * choosing the end afterwards starts the filtered reload.
     */
    private fun choseDate(view: TextView, isStart: Boolean) {
        val popup = TimePickerPopup(mActivity)
            .setMode(TimePickerPopup.Mode.YMD)
            .setDefaultDate(Calendar.getInstance())
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeChanged(date: Date) {}
                override fun onTimeConfirm(date: Date, view: View?) {
                    val day = TimeUtils.date2String(date, "yyyy-MM-dd")
                    if (isStart) startDate = day else endDate = day
                    (if (isStart) mBinding?.startDateText else mBinding?.endDateText)?.text = day
                    if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                        // autoRefresh fires the refresh listener, which resets pageNo to 1 before
                        // the filtered request.
                        mBinding?.refreshLayout?.autoRefresh()
                    }
                }
            })
        XPopup.Builder(mActivity).asCustom(popup).show()
    }

    /** true restarts from page 1; false requests the page the observer has advanced to. */
    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        // Filtering needs both ends; with only one chosen, the unfiltered list is loaded.
        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            viewModel.getCashCouponListByDate(pageNo, startDate, endDate)
        } else {
            viewModel.getCashCouponList(pageNo)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.customList.observe(this) {
            // pageNo 1 means this reply answers a refresh, so it replaces the rows. For example,
            // after a refresh pageNo is 1, the reply is set and pageNo becomes 2, so the next
            // load-more requests page 2.
            if (pageNo == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
                // An empty later page ends load-more, so the footer stops asking for more.
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Incremented for every reply, including an empty one, so the counter points past the
            // last delivered page.
            pageNo++
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Also finishes the pull-to-refresh animation whenever the loading dialog is dismissed.
        mBinding?.refreshLayout?.finishRefresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the first load once the window is attached, through the same refresh path as a
        // pull.
        mBinding?.refreshLayout?.autoRefresh()
    }

    companion object {
        /**
         * No extras are passed, so the screen opens with both dates empty and the list unfiltered.
         */
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, CouponStatisticsActivity::class.java))
        }
    }
}
