/*
 * Shows a goods sales statistics list for a chosen date range, with a toggle for sort order. The
 * view model's observable fields (index, startData, endData, dateStr, isAsc) are the shared state:
 * the date picker, the one-day shift buttons and the sort toggle each write them and then call
 * loadData. loadData asks the view model to query again, and the results come back through
 * customList, which replaces the adapter's list. The more button passes the current range to
 * GoodsAnalysisMoreActivity.
 */
package com.pelvano.wfwh.ui.goods

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityGoodsAnalysisBinding
import app.goods.adapter.GoodsAnalysisAdapter
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.dialog.DialogDateSelector
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.utils.DateHelper
import java.util.Calendar

/**
 * 商品销售统计表
 */
class GoodsAnalysisActivity : BaseActivity<GoodsAnalysisViewModel, ActivityGoodsAnalysisBinding>() {

    /**
     * Created on first use; initView attaches it to the RecyclerView and gives it an empty view,
     * and updateList replaces its contents.
     */
    private val adapter: GoodsAnalysisAdapter by lazy {
        GoodsAnalysisAdapter()
    }

    override fun layoutId(): Int = R.layout.activity_goods_analysis

    companion object {
        fun start(mActivity: FragmentActivity) {
            mActivity.startActivity(Intent(mActivity, GoodsAnalysisActivity::class.java))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Hands the view model to the data binding so layout expressions can read its fields.
        mBinding?.viewModel = viewModel
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The observer is tied to this activity's lifecycle, and each emission replaces the whole
        // list rather than appending.
        viewModel.customList.observe(this) {
            updateList(it)
        }

        findViewById<FrameLayout>(R.id.btn_date_selector).setOnClickListener { showDatePicker(it) }
        findViewById<TextView>(R.id.btn_date_last).setOnClickListener { shiftDateBack(it) }
        findViewById<TextView>(R.id.btn_date_next).setOnClickListener { shiftDateForward(it) }
        findViewById<FrameLayout>(R.id.btn_sort_asc).setOnClickListener { toggleSortOrder(it) }
        findViewById<TextView>(R.id.btn_more).setOnClickListener { openMoreActivity(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("商品销售统计表")
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoodsAnalysisActivity.adapter
            addItemDecoration(
                SuperOffsetDecoration.Builder(this.layoutManager as LinearLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_14))
                    .build()
            )
        }

        // The RecyclerView is passed only for layout params; attachToRoot is false because the
        // adapter places the empty view itself.
        val emptyView = layoutInflater.inflate(
            R.layout.view_empty_data_img,
            findViewById(R.id.recyclerView),
            false
        )
        adapter.setEmptyView(emptyView)

        loadData()
    }

    private fun loadData() {
        // Both requests read the range and sort order currently held in the view model, so every
        // caller sets those fields before calling this.
        viewModel.findTopGoodsV2(1)
        viewModel.getStatisticsCount()
    }

    private fun updateList(list: List<GoodsBean>) {
        adapter.setList(list)
    }

    private fun showDatePicker(view: View) {
        // Falls back to today's date when no start/end date is set yet
        val startCalendar: Calendar = Calendar.getInstance().apply {
            time = TimeUtils.string2Date(
                viewModel.startData.get()
                    ?: TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")),
                "yyyy-MM-dd"
            )
        }
        val endCalendar: Calendar = Calendar.getInstance().apply {
            time = TimeUtils.string2Date(
                viewModel.endData.get()
                    ?: TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")),
                "yyyy-MM-dd"
            )
        }
        // The dialog opens on the stored index, or 0 when none is set. Its callback writes all
        // four date fields before reloading, so the new queries see the new range.
        XPopup.Builder(mActivity).asCustom(
            DialogDateSelector(mActivity) { index, startDate, endDate, dateStr ->
                viewModel.index.set(index)
                viewModel.startData.set(startDate)
                viewModel.endData.set(endDate)
                viewModel.dateStr.set(dateStr)
                loadData()
            }.setCustomIndex(viewModel.index.get() ?: 0)
                .setStartPubDate(startCalendar)
                .setEndPubDate(endCalendar)
        ).show()
    }

    /**
     * 向前平移1天日期
     */
    private fun shiftDateBack(view: View) {
        // Shifting only works when index is 0, and other selections make this button do nothing.
        // Start and end are both set to the shifted day, so the range stays a single day, and
        // dateStr is rebuilt to match.
        if (viewModel.index.get() == 0) {
            val shiftedDate = DateHelper.shiftDate(
                viewModel.startData.get(),
                -1,
                "yyyy-MM-dd"
            )
            viewModel.startData.set(shiftedDate)
            viewModel.endData.set(shiftedDate)
            viewModel.dateStr.set(DateHelper.toChineseDate(shiftedDate))
            loadData()
        }
    }

    /**
     * 向后平移1天日期
     */
    private fun shiftDateForward(view: View) {
        // Mirrors shiftDateBack with +1: a range of one day becomes the following day for both
        // start and end.
        if (viewModel.index.get() == 0) {
            val shiftedDate = DateHelper.shiftDate(
                viewModel.startData.get(),
                1,
                "yyyy-MM-dd"
            )
            viewModel.startData.set(shiftedDate)
            viewModel.endData.set(shiftedDate)
            viewModel.dateStr.set(DateHelper.toChineseDate(shiftedDate))
            loadData()
        }
    }

    /**
     * 切换排序规则
     */
    private fun toggleSortOrder(view: View) {
        // Needs isAsc to hold a value, because the !! operator throws on null. It flips the order
        // and reloads with it.
        viewModel.isAsc.set(!viewModel.isAsc.get()!!)
        loadData()
    }

    private fun openMoreActivity(view: View) {
        // An unset start or end is passed as an empty string, not null.
        GoodsAnalysisMoreActivity.start(
            mActivity,
            viewModel.startData.get() ?: "",
            viewModel.endData.get() ?: ""
        )
    }
}
