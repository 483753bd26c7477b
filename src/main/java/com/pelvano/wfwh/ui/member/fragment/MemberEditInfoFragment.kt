/*
 * Builds the screen for editing a member's basic details: gender, birthday, remark, address and a
 * member card, with a toolbar action that either saves or moves on. Each picker writes its choice
 * straight into the shared view model's memberInfo, and nothing happens if memberInfo is null.
 * initView turns on the options menu, so onCreateOptionsMenu runs and adds the toolbar action. The
 * isSave argument set by newInstance picks that action's label and whether it calls saveMember or
 * nextStep.
 */
package com.pelvano.wfwh.ui.member.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.card.MemberCardChoseActivity
import com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.dialog.address.DialogAddress
import com.zt.commonlib.dialog.timepicker.TimePickerPopup
import com.zt.commonlib.dialog.timepicker.listener.TimePickerListener
import app.databinding.FragmentMemberEditInfoBinding
import com.lxj.xpopup.XPopup
import java.util.Calendar
import java.util.Date

class MemberEditInfoFragment : BaseFragment<MemberAddNewViewModel, FragmentMemberEditInfoBinding>() {

    // Whether the menu action saves the member directly or moves on to the next step
    private val mIsSave: Boolean by lazy {
        var result = false
        try {
            // Without arguments, or without the key, this falls back to false, so the action
            // becomes the next-step variant. Being lazy, it is read once, on first use in
            // onCreateOptionsMenu.
            result = arguments?.getBoolean("isSave", false) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }

    override fun layoutId(): Int {
        return R.layout.fragment_member_edit_info
    }

    override fun isShareVM(): Boolean = true

    override fun initData(bundle: Bundle?) {
        mBinding?.viewModel = viewModel

    }

    override fun initView(bundle: Bundle?) {
        // Without this call, onCreateOptionsMenu is never called and the fragment shows no save or
        // next-step action.
        setHasOptionsMenu(true)
    }

    override fun initListener(bundle: Bundle?) {
        requireView().findViewById<LinearLayout>(R.id.btn_sex).setOnClickListener { v ->
            XPopup.Builder(context)
                .asCenterList("请选择性别", arrayOf("女", "男")) { index, item ->
                    viewModel.memberInfo.get()?.sex = index
                }
                .show()
        }

        requireView().findViewById<LinearLayout>(R.id.btn_birthday).setOnClickListener { v ->
            mContext?.let { c ->
                val calendar = Calendar.getInstance()
                // The picker opens on today's date in year-month-day mode, and only confirming
                // changes anything.
                val timePickerPopup = TimePickerPopup(c).setDefaultDate(calendar)
                    .setMode(TimePickerPopup.Mode.YMD)
                    .setTimePickerListener(object : TimePickerListener {
                        override fun onTimeChanged(date: Date) {

                        }

                        override fun onTimeConfirm(date: Date, view: View?) {
                            // The confirmed date is stored as text, for example 1990-05-03 for the
                            // third of May 1990.
                            viewModel.memberInfo.get()?.birthday =
                                TimeUtils.date2String(date, "yyyy-MM-dd")
                        }
                    })
                XPopup.Builder(c).asCustom(timePickerPopup).show()
            }
        }

        mBinding?.editRemark?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows characters typed over 250, so 12 characters read as 12/250.
                // Nothing here stops input past 250.
                mBinding?.textName?.text = "${s.toString().length}/250"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding?.layoutName?.setOnClickListener { v ->
            mContext?.let { mContext ->
                XPopup.Builder(mContext)
                    .asCustom(
                        DialogAddress(mContext).setOnAddressListener { province, city, district, street ->
                            val addressBuilder = StringBuilder()
                            // Each missing level sets its id to 0L and adds nothing to the text.
                            // For example, a province and city with no district give the two names
                            // joined with no separator, and districtId is 0.
                            province?.let {
                                addressBuilder.append(it.provinceName)
                                viewModel.memberInfo.get()?.provinceId =
                                    it.provinceId
                            } ?: run {
                                viewModel.memberInfo.get()?.provinceId = 0L
                            }
                            city?.let {
                                addressBuilder.append(it.cityName)
                                viewModel.memberInfo.get()?.cityId =
                                    it.cityId
                            } ?: run {
                                viewModel.memberInfo.get()?.cityId = 0L
                            }
                            district?.let {
                                addressBuilder.append(it.districtName)
                                viewModel.memberInfo.get()?.districtId =
                                    it.districtId
                            } ?: run {
                                viewModel.memberInfo.get()?.districtId = 0L
                            }
                            // The joined address goes into textPhone, even when empty because all
                            // three levels were missing.
                            mBinding?.textPhone?.text = addressBuilder.toString()
                        }
                    )
                    .show()
            }
        }

        mBinding?.layoutGender?.setOnClickListener { v ->
            activity?.let {
                // Opens the card chooser in single-selection mode. This fragment does not handle
                // what the chooser returns.
                MemberCardChoseActivity.launch(it, MemberCardChoseActivity.EXTRA_MODE_SINGLE, null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_1, menu)
        val menuItem = menu.findItem(R.id.item_1)
        // The item shows a custom text view instead of its own title. The click is set on that
        // text view, because a custom action view gets the clicks.
        menuItem?.setActionView(R.layout.view_toolbar_action_view_text)
        val textView = menuItem?.actionView?.findViewById<TextView>(R.id.text)
        textView?.text = if (mIsSave) "保存" else "下一步"
        textView?.setTextColor(getColorById(R.color.color_black_3))
        textView?.setOnClickListener { v ->
            if (mIsSave) {
                viewModel.saveMember()
            } else {
                viewModel.nextStep()
            }
        }
    }

    companion object {
        /**
         * Stores the flag under the same key that mIsSave reads, so fragments made another way
         * default to next-step mode.
         */
        fun newInstance(isSave: Boolean): MemberEditInfoFragment {
            return MemberEditInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isSave", isSave)
                }
            }
        }
    }

}
