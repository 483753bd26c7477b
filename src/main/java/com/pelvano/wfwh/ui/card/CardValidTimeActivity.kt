/*
 * Edits the validity of one member card, held in the view model's observable memberCard that the
 * layout binds to. The card arrives as JSON in the intent. Taps on the three option rows set
 * expireType to 0, 1 or 2, the day field writes expireDayNum, and two date pickers write startTime
 * and endTime as yyyy-MM-dd. The toolbar text checks viewModel.isValid before it sets RESULT_OK
 * and finishes. start launches this screen for a result with request code 10021.
 */
package com.pelvano.wfwh.ui.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.ActivityCardValidTimeBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.ui.card.viewmodel.CardValidTimeViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.timepicker.TimePickerPopup
import com.zt.commonlib.dialog.timepicker.listener.TimePickerListener
import java.util.Calendar
import java.util.Date

/**
 * A member card's validity: for ever, a number of days from opening the card, or a date range.
 * "完成" returns the whole card as "extra_vip_valid".
 */
class CardValidTimeActivity : BaseActivity<CardValidTimeViewModel, ActivityCardValidTimeBinding>() {

    override fun layoutId(): Int = R.layout.activity_card_valid_time

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
        // An extra that fails to parse is caught. That failure, like a null result, falls back to
        // a new MemberCardBean.
        val card = try {
            JSON.parseObject(intent.getStringExtra("memberCardBean"), object : TypeReference<MemberCardBean>() {})
        } catch (e: Exception) {
            null
        }
        viewModel.memberCard.set(card ?: MemberCardBean())
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("有效期")
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding?.oneLayout?.setOnClickListener { viewModel.memberCard.get()?.expireType = 0 }
        mBinding?.twoLayout?.setOnClickListener { viewModel.memberCard.get()?.expireType = 1 }
        mBinding?.threeLayout?.setOnClickListener { viewModel.memberCard.get()?.expireType = 2 }
        mBinding?.periodInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0 days, so clearing the field sets
                // expireDayNum to 0.
                val days = s.toString().toIntOrNull() ?: 0
                val card = viewModel.memberCard.get() ?: return
                // The value is written only when it differs, so an unchanged number causes no
                // property update.
                if (card.expireDayNum != days) card.expireDayNum = days
            }
        })
        // The view named layout opens the start-date picker, and foreverLayout opens the end-date
        // picker.
        mBinding?.layout?.setOnClickListener { pickDate(true) }
        mBinding?.foreverLayout?.setOnClickListener { pickDate(false) }
    }

    /** Picks the first ([isStart]) or the last day the card is valid. */
    private fun pickDate(isStart: Boolean) {
        val card = viewModel.memberCard.get() ?: return
        val calendar = Calendar.getInstance()
        val current = if (isStart) card.startTime else card.endTime
        // The picker opens on the stored date when that date parses as yyyy-MM-dd, and otherwise
        // on today.
        if (!current.isNullOrEmpty()) TimeUtils.string2Date(current, "yyyy-MM-dd")?.let { calendar.time = it }
        val popup = TimePickerPopup(mActivity).setDefaultDate(calendar)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeChanged(date: Date) {}

                override fun onTimeConfirm(date: Date, view: View?) {
                    val day = TimeUtils.date2String(date, "yyyy-MM-dd")
                    // The chosen day goes straight into the card, so it stays only in memberCard
                    // until the result is sent.
                    if (isStart) card.startTime = day else card.endTime = day
                }
            })
        XPopup.Builder(mActivity).asCustom(popup).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        // The menu item is replaced by a text action view, so its clicks reach the text view's
        // listener rather than onOptionsItemSelected.
        item?.setActionView(R.layout.view_toolbar_action_view_text)
        item?.actionView?.findViewById<TextView>(R.id.text)?.run {
            text = "完成"
            setTextColor(getColorById(R.color.color_black_3))
            setOnClickListener {
                // When isValid is false, the screen stays open and no result is set.
                if (viewModel.isValid()) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("extra_vip_valid", JSON.toJSONString(viewModel.memberCard.get())))
                    finish()
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        fun start(activity: FragmentActivity, memberCardBean: MemberCardBean?) {
            val intent = Intent(activity, CardValidTimeActivity::class.java)
            memberCardBean?.let { intent.putExtra("memberCardBean", JSON.toJSONString(it)) }
            // The caller must match 10021 in onActivityResult to read the extra_vip_valid result.
            activity.startActivityForResult(intent, 10021)
        }
    }
}
