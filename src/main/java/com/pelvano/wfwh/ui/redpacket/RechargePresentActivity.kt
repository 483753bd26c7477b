/*
 * Edits a shop's recharge-bonus activity: up to three rows pairing a recharge amount with a bonus
 * amount, an expiry mode, start and end times, and a set of member cards. The view model's active
 * bean is the shared state. Widgets and pickers write into it, and its change callback calls
 * updateForm, which rebuilds the form from it. Amount rows are plain child views of giveLayout:
 * addItemView creates them, and collectItems reads them back, checks each through
 * validateRechargeInput and stores them as JSON in itemContent. Card choice goes out to
 * MemberCardChoseActivity and comes back through onActivityResult.
 */
package com.pelvano.wfwh.ui.redpacket

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberActiveBean
import com.pelvano.wfwh.bean.RechargePresentItemBean
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.card.MemberCardChoseActivity
import com.pelvano.wfwh.ui.redpacket.viewmodel.RechargePresentViewModel
import app.databinding.RechargePresentBinding
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.timepicker.TimePickerPopup
import com.zt.commonlib.dialog.timepicker.listener.TimePickerListener
import com.zt.commonlib.utils.AnimationUtils
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.widget.loadstatus.callback.Callback
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.lxj.xpopup.XPopup
import com.zt.commonlib.widget.filter.DecimalInputFilter
import io.reactivex.functions.Consumer
import com.zt.commonlib.utils.ToastUtil
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.launch

class RechargePresentActivity : BaseActivity<RechargePresentViewModel, RechargePresentBinding>() {

    companion object Launcher {
        /**
         * Passes no extras, so the screen always starts by asking the view model for the shop's
         * activity list.
         */
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, RechargePresentActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("充值活动")
        // The status pager's reload and the first open both go through getRefreshData, so a retry
        // repeats the same list request.
        loadService = LoadSir.getDefault().register(findViewById<LinearLayout>(R.id.status_pager), Callback.OnReloadListener {
            getRefreshData(true)
        })
        getRefreshData(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // Binds the view model so layout expressions can read the active bean's fields, such as
        // cardStr and the times.
        mBinding?.setViewModel(viewModel)
    }

    private fun getRefreshData(show: Boolean) {
        viewModel.getShopMemberActivityList()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Both inputs share one DecimalInputFilter instance.
        val lengthFilters = arrayOf<InputFilter>(DecimalInputFilter())
        mBinding?.pointsInput?.filters = lengthFilters
        mBinding?.amountInput?.filters = lengthFilters
        mBinding?.imageView?.setOnClickListener {
            // Rows already in giveLayout count toward the cap of three; the pending inputs become
            // the fourth row only if they pass validation.
            if (mBinding?.giveLayout?.childCount!! >= 3) {
                ToastUtil.show("最多只能添加三组活动")
                return@setOnClickListener
            }
            val itemBean = RechargePresentItemBean()
            // validateRechargeInput fills itemBean from the two trimmed strings, and a row is
            // added only when it reports success.
            if (viewModel.validateRechargeInput(mBinding?.pointsInput?.text.toString().trim(), mBinding?.amountInput?.text.toString().trim(), itemBean)) {
                addItemView(itemBean)
            }
        }
        mBinding?.typeGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_forever -> {
                    AnimationUtils.invisibleAnimator(mBinding?.checkLayout)
                    lifecycleScope.launch {
                        // The forever choice sets expireType to 0 and hides the date block; the
                        // timed choice sets it to 1 and shows the block.
                        viewModel.active.get()?.expireType = 0
                    }
                }

                R.id.radio_set_time -> {
                    AnimationUtils.visibleAnimator(mBinding?.checkLayout)
                    viewModel.active.get()?.expireType = 1
                }
            }
        }
        mBinding?.submitText?.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Only a stored length of 16 or 19 picks a parse pattern; any other length leaves the
            // picker at the current time.
            if (!TextUtils.isEmpty(viewModel.active.get()?.startTime)) {
                // Only a stored length of 16 or 19 picks a parse pattern; any other length leaves
                // the picker at the current time.
                if (viewModel.active.get()?.startTime?.length == 16) {
                    calendar.setTime(TimeUtils.string2Date(viewModel.active.get()?.startTime, "yyyy-MM-dd HH:mm"))
                } else if (viewModel.active.get()?.startTime?.length == 19) {
                    calendar.setTime(TimeUtils.string2Date(viewModel.active.get()?.startTime, "yyyy-MM-dd HH:mm:ss"))
                }
            }
            val popup = TimePickerPopup(mActivity)
                    .setMode(TimePickerPopup.Mode.YMDHM)
                    .setDefaultDate(calendar)
                    .setTimePickerListener(object : TimePickerListener {
                        override fun onTimeChanged(date: Date) {}
                        override fun onTimeConfirm(date: Date, view: View?) {
                            // Seconds are fixed at :00, so a start picked at 09:30 is stored as "…
                            // 09:30:00", a 19-character value that the next open parses with the
                            // seconds pattern.
                            viewModel.active.get()?.startTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm") + ":00"
                        }
                    })
            XPopup.Builder(mActivity).asCustom(popup).show()
        }
        mBinding?.hintText?.setOnClickListener {
            val calendar = Calendar.getInstance()
            if (!TextUtils.isEmpty(viewModel.active.get()?.endTime)) {
                // Same rule as the start picker: length 16 or 19 selects the pattern, otherwise
                // the picker opens at now.
                if (viewModel.active.get()?.endTime?.length == 16) {
                    calendar.setTime(TimeUtils.string2Date(viewModel.active.get()?.endTime, "yyyy-MM-dd HH:mm"))
                } else if (viewModel.active.get()?.endTime?.length == 19) {
                    calendar.setTime(TimeUtils.string2Date(viewModel.active.get()?.endTime, "yyyy-MM-dd HH:mm:ss"))
                }
            }
            val popup = TimePickerPopup(mActivity)
                    .setMode(TimePickerPopup.Mode.YMDHM)
                    .setDefaultDate(calendar)
                    .setTimePickerListener(object : TimePickerListener {
                        override fun onTimeChanged(date: Date) {}
                        override fun onTimeConfirm(date: Date, view: View?) {
                            // The end time gets :59, so an end picked at 18:00 is stored as "…
                            // 18:00:59" and covers that whole minute.
                            viewModel.active.get()?.endTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm") + ":59"
                        }
                    })
            XPopup.Builder(mActivity).asCustom(popup).show()
        }
        mBinding?.rootLayout?.setOnClickListener {
            // Empty pieces are dropped, so "3,,7" gives ids {3, 7}, and a null or empty id string
            // gives an empty set.
            val cards: List<String> = viewModel.active.get()?.shopMemberCardIds?.split(",")?.filter { it.isNotEmpty() } ?: ArrayList()
            val ids = HashSet<Long>()
            for (card in cards) {
                val cardId = card.toLong()
                ids.add(cardId)
            }
            // The current ids are handed to the chooser so they start out selected; the chosen set
            // returns in onActivityResult.
            MemberCardChoseActivity.launch(mActivity, MemberCardChoseActivity.EXTRA_MODE_MULTIPLE, ids)
        }
        mBinding?.titleText?.setOnClickListener {
            // Saving is allowed only when the stored userId equals the shop's shoperUserId, and a
            // missing userId is always refused.
            val shopJson = SpUtil.decodeString("shop_info")
            if (TextUtils.isEmpty(shopJson)) {
                // No cached shop info: fetch it before checking the owner
                MProgressDialog.showProgress(this)
                UserApi.getShopInfoObservable().life(this).subscribe(object : Consumer<ShopInfoBean> {
                    override fun accept(detailsBean: ShopInfoBean) {
                        MProgressDialog.dismissProgress()
                        // The fetched info is cached, so later saves take the local branch without
                        // a network call.
                        SpUtil.encode("shop_info", JSON.toJSONString(detailsBean))
                        val userId = SpUtil.decodeLong("userId")
                        if (userId == null || userId != detailsBean.shoperUserId) {
                            ToastUtil.show("当前账号无权限~")
                        } else {
                            // pubActiveCard gets the Boolean from collectItems, which also writes
                            // itemContent as a side effect before the call.
                            viewModel.pubActiveCard(collectItems())
                        }
                    }
                }, Consumer<Throwable> {
                    // On a failed fetch the progress dialog is closed and nothing else happens.
                    MProgressDialog.dismissProgress()
                })
            } else {
                try {
                    val shopInfoBean: ShopInfoBean = JSON.parseObject(shopJson, object : TypeReference<ShopInfoBean>() {})
                    val userId = SpUtil.decodeLong("userId")
                    if (userId == null || userId != shopInfoBean.shoperUserId) {
                        ToastUtil.show("当前账号无权限~")
                    } else {
                        viewModel.pubActiveCard(collectItems())
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Any property change on the active field rebuilds the whole form, which also clears
        // unsaved pending input.
        viewModel.active.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateForm()
            }
        })
        viewModel.successSaveDialog.observe(this) { data ->
            showSuccessMsgDialog("保存成功") {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10030 with RESULT_OK is handled; a cancel leaves the card selection as
        // it was.
        if (resultCode == RESULT_OK && requestCode == 10030) {
            try {
                val ids = data?.getSerializableExtra("extra_card_chose") as HashSet<Long>
                val builder = StringBuffer()
                val iterator: Iterator<Long> = ids.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    // Ids are joined with commas and the trailing comma is cut off, so {3, 7}
                    // becomes "3,7". The order follows HashSet iteration, not the order of
                    // selection.
                    builder.append(id)
                    builder.append(",")
                }
                if (builder.isNotEmpty()) {
                    // An empty set leaves the builder empty, giving an empty id string and the
                    // label "已选择0张会员卡".
                    builder.deleteCharAt(builder.length - 1)
                }
                viewModel.active.get()?.shopMemberCardIds = builder.toString()
                viewModel.active.get()?.cardStr = "已选择" + ids.size + "张会员卡"
            } catch (e: Exception) {
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_recharge_present
    }

    override fun useClickHidKeyboard(): Boolean {
        return true
    }

    private fun updateForm() {
        if (viewModel.active.get() == null) {
            // Setting a new bean here notifies the change callback, so updateForm runs again for
            // the fresh bean.
            viewModel.active.set(MemberActiveBean())
        }
        // itemContent holds the JSON list written by collectItems, and parsing turns it back into
        // item beans.
        val rechargeList = JSON.parseObject(viewModel.active.get()?.itemContent, object : TypeReference<List<RechargePresentItemBean>>() {})
        val cards: List<String> = viewModel.active.get()?.shopMemberCardIds?.split(",")?.filter { it.isNotEmpty() } ?: ArrayList()
        // The label counts the non-empty ids, using the same split rule as the card picker click.
        viewModel.active.get()?.cardStr = "已选择" + cards.size + "张会员卡"
        if (!TextUtils.isEmpty(viewModel.active.get()?.startTime)) {
        }
        if (!TextUtils.isEmpty(viewModel.active.get()?.endTime)) {
        }
        val expireType = viewModel.active.get()?.expireType
        // An expireType of exactly 1 checks rechargeRadio; 0, null or any other value checks
        // giveRadio.
        val radioButton = (if (expireType == (1)) mBinding?.rechargeRadio else mBinding?.giveRadio)
        radioButton?.isChecked = (true)
        mBinding?.pointsInput?.setText("")
        mBinding?.amountInput?.setText("")
        // Old rows are removed before rebuilding, so repeated callbacks never stack duplicate
        // rows.
        mBinding?.giveLayout?.removeAllViews()
        if (rechargeList != null && rechargeList.isNotEmpty()) {
            for (it in rechargeList) {
                // Each row is inserted at index 0, so a stored list [A, B] is shown as B above A.
                addItemView(it)
            }
        }
    }

    private fun addItemView(item: RechargePresentItemBean?) {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_input_recharge_present, null)
        val etRecharge = view.findViewById<EditText>(R.id.et_recharge_money)
        etRecharge.imeOptions = (EditorInfo.IME_ACTION_DONE)
        val etPresent = view.findViewById<EditText>(R.id.et_present_money)
        etPresent.imeOptions = (EditorInfo.IME_ACTION_DONE)
        val btnRight = view.findViewById<ImageView>(R.id.btn_right)
        if (item != null) {
            // Locale.US keeps a dot as the decimal mark, so 100 shows as "100.00" whatever the
            // device locale.
            etRecharge.setText(String.format(Locale.US, "%.2f", item.rechargeMoney))
            // A bonus of zero or less leaves the bonus field blank rather than showing "0.00".
            if (item.handselMoney > 0) {
                etPresent.setText(String.format(Locale.US, "%.2f", item.handselMoney))
            }
        }
        btnRight.setOnClickListener {
            AnimationUtils.invisibleAnimator(view)
            // Removal is posted through a coroutine after the hide animation starts, and the row
            // only counts as gone once removeView runs.
            lifecycleScope.launch {
                mBinding?.giveLayout?.removeView(view)
            }
        }
        // New rows go to the top, and the pending inputs are cleared because their values now live
        // in the row.
        mBinding?.giveLayout?.addView(view, 0)
        AnimationUtils.visibleAnimator(view)
        mBinding?.pointsInput?.setText("")
        mBinding?.amountInput?.setText("")
    }

    private fun collectItems(): Boolean {
        val items = ArrayList<RechargePresentItemBean>()
        // Pending input is folded in as a row only while there is room. At three rows it is not
        // read.
        if (mBinding?.giveLayout?.childCount!! < 3) {
            // Pending input that has not been added as an item yet
            if (!TextUtils.isEmpty(mBinding?.pointsInput?.text) || !TextUtils.isEmpty(mBinding?.amountInput?.text)) {
                val rechargeMoney = mBinding?.pointsInput?.text.toString().trim()
                val presentMoney = mBinding?.amountInput?.text.toString().trim()
                val itemBean = RechargePresentItemBean()
                // A pending pair that fails validation stops the whole save before any row is
                // read.
                if (!viewModel.validateRechargeInput(rechargeMoney, presentMoney, itemBean)) {
                    return false
                }
                addItemView(itemBean)
            }
        }
        val size = mBinding?.giveLayout?.childCount!!
        if (size > 0) {
            for (index in 0 until size) {
                val child = mBinding?.giveLayout?.getChildAt(index)
                val etRecharge = child?.findViewById<EditText>(R.id.et_recharge_money)
                val etPresent = child?.findViewById<EditText>(R.id.et_present_money)
                // Row text is passed untrimmed, unlike the pending inputs, which are trimmed.
                val rechargeMoney = etRecharge?.text.toString()
                val presentMoney = etPresent?.text.toString()
                val itemBean = RechargePresentItemBean()
                // Each row is checked again, and the first failure returns false without writing
                // itemContent.
                if (!viewModel.validateRechargeInput(rechargeMoney, presentMoney, itemBean)) {
                    return false
                }
                items.add(itemBean)
            }
        }
        if (items.isEmpty()) {
            // With no rows and no pending input, the user sees an error dialog and the method
            // returns false.
            showErrorMsgDialog("请至少填一项活动金额内容")
            return false
        }
        // Items are saved in on-screen order, top row first, so the most recently added row comes
        // first.
        viewModel.active.get()?.itemContent = JSON.toJSONString(items)
        return true
    }
}
