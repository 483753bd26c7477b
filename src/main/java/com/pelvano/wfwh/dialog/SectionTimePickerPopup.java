/*
 * Bottom popup for picking a start moment and an end moment with one shared set of wheels. The
 * fluent setters only fill fields, and those fields take effect in onCreate. onCreate binds the
 * two date rows, makes the start row active, builds the WheelTime from the mode, year range and
 * date range, and loads selectedDate into it. Tapping a row switches the active side and reloads
 * the wheels from that side's time, and updateText parses wheel changes back into startTime or
 * endTime. Confirm checks the order and hands both Dates to the listener.
 */
package com.pelvano.wfwh.dialog;

import com.zt.commonlib.utils.ToastUtil;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelvano.wfwh.R;
import com.zt.commonlib.dialog.timepicker.view.WheelTime;

import com.zt.commonlib.dialog.timepicker.listener.OnDateRangeSelectListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 开始、结束日期选择器
 */
public class SectionTimePickerPopup extends BottomPopupView {
    /**
     * Rows for the two sides. The selected state of startDateText decides which side the wheels
     * are editing.
     */
    public LinearLayout startDateLayout;
    public TextView startDateHint;
    public TextView startDateText;

    public LinearLayout endDateLayout;
    public TextView endDateHint;
    public TextView endDateText;


    /**
     * Decides which wheels exist, through mode2type, and the text format of both rows. It is read
     * in onCreate, so it must be set before the popup is created.
     */
    public Mode mode = Mode.YMD;
    public boolean lunarMode = false;
    /**
     * Zero means unset. applyYear runs only when both values are non-zero and startYear is not
     * after endYear.
     */
    public int startYear = 0;
    public int endYear = 0;
    public int visibleItems = 7;
    public int textSize = 15;
    /**
     * Optional bounds for the wheels, and either may be null. initWheelTime validates them before
     * calling applyDateRange.
     */
    public Calendar rangeStart;
    public Calendar rangeEnd;
    /**
     * initDefaultSelectedDate may replace this with a copy of rangeStart or rangeEnd.
     */
    public Calendar selectedDate = Calendar.getInstance();
    /**
     * The current value of each side, defaulting to the moment of construction. updateText
     * overwrites the active side from the wheels, and onConfirm reports these two values.
     */
    public Date startTime = Calendar.getInstance().getTime();
    public Date endTime = Calendar.getInstance().getTime();
    public int dividerColor = 0xffd5d5d5;
    public float lineSpacing = 2.0f;
    //文字颜色
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    /**
     * Receives the range on confirm. If it is null when onCreate runs, no wheel-change callback is
     * registered, so scrolling leaves startTime and endTime unchanged.
     */
    public OnDateRangeSelectListener listener;


    public SectionTimePickerPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_section_time_picker;
    }

    /**
     * Both Calendars are stored by reference and are only applied when initWheelTime runs.
     */
    public SectionTimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.rangeStart = startDate;
        this.rangeEnd = endDate;
        return this;
    }

    /**
     * The Calendar is kept by reference. onCreate then calls setTime on it with startTime, so the
     * caller's object is changed.
     */
    public SectionTimePickerPopup setSelectedDate(Calendar selectedCalendar) {
        this.selectedDate = selectedCalendar;
        return this;
    }

    public SectionTimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    /**
     * Only the Calendar's instant is kept as a new Date, so later changes to the argument have no
     * effect.
     */
    public SectionTimePickerPopup setStartTime(Calendar startTime) {
        this.startTime = startTime.getTime();
        return this;
    }

    public SectionTimePickerPopup setEndTime(Calendar endTime) {
        this.endTime = endTime.getTime();
        return this;
    }

    public SectionTimePickerPopup setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }


    public SectionTimePickerPopup setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        return this;
    }

    public SectionTimePickerPopup setLunarMode(boolean lunarMode) {
        this.lunarMode = lunarMode;
        return this;
    }

    public SectionTimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public SectionTimePickerPopup setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public SectionTimePickerPopup setListener(OnDateRangeSelectListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Created in initWheelTime and null before onCreate, so setTime and updateText depend on
     * onCreate having run.
     */
    public WheelTime wheelTime;

    @Override
    public void onCreate() {
        super.onCreate();
        startDateLayout = findViewById(R.id.pw_layout_start_data);
        startDateHint = findViewById(R.id.pw_tv_start_data_hint);
        startDateText = findViewById(R.id.pw_tv_start_data);

        endDateLayout = findViewById(R.id.pw_layout_end_data);
        endDateHint = findViewById(R.id.pw_tv_end_data_hint);
        endDateText = findViewById(R.id.pw_tv_end_data);
        // The start side starts out active, which matches selectedDate being loaded from startTime
        // below.
        startDateText.setSelected(true);
        startDateHint.setSelected(true);
        endDateText.setSelected(false);
        endDateHint.setSelected(false);

        //display time
        if (mode == Mode.Y) {
            startDateText.setText(TimeUtils.date2String(startTime, "yyyy"));
            endDateText.setText(TimeUtils.date2String(endTime, "yyyy"));
        } else if (mode == Mode.YM) {
            startDateText.setText(TimeUtils.date2String(startTime, "yyyy-MM"));
            endDateText.setText(TimeUtils.date2String(endTime, "yyyy-MM"));
        } else if (mode == Mode.YMD) {
            startDateText.setText(TimeUtils.date2String(startTime, "yyyy-MM-dd"));
            endDateText.setText(TimeUtils.date2String(endTime, "yyyy-MM-dd"));
        } else if (mode == Mode.YMDHM) {
            startDateText.setText(TimeUtils.date2String(startTime, "yyyy-MM-dd HH:mm"));
            endDateText.setText(TimeUtils.date2String(endTime, "yyyy-MM-dd HH:mm"));
        } else if (mode == Mode.YMDHMS) {
            startDateText.setText(TimeUtils.date2String(startTime, "yyyy-MM-dd HH:mm:ss"));
            endDateText.setText(TimeUtils.date2String(endTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            startDateText.setText(TimeUtils.date2String(startTime, "yyyy-MM-dd"));
            endDateText.setText(TimeUtils.date2String(endTime, "yyyy-MM-dd"));
        }

        // Seeds the wheels with the start side. initWheelTime may then replace selectedDate with a
        // copy of a range bound.
        selectedDate.setTime(startTime);

        startDateLayout.setOnClickListener(view -> selectStart(view));
        endDateLayout.setOnClickListener(view -> selectEnd(view));
        findViewById(R.id.tvClose).setOnClickListener(view -> onCancel(view));
        findViewById(R.id.btnConfirm).setOnClickListener(view -> onConfirm(view));
        initWheelTime(findViewById(R.id.timepicker));
        // The exact millisecond comparison only differs when initDefaultSelectedDate replaced
        // selectedDate. In that case updateText copies the wheel value into startTime, because the
        // start row is active, so the text and the wheels agree.
        if (selectedDate.getTimeInMillis() != startTime.getTime()) {
            updateText();
        }
    }


    /**
     * Parses the wheel's text with WheelTime.dateFormat, stores the result in the active side,
     * then reformats that row for the mode. On a ParseException the trace is printed and both
     * times stay as they were.
     */
    private void updateText() {
        try {
            if (startDateText.isSelected()) {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                startTime = date;
                if (mode == Mode.Y) {
                    startDateText.setText(TimeUtils.date2String(date, "yyyy"));
                } else if (mode == Mode.YM) {
                    startDateText.setText(TimeUtils.date2String(date, "yyyy-MM"));
                } else if (mode == Mode.YMD) {
                    startDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                } else if (mode == Mode.YMDHM) {
                    startDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
                } else if (mode == Mode.YMDHMS) {
                    startDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    startDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                }

            } else {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                endTime = date;
                if (mode == Mode.Y) {
                    endDateText.setText(TimeUtils.date2String(date, "yyyy"));
                } else if (mode == Mode.YM) {
                    endDateText.setText(TimeUtils.date2String(date, "yyyy-MM"));
                } else if (mode == Mode.YMD) {
                    endDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                } else if (mode == Mode.YMDHM) {
                    endDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
                } else if (mode == Mode.YMDHMS) {
                    endDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    endDateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * selectedDate is overwritten in place. Because initDefaultSelectedDate stores clones, this
     * does not alter rangeStart or rangeEnd when selectedDate came from them.
     */
    private void selectStart(View view) {
        startDateText.setSelected(true);
        startDateHint.setSelected(true);
        endDateText.setSelected(false);
        endDateHint.setSelected(false);
        selectedDate.setTime(startTime);
        setTime();
    }

    private void selectEnd(View view) {
        startDateText.setSelected(false);
        startDateHint.setSelected(false);
        endDateText.setSelected(true);
        endDateHint.setSelected(true);
        selectedDate.setTime(endTime);
        setTime();

    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onConfirm(View view) {
        // The comparison is strict, so equal start and end times pass. A start later than the end
        // shows a toast and keeps the popup open.
        if (startTime.getTime() > endTime.getTime()) {
            ToastUtil.show("开始日期必须小于结束日期");
            return;
        }
        // Without a listener, confirming only dismisses the popup.
        if (listener != null) {
            listener.onDateRangeSelected(startTime, endTime);
        }
        dismiss();
    }

    public final void initWheelTime(LinearLayout timePickerView) {
        // mode2type tells WheelTime which of the six wheels to show.
        wheelTime = new WheelTime(timePickerView, mode2type(), Gravity.CENTER, textSize);


        if (listener != null) {
            wheelTime.setSelectChangeCallback(() -> updateText());
        }
        wheelTime.setLunarMode(lunarMode);

        // A reversed or half-set year pair is ignored silently, unlike a reversed date range,
        // which throws.
        if (startYear != 0 && endYear != 0 && startYear <= endYear) {
            applyYear();
        }

        // These checks can throw out of onCreate. Two bounds must be in order, a lone start must
        // be in 1900 or later, and a lone end must be in 2100 or earlier. With neither bound set,
        // applyDateRange still runs with two nulls.
        if (rangeStart != null && rangeEnd != null) {
            if (rangeStart.getTimeInMillis() > rangeEnd.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyDateRange();
            }
        } else if (rangeStart != null) {
            if (rangeStart.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                applyDateRange();
            }
        } else if (rangeEnd != null) {
            if (rangeEnd.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                applyDateRange();
            }
        } else {
            applyDateRange();
        }

        // Must come after applyDateRange, which may have replaced selectedDate.
        setTime();

        // Labels for year, month, day, hour, minute and second, in the same order as the mode2type
        // flags.
        wheelTime.setLabels("年", "月", "日", "时", "分", "秒");
        wheelTime.setItemsVisible(visibleItems);
        wheelTime.setAlphaGradient(true);
        wheelTime.setCyclic(true);
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(WheelView.DividerType.FILL);
        wheelTime.setLineSpacingMultiplier(lineSpacing);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(false);
    }

    public final void applyDateRange() {
        wheelTime.setRangDate(rangeStart, rangeEnd);
        initDefaultSelectedDate();
    }

    public final void applyYear() {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    /**
     * With both bounds, selectedDate is kept if it lies inside them inclusively and is otherwise
     * reset to a copy of rangeStart. For example, with bounds at 1000 ms and 2000 ms, a selection
     * at 2500 ms becomes 1000 ms. With one bound, selectedDate is replaced by a copy of that bound
     * even if it was valid. With no bounds it is left alone.
     */
    public final void initDefaultSelectedDate() {
        if (rangeStart != null && rangeEnd != null) {
            if (selectedDate == null ||
                    selectedDate.getTimeInMillis() < rangeStart.getTimeInMillis() ||
                    selectedDate.getTimeInMillis() > rangeEnd.getTimeInMillis()) {
                selectedDate = (Calendar) rangeStart.clone();
            }
        } else if (rangeStart != null) {
            selectedDate = (Calendar) rangeStart.clone();
        } else if (rangeEnd != null) {
            selectedDate = (Calendar) rangeEnd.clone();
        }
    }

    /**
     * The flags run in the order year, month, day, hour, minute, second. YM gives two trues and
     * four falses, so only the year and month wheels show. YMDHMS reaches the default branch,
     * which gives six trues.
     */
    public boolean[] mode2type() {
        switch (mode) {
            case Y: {
                return new boolean[]{true, false, false, false, false, false};
            }
            case YM: {
                return new boolean[]{true, true, false, false, false, false};
            }
            case YMD: {
                return new boolean[]{true, true, true, false, false,
                        false};
            }
            case YMDH: {
                return new boolean[]{true, true, true, true, false, false};
            }

            case YMDHM: {
                return new boolean[]{true, true, true, true, true, false};
            }

            default:
                return new boolean[]{true, true, true, true, true, true};
        }
    }

    /**
     * 设置选中时间
     */
    public final void setTime() {
        // Falls back to the current time when selectedDate is null. Calendar.MONTH is zero-based
        // and is passed to setPicker unchanged.
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        if (selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            hours = selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = selectedDate.get(Calendar.MINUTE);
            seconds = selectedDate.get(Calendar.SECOND);
        }

        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Each constant drops one more trailing unit than the one before it, going from all six units
     * down to the year alone.
     */
    public enum Mode {
        /**
         * full mode
         */
        YMDHMS,
        /**
         * hide seconds
         */
        YMDHM,
        /**
         * hide minutes
         */
        YMDH,
        /**
         * hide hours
         */
        YMD,
        /**
         * hide day
         */
        YM,
        /**
         * only show year
         */
        Y
    }

}
