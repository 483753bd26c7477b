/*
 * A bottom-sheet popup for choosing a single day, a week, a month or a custom day range, with one
 * tab for each mode (indexes 0 to 3). Each mode keeps its own year/period fields, which stay 0
 * until the mode is first shown; updateWheels then fills them from startPubDate or endPubDate.
 * Changes on the wheels go through onWheelNSelected into those fields, and checkDayRange and
 * updateDateText then run to refresh the preview. Confirming turns the current mode's fields into
 * start and end date strings plus a title, passes them to sectionCall, and dismisses the popup.
 */
package com.pelvano.wfwh.dialog

import com.zt.commonlib.utils.ToastUtil
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.ColorUtils
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.pelvano.wfwh.R
import com.zt.commonlib.dialog.timepicker.adapter.ArrayWheelAdapter
import com.zt.commonlib.utils.DateHelper
import java.util.Calendar

/**
 * sectionCall receives the tab index, the start and end date strings and a display title, only
 * when confirm passes validation; if it is null, confirm just dismisses.
 */
class DialogDateSelector(
    context: Context,
    val sectionCall: ((index: Int, startTime: String, endTime: String, dateStr: String) -> Unit)? = null,
) : BottomPopupView(context) {

    /**
     * These lazy lookups resolve against the layout from getImplLayoutId, so nothing may touch
     * them before the popup has inflated it, which means from onCreate on.
     */
    private val mTabLayout by lazy { findViewById<DslTabLayout>(R.id.tabLayout) }
    private val mBtnCancel by lazy { findViewById<TextView>(R.id.btn_cancel) }
    /**
     * The confirm button.
     */
    private val mBtnSure by lazy { findViewById<TextView>(R.id.textView15) }
    private val mTvDateStr by lazy { findViewById<TextView>(R.id.tv_date_str) }
    private val mTvStartTimeStr by lazy { findViewById<TextView>(R.id.tv_start_time_str) }
    private val mTvEndTimeStr by lazy { findViewById<TextView>(R.id.tv_end_time_str) }
    private val mLlDateCustom by lazy { findViewById<LinearLayout>(R.id.ll_date_custom) }
    /**
     * One set of three wheels is shared by every tab; updateWheels rebuilds their adapters and
     * positions each time the tab or the edited end of the custom range changes.
     */
    private val mWheelview1 by lazy { findViewById<WheelView>(R.id.wheelview1) }
    private val mWheelview2 by lazy { findViewById<WheelView>(R.id.wheelview2) }
    private val mWheelview3 by lazy { findViewById<WheelView>(R.id.wheelview3) }
    /**
     * Which end of the custom range (tab 3) the wheels edit; updateTimeTabs, updateWheels,
     * checkDayRange and the wheel handlers all branch on it.
     */
    private var customSectionIndex = 0 // 0:开始时间 1:结束时间
    /**
     * Seed for the day, week, month and custom-start fields; it is read only when one of those
     * fields is still 0.
     */
    private var startPubDate: Calendar = Calendar.getInstance()
    /**
     * 输入开始时间
     */
    fun setStartPubDate(date: Calendar): DialogDateSelector {
        this.startPubDate = date
        return this
    }

    /**
     * Seed for the custom-range end fields only.
     */
    private var endPubDate: Calendar = Calendar.getInstance()
    /**
     * 设置结束时间
     */
    fun setEndPubDate(date: Calendar): DialogDateSelector {
        this.endPubDate = date
        return this
    }

    /**
     * Tab selected when the popup opens; onCreate applies it through setCurrentItem.
     */
    private var customIndex = 0
    /**
     * 设置自己选择的下标
     */
    fun setCustomIndex(index: Int): DialogDateSelector {
        this.customIndex = index
        return this
    }

    /**
     * Day-tab selection. 0 means not yet seeded; once seeded, the month field holds a 1-based
     * month (Calendar.MONTH + 1).
     */
    private var dayYear = 0
    private var dayMother = 0
    private var dayDay = 0

    /**
     * Week-tab selection: a year and a week number, both taken from the week list that
     * DateHelper.getWeeks returns for that year.
     */
    private var weekYear = 0
    private var weekWeek = 0

    private var motherYear = 0
    private var motherMother = 0

    /**
     * Custom-range selection. Start and end are stored separately so the wheels can switch between
     * them without losing either one.
     */
    private var customStartYear = 0
    private var customStartMother = 0
    private var customStartDay = 0
    private var customEndYear = 0
    private var customEndMother = 0
    private var customEndDay = 0

    /**
     * Writes the preview for the current tab from the stored fields, not from the wheels. Tab 3
     * fills both range labels and also mTvDateStr, whose text becomes the confirm title even
     * though it is hidden.
     */
    private fun updateDateText() {
        when (mTabLayout.currentItemIndex) {
            0 -> mTvDateStr.text = "${dayYear}年${dayMother}月${dayDay}日  ${
                DateHelper.getWeekdayName(
                    dayYear, dayMother, dayDay
                )
            }"

            1 -> mTvDateStr.text = "${weekYear}年${weekWeek}周"
            2 -> mTvDateStr.text = "${motherYear}年${motherMother}月"
            3 -> {
                mTvStartTimeStr.text = "${customStartYear}年${customStartMother}月${customStartDay}日"
                mTvEndTimeStr.text = "${customEndYear}年${customEndMother}月${customEndDay}日"
                mTvDateStr.text =
                    "${customStartYear}年${customStartMother}月${customStartDay}日\n${customEndYear}年${customEndMother}月${customEndDay}日"
            }
        }
    }

    /**
     * Wires the tab, button and label listeners first, then selects the initial tab, styles the
     * wheels, attaches the wheel listeners, and finally calls updateWheels so the opening tab is
     * built and seeded.
     */
    override fun onCreate() {
        super.onCreate()
        mTabLayout.configTabLayoutConfig {
            // On every tab change, switches between the single-text preview and the two-label
            // custom layout, then rebuilds the wheels for the new tab.
            onSelectIndexChange = { _, selectIndexList, reselect, fromUser ->
                when (selectIndexList.last()) {
                    3 -> {
                        mTvDateStr.visibility = View.GONE
                        mLlDateCustom.visibility = View.VISIBLE
                    }

                    else -> {
                        mTvDateStr.visibility = View.VISIBLE
                        mLlDateCustom.visibility = View.GONE
                    }
                }
                updateWheels()
            }
        }
        mBtnCancel.setOnClickListener { dismiss() }
        // Builds start and end strings in the format year-month-day, with month and day not
        // zero-padded.
        mBtnSure.setOnClickListener {
            var startStr = ""
            var endStr = ""
            // Default title is the visible preview text; only the day tab replaces it.
            var title = mTvDateStr.text.toString().trim()
            when (mTabLayout.currentItemIndex) {
                0 -> {
                    // Start and end are the same day, for example 2024-3-5 for both.
                    startStr = "$dayYear-$dayMother-$dayDay"
                    endStr = "$dayYear-$dayMother-$dayDay"
                    title = DateHelper.toChineseDate("$dayYear-$dayMother-$dayDay")
                }

                1 -> {
                    // The start and end come from DateHelper for the chosen week number and year.
                    val weekRange = DateHelper.getWeekDateRange(week = weekWeek, year = weekYear)
                    startStr = weekRange[0]
                    endStr = weekRange[1]
                }

                2 -> {
                    // The whole month, for example 2024-2-01 to 2024-2-29 when getMaxDayOfMonth
                    // returns 29.
                    startStr = "$motherYear-$motherMother-01"
                    val day =
                        DateHelper.getMaxDayOfMonth(year = motherYear, month = motherMother)
                    endStr = "$motherYear-$motherMother-$day"
                }

                3 -> {
                    startStr = "$customStartYear-$customStartMother-$customStartDay"
                    endStr = "$customEndYear-$customEndMother-$customEndDay"
                    // Rejects a range whose end comes before its start; an equal start and end
                    // pass.
                    if (!DateHelper.isAfterOrEqual(endStr, startStr, pattern = "yyyy-MM-dd")) {
                        ToastUtil.show("开始日期需小于结束日期")
                        // Returning here keeps the popup open so the user can correct the range.
                        return@setOnClickListener
                    }
                }
            }
            sectionCall?.invoke(mTabLayout.currentItemIndex, startStr, endStr, title)
            dismiss()
        }
        // Switches editing to the range start: restyles both labels, then reloads the wheels with
        // the start values.
        mTvStartTimeStr.setOnClickListener {
            customSectionIndex = 0
            updateTimeTabs()
            updateWheels()
        }
        // Same switch as above, for the range end.
        mTvEndTimeStr.setOnClickListener {
            customSectionIndex = 1
            updateTimeTabs()
            updateWheels()
        }
        // Selects the initial tab before the wheels are styled; the updateWheels call at the end
        // does the actual build.
        mTabLayout.setCurrentItem(customIndex)
        // Non-cyclic wheels stop at the ends of each list instead of wrapping around.
        mWheelview1.setCyclic(false)
        mWheelview2.setCyclic(false)
        mWheelview3.setCyclic(false)
        mWheelview1.setItemsVisibleCount(5)
        mWheelview2.setItemsVisibleCount(5)
        mWheelview3.setItemsVisibleCount(5)
        mWheelview1.setLineSpacingMultiplier(2.6f)
        mWheelview2.setLineSpacingMultiplier(2.6f)
        mWheelview3.setLineSpacingMultiplier(2.6f)
        mWheelview1.setTextSize(18f)
        mWheelview2.setTextSize(18f)
        mWheelview3.setTextSize(18f)
        // Listeners are attached before the first updateWheels, so later wheel changes update the
        // stored fields.
        setWheelListeners()
        updateWheels()
    }

    /**
     * Highlights the label of the range end being edited: red background with white text for it,
     * grey background with dark text for the other.
     */
    private fun updateTimeTabs() {
        if (customSectionIndex == 0) {
            mTvStartTimeStr.setBackgroundResource(R.drawable.shape_bg_red_e83f3c_r8)
            mTvStartTimeStr.setTextColor(ColorUtils.getColor(R.color.colorWhite))
            mTvEndTimeStr.setBackgroundResource(R.drawable.shape_bg_f5_r8)
            mTvEndTimeStr.setTextColor(ColorUtils.getColor(R.color.color_black_3))
        } else {
            mTvStartTimeStr.setBackgroundResource(R.drawable.shape_bg_f5_r8)
            mTvStartTimeStr.setTextColor(ColorUtils.getColor(R.color.color_black_3))
            mTvEndTimeStr.setBackgroundResource(R.drawable.shape_bg_red_e83f3c_r8)
            mTvEndTimeStr.setTextColor(ColorUtils.getColor(R.color.colorWhite))
        }
    }

    /**
     * Each wheel forwards its selected index to a handler that reads the current tab to decide
     * which fields to change.
     */
    private fun setWheelListeners() {
        mWheelview1.setOnItemSelectedListener { index ->
            onWheel1Selected(index)
        }
        mWheelview2.setOnItemSelectedListener { index ->
            onWheel2Selected(index)
        }
        mWheelview3.setOnItemSelectedListener { index ->
            onWheel3Selected(index)
        }
    }

    /**
     * Hides all wheels first, so a tab shows only the wheels it turns back on. Week and month tabs
     * leave the third wheel hidden.
     */
    private fun updateWheels() {
        mWheelview1.visibility = View.GONE
        mWheelview2.visibility = View.GONE
        mWheelview3.visibility = View.GONE
        when (mTabLayout.currentItemIndex) {
            0 -> {
                // A value of 0 marks a field as not yet seeded. After seeding, the user's choice
                // survives tab switches.
                if (dayYear == 0) {
                    dayYear = startPubDate[Calendar.YEAR]
                }
                if (dayMother == 0) {
                    dayMother = startPubDate[Calendar.MONTH] + 1
                }
                if (dayDay == 0) {
                    dayDay = startPubDate[Calendar.DAY_OF_MONTH]
                }
                // 年
                mWheelview1.setAdapter(ArrayWheelAdapter(DateHelper.getYears()))
                mWheelview1.setLabel("年")
                // Wheel index = year − 2010. This assumes that DateHelper.getYears() begins at
                // 2010, which is also how onWheel1Selected maps indexes back to years.
                mWheelview1.setCurrentItem(dayYear - 2010)
                // 月
                mWheelview2.setAdapter(ArrayWheelAdapter(DateHelper.getMothers()))
                mWheelview2.setLabel("月")
                // Months and days are 1-based, so index = value − 1.
                mWheelview2.setCurrentItem(dayMother - 1)
                // 日
                val days = DateHelper.getDays(dayYear, dayMother)
                mWheelview3.setAdapter(ArrayWheelAdapter(days))
                mWheelview3.setLabel("日")
                mWheelview3.setCurrentItem(dayDay - 1)
                mWheelview1.visibility = View.VISIBLE
                mWheelview2.visibility = View.VISIBLE
                mWheelview3.visibility = View.VISIBLE
            }

            1 -> {
                if (weekYear == 0) {
                    weekYear = startPubDate[Calendar.YEAR]
                    // A late-December date that Calendar counts as week 1 belongs to the next
                    // year's week 1. For example, if 30 December 2024 reports WEEK_OF_YEAR 1,
                    // weekYear becomes 2025.
                    if (startPubDate[Calendar.WEEK_OF_YEAR] == 1 && startPubDate[Calendar.MONTH] == Calendar.DECEMBER) {
                        weekYear += 1
                    }
                }
                if (weekWeek == 0) {
                    weekWeek = startPubDate[Calendar.WEEK_OF_YEAR]
                }
                // 年
                mWheelview1.setAdapter(ArrayWheelAdapter(DateHelper.getYears()))
                mWheelview1.setLabel("年")
                mWheelview1.setCurrentItem(weekYear - 2010)
                // 周
                val weeks = DateHelper.getWeeks(weekYear)
                mWheelview2.setAdapter(ArrayWheelAdapter(weeks))
                mWheelview2.setLabel("周")
                // The index is week − 1, so the list from getWeeks is taken to start at week 1.
                mWheelview2.setCurrentItem(weekWeek - 1)
                mWheelview1.visibility = View.VISIBLE
                mWheelview2.visibility = View.VISIBLE
            }

            2 -> {
                if (motherYear == 0) {
                    motherYear = startPubDate[Calendar.YEAR]
                }
                if (motherMother == 0) {
                    motherMother = startPubDate[Calendar.MONTH] + 1
                }
                mWheelview1.setAdapter(ArrayWheelAdapter(DateHelper.getYears()))
                mWheelview1.setLabel("年")
                mWheelview1.setCurrentItem(motherYear - 2010)
                mWheelview2.setAdapter(ArrayWheelAdapter(DateHelper.getMothers()))
                mWheelview2.setLabel("月")
                mWheelview2.setCurrentItem(motherMother - 1)
                mWheelview1.visibility = View.VISIBLE
                mWheelview2.visibility = View.VISIBLE
            }

            3 -> {
                // Start fields are seeded from startPubDate and end fields from endPubDate, each
                // only while they are still 0.
                if (customStartYear == 0) {
                    customStartYear = startPubDate[Calendar.YEAR]
                }
                if (customStartMother == 0) {
                    customStartMother = startPubDate[Calendar.MONTH] + 1
                }
                if (customStartDay == 0) {
                    customStartDay = startPubDate[Calendar.DAY_OF_MONTH]
                }
                if (customEndYear == 0) {
                    customEndYear = endPubDate[Calendar.YEAR]
                }
                if (customEndMother == 0) {
                    customEndMother = endPubDate[Calendar.MONTH] + 1
                }
                if (customEndDay == 0) {
                    customEndDay = endPubDate[Calendar.DAY_OF_MONTH]
                }
                mWheelview1.setAdapter(ArrayWheelAdapter(DateHelper.getYears()))
                mWheelview1.setLabel("年")
                mWheelview2.setAdapter(ArrayWheelAdapter(DateHelper.getMothers()))
                mWheelview2.setLabel("月")
                // The day list follows the year and month of whichever end is being edited, so its
                // length matches that month.
                val days = if (customSectionIndex == 0) {
                    DateHelper.getDays(customStartYear, customStartMother)
                } else {
                    DateHelper.getDays(customEndYear, customEndMother)
                }
                mWheelview3.setAdapter(ArrayWheelAdapter(days))
                mWheelview3.setLabel("日")
                if (customSectionIndex == 0) {
                    mWheelview1.setCurrentItem(customStartYear - 2010)
                    mWheelview2.setCurrentItem(customStartMother - 1)
                    mWheelview3.setCurrentItem(customStartDay - 1)
                } else {
                    mWheelview1.setCurrentItem(customEndYear - 2010)
                    mWheelview2.setCurrentItem(customEndMother - 1)
                    mWheelview3.setCurrentItem(customEndDay - 1)
                }
                mWheelview1.visibility = View.VISIBLE
                mWheelview2.visibility = View.VISIBLE
                mWheelview3.visibility = View.VISIBLE
            }
        }
        // Refreshes the preview after every rebuild, including tab switches.
        updateDateText()
    }

    /**
     * After a year or month change, a stored day past the new month's length falls back to day 1
     * and the day wheel goes to its first item. Tabs 1 and 2 have no day wheel, so they are
     * skipped.
     */
    private fun checkDayRange() {
        when (mTabLayout.currentItemIndex) {
            0 -> {
                // For example, 31 January followed by choosing February 2023 (28 days): 31 > 28,
                // so dayDay becomes 1.
                if (dayDay > DateHelper.getDays(dayYear, dayMother).size) {
                    dayDay = 1
                    mWheelview3.setCurrentItem(0)
                }
            }

            3 -> {
                if (customSectionIndex == 0) {
                    if (customStartDay > DateHelper.getDays(
                            customStartYear,
                            customStartMother
                        ).size
                    ) {
                        customStartDay = 1
                        mWheelview3.setCurrentItem(0)
                    }
                } else {
                    if (customEndDay > DateHelper.getDays(
                            customEndYear,
                            customEndMother
                        ).size
                    ) {
                        customEndDay = 1
                        mWheelview3.setCurrentItem(0)
                    }
                }
            }
        }
    }

    /**
     * Year wheel: maps the index through DateHelper.getYears() and updates only the current tab's
     * fields. Indexes outside the list are ignored.
     */
    private fun onWheel1Selected(index: Int) {
        when (mTabLayout.currentItemIndex) {
            0 -> {
                if (index >= 0 && index < DateHelper.getYears().size) {
                    dayYear = DateHelper.getYears()[index]
                    // The day list is rebuilt because the length of February depends on the year.
                    mWheelview3.setAdapter(ArrayWheelAdapter(DateHelper.getDays(dayYear, dayMother)))
                }
            }

            1 -> {
                if (index >= 0 && index < DateHelper.getYears().size) {
                    weekYear = DateHelper.getYears()[index]
                    mWheelview2.setAdapter(ArrayWheelAdapter(DateHelper.getWeeks(weekYear)))
                    // A new year gets a new week list, so the selection resets to that year's
                    // first week on both the wheel and weekWeek.
                    mWheelview2.setCurrentItem(0)
                    weekWeek = DateHelper.getWeeks(weekYear)[0]
                }
            }

            // The month tab has no dependent wheel, so only the year is stored.
            2 -> {
                if (index >= 0 && index < DateHelper.getYears().size) {
                    motherYear = DateHelper.getYears()[index]
                }
            }

            3 -> {
                if (index >= 0 && index < DateHelper.getYears().size) {
                    if (customSectionIndex == 0) {
                        customStartYear = DateHelper.getYears()[index]
                        mWheelview3.setAdapter(ArrayWheelAdapter(DateHelper.getDays(customStartYear, customStartMother)))
                    } else {
                        customEndYear = DateHelper.getYears()[index]
                        mWheelview3.setAdapter(ArrayWheelAdapter(DateHelper.getDays(customEndYear, customEndMother)))
                    }
                }
            }
        }
        // The clamp must run before the preview text so that it never shows a day the month lacks.
        checkDayRange()
        updateDateText()
    }

    /**
     * Month wheel: on the day and custom tabs it also rebuilds the day list for the new month
     * length; on the week tab it reads the week number from that year's list.
     */
    private fun onWheel2Selected(index: Int) {
        when (mTabLayout.currentItemIndex) {
            0 -> {
                if (index >= 0 && index < DateHelper.getMothers().size) {
                    dayMother = DateHelper.getMothers()[index]
                    mWheelview3.setAdapter(ArrayWheelAdapter(DateHelper.getDays(dayYear, dayMother)))
                }
            }

            1 -> {
                if (index >= 0 && index < DateHelper.getWeeks(weekYear).size) {
                    weekWeek = DateHelper.getWeeks(weekYear)[index]
                }
            }

            2 -> {
                if (index >= 0 && index < DateHelper.getMothers().size) {
                    motherMother = DateHelper.getMothers()[index]
                }
            }

            3 -> {
                if (index >= 0 && index < DateHelper.getMothers().size) {
                    if (customSectionIndex == 0) {
                        customStartMother = DateHelper.getMothers()[index]
                        mWheelview3.setAdapter(ArrayWheelAdapter(DateHelper.getDays(customStartYear, customStartMother)))
                    } else {
                        customEndMother = DateHelper.getMothers()[index]
                        mWheelview3.setAdapter(ArrayWheelAdapter(DateHelper.getDays(customEndYear, customEndMother)))
                    }
                }
            }
        }
        checkDayRange()
        updateDateText()
    }

    /**
     * Day wheel: the day is read from the same list the wheel shows, so it is always within the
     * month and needs no clamp.
     */
    private fun onWheel3Selected(index: Int) {
        when (mTabLayout.currentItemIndex) {
            0 -> {
                if (index >= 0 && index < DateHelper.getDays(dayYear, dayMother).size) {
                    dayDay = DateHelper.getDays(dayYear, dayMother)[index]
                }
            }

            3 -> {
                if (customSectionIndex == 0) {
                    if (index >= 0 && index < DateHelper.getDays(
                            customStartYear,
                            customStartMother
                        ).size
                    ) {
                        customStartDay = DateHelper.getDays(
                            customStartYear,
                            customStartMother
                        )[index]
                    }
                } else {
                    if (index >= 0 && index < DateHelper.getDays(
                            customEndYear,
                            customEndMother
                        ).size
                    ) {
                        customEndDay = DateHelper.getDays(
                            customEndYear,
                            customEndMother
                        )[index]
                    }
                }
            }
        }
        // Only the preview refreshes here; no other wheel depends on the day.
        updateDateText()
    }

    /**
     * Layout that BottomPopupView inflates; it supplies every id used by the lazy view lookups.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_selector
    }
}
