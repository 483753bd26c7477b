/*
 * Draws a line chart from 90 records held by the view model. Two tab rows switch the plotted value
 * between turnover and order count (type) and the span between the last 7, 30 or 90 positions
 * (dateType). Each tab choice writes its value into the view model and calls updateTitles.
 * Whenever setViewEvent emits, buildLineData re-reads the records, fills a Stat with totals,
 * maxima and averages, sets the start and end dates, and replaces the chart data. The initial type
 * comes from the "fromeType" extra.
 */
package com.pelvano.wfwh.ui.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.ChartStatisticsBinding
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.Stat
import com.pelvano.wfwh.ui.user.viewmodel.ChartStatisticsViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.ext.dp2px
import java.math.BigDecimal
import java.util.ArrayList

class ChartStatisticsActivity : BaseActivity<ChartStatisticsViewModel, ChartStatisticsBinding>() {
    companion object Launcher {

        /**
         * fromeType follows buildLineData's type codes: 1 plots turnover and 2 plots order count.
         */
        fun start(activity: FragmentActivity, fromeType: Int? = 1) {
            activity.startActivity(Intent(activity, ChartStatisticsActivity::class.java).apply {
                putExtra("fromeType", fromeType)
            })
        }
    }

    override fun layoutId(): Int = R.layout.activity_chart_statistics


    private val titleList: List<String> by lazy {
        mutableListOf("营业额", "订单数")
    }
    private val titleDayList: List<String> by lazy {
        mutableListOf("近7天", "近30天", "近90天")
    }
    /**
     * Read once and defaulting to 1 when the extra is absent. It serves as the initial type and,
     * minus one, as the initial tab index, so it is expected to be 1 or 2.
     */
    private val mFromeType by lazy {
        intent.getIntExtra("fromeType", 1)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(this.viewModel)
        viewModel.type.set(mFromeType)
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Every emission rebuilds the whole LineData from the current type, dateType and data,
        // rather than patching the existing chart data.
        viewModel.setViewEvent.observe(this) {
            catchExceptionByIgnore {
                findViewById<LineChart>(R.id.line_chart).data = buildLineData()
                findViewById<LineChart>(R.id.line_chart).invalidate()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<DslTabLayout>(R.id.tab_layout).apply {
            titleList.forEach {
                this.addView(TextView(this.context).apply {
                    text = it
                    gravity = Gravity.CENTER
                })
            }
            configTabLayoutConfig {
                onSelectViewChange = { fromView, selectViewList, reselect, fromUser ->
                    val selectFirst = selectViewList.first()
                }
                // Tab index 0 or 1 becomes type 1 (turnover) or 2 (order count).
                onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                    val type = selectIndexList.first() + 1
                    viewModel.type.set(type)
                    viewModel.updateTitles()
                }
            }
            // Selects the tab that matches the launch type, so fromeType 2 opens on index 1.
            setCurrentItem(mFromeType - 1, true, true)
        }

        findViewById<DslTabLayout>(R.id.tablayout_day).apply {
            titleDayList.forEach {
                this.addView(TextView(this.context).apply {
                    text = it
                    gravity = Gravity.CENTER
                })
            }

            configTabLayoutConfig {
                // Tab index 0, 1 or 2 becomes dateType 1, 2 or 3, which buildLineData maps to 7,
                // 30 or 90 points.
                onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                    val dateType = selectIndexList.first() + 1
                    viewModel.dateType.set(dateType)
                    viewModel.updateTitles()
                }
            }
            setCurrentItem(0, true)
        }



        findViewById<LineChart>(R.id.line_chart).apply {
            val layoutParams: ViewGroup.LayoutParams = layoutParams
            val screenWidth = ScreenUtils.getScreenWidth()
            // Scales 120dp by screen width over 1080. A 1080px-wide screen gets exactly
            // dp2px(120), and a 720px screen gets two thirds of that.
            layoutParams.height = (dp2px(120F) * screenWidth / 1080F).toInt()
            this.layoutParams = layoutParams

            setTouchEnabled(true)
            isDragEnabled = true // 是否可以拖拽
            setScaleEnabled(false) // 是否可以缩放
            setPinchZoom(false)

            axisRight.isEnabled = false
            description.isEnabled = false
            legend.isEnabled = false
            axisLeft.setDrawZeroLine(false)
            axisLeft.axisMinimum = 0F
            axisLeft.setZeroLineColor(ColorUtils.getColor(R.color.transparent))
            axisLeft.axisLineColor = ColorUtils.getColor(R.color.transparent)
            axisLeft.setGridColor(ColorUtils.getColor(R.color.colorWhite))
            axisLeft.textColor = ColorUtils.getColor(R.color.colorWhite)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setGridColor(0)
            xAxis.textColor = ColorUtils.getColor(R.color.colorWhite)
            xAxis.isEnabled = true
            xAxis.setGridLineWidth(0F)
            xAxis.setLabelCount(7)
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(true)
            xAxis.setDrawLabels(true)
            xAxis.setGridLineWidth(0.5F)
            xAxis.setGranularity(1F)
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // Selecting a point makes tv_show fully opaque and cancels any running fade. It
                // then stays visible until the touch listener below restarts the fade when the
                // finger lifts.
                override fun onValueSelected(e: Entry, h: Highlight) {
                    when (viewModel.dateType.get()) {
                        1 -> e.y
                        2 -> e.y
                        else -> e.y
                    }
                    when (viewModel.type.get()) {
                        1 -> {}
                        else -> {}
                    }

                    this@ChartStatisticsActivity.findViewById<TextView>(R.id.tv_show).alpha = 1F
                    this@ChartStatisticsActivity.findViewById<TextView>(R.id.tv_show).clearAnimation()

                }

                override fun onNothingSelected() {


                }
            })
            val animation = AnimationUtils.loadAnimation(this.context, R.anim.anim_alpha_close)
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        this@ChartStatisticsActivity.findViewById<TextView>(R.id.tv_show).startAnimation(animation)
                    }
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // for dragging and highlighting still runs.
                false
            }
        }

    }

    private fun buildLineData(): LineData {
        val entities = viewModel.data
        // Below 89 records the chart is cleared. The code after this reads positions up to 89 and
        // keeps only the final 7, 30 or 90 of them.
        if (entities.size < 89) {
            return LineData()
        }

        val entries = ArrayList<Entry>()
        val xValues = ArrayList<String>()

        val stat = Stat()
        // 90条数据中，按日期类型只取最后的7条、30条或全部
        val startPos = when (viewModel.dateType.get()) {
            1 -> 90 - 7
            2 -> 90 - 30
            else -> 90 - 90
        }
        // The date labels are the characters at indices 5 through 9 of orderDate, taken from the
        // first and last plotted records.
        viewModel.startDate.set(viewModel.data[startPos].orderDate.substring(5, 10))
        viewModel.endDate.set(viewModel.data[89].orderDate.substring(5, 10))

        for (i in startPos..89) {
            val entity = viewModel.data[i]
            // Only the plotted value depends on type. Both turnover and order totals and maxima
            // are gathered in every case, so the Stat holds figures for both series.
            val value = when (viewModel.type.get()) {
                1 -> entity.money.toFloat()
                2 -> entity.orderNum.toFloat()
                else -> entity.orderNum.toFloat()
            }
            stat.allTurnover += entity.money
            stat.allOrder += entity.orderNum
            if (stat.maxTurnover < entity.money) {
                stat.maxTurnover = entity.money
            }
            if (stat.maxOrder < entity.orderNum) {
                stat.maxOrder = entity.orderNum
            }
            // x is the offset from startPos, so every span starts at 0 whatever its length.
            entries.add(
                Entry(
                    (i - startPos).toFloat(),
                    value
                )
            )

            // Each point gets an empty label, so the formatter below prints nothing under the
            // ticks.
            xValues.add(
                ""
            )
        }

        // Both averages divide by the point count, 90 - startPos, which is 7, 30 or 90.
        stat.aveTurnover = stat.allTurnover / (90 - startPos)
        // Order average is computed in float and rounded to two decimals with mode 4 (half up).
        // For example, 52 orders over 7 points gives 7.428…, which becomes 7.43.
        stat.aveOrder = BigDecimal(
            (stat.allOrder * 1F / (90 - startPos)).toDouble()
        ) //均值=所有数的和/所有数的个数
            .setScale(2, 4).toDouble()

        viewModel.stat.set(stat)
        //x轴上面需要显示的数据
        findViewById<LineChart>(R.id.line_chart).xAxis.valueFormatter =
            object : ValueFormatter() {

                override fun getFormattedValue(value: Float): String {

                    // Truncates the axis value to an index. Values outside the label list fall
                    // back to an empty string.
                    val index = value.toInt()

                    return if (index < xValues.size && index >= 0) {
                        xValues[index]
                    } else {
                        ""
                    }
                }
            }

        val dataSet = LineDataSet(entries, "")

        dataSet.lineWidth = 1f

        dataSet.setCircleRadius(1F)
        dataSet.color = Color.WHITE
        // Colour 0 is fully transparent, so the point circles and holes are not visible and only
        // the white line shows.
        dataSet.setCircleColor(0)
        dataSet.setCircleHoleColor(0)

        dataSet.setDrawValues(false)
        // Highlighting must stay enabled for the chart to call onValueSelected, which is what
        // brings tv_show back to full opacity.
        dataSet.isHighlightEnabled = true

        return LineData(dataSet)
    }

}
