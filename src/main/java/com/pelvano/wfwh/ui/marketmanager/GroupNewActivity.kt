/*
 * Provides the form for creating or editing a group-buy activity. The activity to edit arrives as
 * a JSON intent extra, written by Launcher.start and parsed lazily into mActivityInfoBean, and
 * initData hands that bean to the view model's activityInfo. The text watchers, time picker,
 * delivery buttons and goods picker then write straight into that shared bean and the view model's
 * goods fields. Save delegates to viewModel.save; when saveSuccess fires, the screen posts an
 * EventBus string and closes. A non-zero activityId switches the screen into edit mode, which
 * reloads the activity and prefills the numeric fields.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ClickUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.dialog.SectionTimePickerPopup
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.ext.formatMoney
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.lxj.xpopup.XPopup
import app.databinding.ActivityGroupNewBinding
import kotlinx.android.synthetic.main.activity_group_new.*
import org.greenrobot.eventbus.EventBus
import com.zt.commonlib.widget.filter.DecimalInputFilter
import java.util.Calendar

class GroupNewActivity : BaseActivity<GroupNewViewModel, ActivityGroupNewBinding>() {
    // Taken from the launch intent as JSON; a new bean when no extra was passed
    private val mActivityInfoBean by lazy {
        try {
            val json = intent.getStringExtra("activityInfoBean")
            // An empty or missing extra picks Success carrying a fresh bean; otherwise OtherWise
            // routes to the JSON parse below.
            when (TextUtils.isEmpty(json)) {
                true -> Success(ActivityInfoBean())
                else -> OtherWise
            }.run {
                when (this) {
                    is Success -> data
                    OtherWise -> JSON.parseObject(
                        json,
                        object : TypeReference<ActivityInfoBean>() {})
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ActivityInfoBean()
        }
    }

    companion object Launcher {
        /**
         * Passing no bean leaves the extra out, so the lazy property builds an empty bean whose
         * activityId is 0, which the screen treats as create mode.
         */
        fun start(activity: FragmentActivity, bean: ActivityInfoBean? = null) {
            val intent = Intent(activity, GroupNewActivity::class.java)
            bean?.let {
                intent.putExtra("activityInfoBean", JSON.toJSONString(it))
            }
            activity.startActivity(intent)
        }
    }

    override fun initData(bundle: Bundle?) {
        // Applies the KeyboardUtils workaround so the layout resizes when the soft keyboard opens.
        KeyboardUtils.fixAndroidBug5497(this)
        mBinding?.setViewModel(viewModel)
        // The view model keeps this same bean instance, so later edits made through
        // viewModel.activityInfo change mActivityInfoBean too.
        viewModel.activityInfo.set(this.mActivityInfoBean)
    }

    override fun initListener(bundle: Bundle?) {
        ClickUtils.applyPressedViewScale(btn_save)
        ClickUtils.applyPressedViewScale(btn_select_goods)
        // Saves with the GROUP type; the result comes back through saveSuccess, observed further
        // down.
        btn_save.setOnClickListener {
            viewModel.save(GroupNewViewModel.GROUP)
        }
        btn_time_section.setOnClickListener {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()

            // Existing times are parsed with the same pattern they are written in; an empty value
            // leaves that end of the picker at the current time.
            if (!TextUtils.isEmpty(viewModel.activityInfo.get()?.startTime)) {
                startDate.time =
                    TimeUtils.string2Date(viewModel.activityInfo.get()?.startTime, "yyyy-MM-dd HH:mm:ss")
            }
            if (!TextUtils.isEmpty(viewModel.activityInfo.get()?.endTime)) {
                endDate.time = TimeUtils.string2Date(viewModel.activityInfo.get()?.endTime, "yyyy-MM-dd HH:mm:ss")
            }
            val popup = SectionTimePickerPopup(mContext)
                .setStartTime(startDate)
                .setMode(SectionTimePickerPopup.Mode.YMDHMS)
                .setEndTime(endDate).setListener { startTime, endTime ->
                    viewModel.activityInfo.get()?.startTime = TimeUtils.date2String(startTime, "yyyy-MM-dd HH:mm:ss")
                    viewModel.activityInfo.get()?.endTime = TimeUtils.date2String(endTime, "yyyy-MM-dd HH:mm:ss")
                }
            XPopup.Builder(mContext).asCustom(popup).show()
        }
        tv_goods_delete.setOnClickListener {
            // Replaces the selection with an empty GoodsBean instead of null, so code reading
            // viewModel.goods still gets an object.
            viewModel.goods.set(GoodsBean())
        }
        btn_select_goods.setOnClickListener {
            // Passes the current goods so the picker can show the existing choice; the chosen
            // goods come back in onActivityResult.
            MarketChoseGoodsActivity.launch(mActivity, viewModel.goods.get())
        }
        btn_delivery.setOnClickListener {
            // The delivery button stores pattern 1 and the no-delivery button below stores 2.
            viewModel.activityInfo.get()?.pattern = 1
        }
        btn_undelivery.setOnClickListener {
            viewModel.activityInfo.get()?.pattern = 2

        }
        // The EventBus string is posted only after the user dismisses the success dialog, and the
        // screen finishes right after.
        viewModel.saveSuccess.observe(this) {
            showSuccessMsgDialog("保存成功") {
                EventBus.getDefault().post("extra_group_edit")
                finish()
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        // A zero activityId means create mode and selects the new-activity title; any other id
        // selects the edit title.
        setTitle(if (this.mActivityInfoBean.activityId == 0L) "新增团购" else "编辑团购")
        // The decimal filter is applied only to the price field; the count fields below take their
        // limits from their watchers.
        et_group_price.filters = arrayOf(DecimalInputFilter())
        tv_target_count.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A value starting with 0 is rejected: typing "0" or "05" clears the field and stores
            // 0. The setText("") call runs this watcher again with empty text, which the
            // isNotEmpty check skips. Deleting all text leaves the stored value as it was.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        if (it.startsWith("0")) {
                            tv_target_count.setText("")
                            viewModel.activityInfo.get()?.targetCount = 0
                        } else {
                            viewModel.activityInfo.get()?.targetCount = it.toInt()
                        }
                    }
                }
            }
        })
        et_group_price.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Unlike the count fields, price has no leading-zero rule, so "0.5" is stored as 0.5.
            // An emptied field keeps the last stored price.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (s != null && s.isNotEmpty()) {
                        viewModel.activityInfo.get()?.price = it.toDouble()
                    }
                }
            }
        })
        tv_hours.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Uses the same leading-zero and empty-text rules as the target count watcher.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        if (it.startsWith("0")) {
                            tv_hours.setText("")
                            viewModel.activityInfo.get()?.hours = 0
                        } else {
                            viewModel.activityInfo.get()?.hours = it.toInt()
                        }
                    }
                }
            }
        })
        tv_count.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Stored as a Long, unlike the Int fields around it, but it follows the same
            // leading-zero rule.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        if (it.startsWith("0")) {
                            tv_count.setText("")
                            viewModel.activityInfo.get()?.count = 0
                        } else {
                            viewModel.activityInfo.get()?.count = it.toLong()
                        }
                    }
                }
            }
        })
        tv_limit_count.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Uses the same leading-zero and empty-text rules as the target count watcher.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        if (it.startsWith("0")) {
                            tv_limit_count.setText("")
                            viewModel.activityInfo.get()?.limitCount = 0
                        } else {
                            viewModel.activityInfo.get()?.limitCount = it.toInt()
                        }
                    }
                }
            }
        })
        tv_limit_group.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Uses the same leading-zero and empty-text rules as the target count watcher.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        if (it.startsWith("0")) {
                            tv_limit_group.setText("")
                            viewModel.activityInfo.get()?.limitGroup = 0
                        } else {
                            viewModel.activityInfo.get()?.limitGroup = it.toInt()
                        }
                    }
                }
            }
        })
        tv_virtual_num.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Stored as a Long, and it follows the same leading-zero rule.
            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isNotEmpty()) {
                        if (it.startsWith("0")) {
                            tv_virtual_num.setText("")
                            viewModel.activityInfo.get()?.virtualPurchaseNum = 0
                        } else {
                            viewModel.activityInfo.get()?.virtualPurchaseNum = it.toLong()
                        }
                    }
                }
            }
        })
        // Edit mode only: registers the load-status wrapper so its retry reloads the activity,
        // then starts the first load.
        if (this.mActivityInfoBean.activityId != 0L) {
            loadService = LoadSir.getDefault().register(ll_status_main) {
                viewModel.loadActivity(this.mActivityInfoBean.activityId)
            }
            viewModel.loadActivity(this.mActivityInfoBean.activityId)
            // These setText calls fire the watchers above, so each value is also written back into
            // the bean. A stored 0 becomes "0", is cleared by the leading-zero rule and shows as
            // an empty field. A price of 12.5 shows as "12.5".
            tv_target_count.setText(mActivityInfoBean.targetCount.toString())
            et_group_price.setText(mActivityInfoBean.price.toString())
            tv_hours.setText(mActivityInfoBean.hours.toString())
            tv_count.setText(mActivityInfoBean.count.toString())
            tv_limit_count.setText(mActivityInfoBean.limitCount.toString())
            tv_limit_group.setText(mActivityInfoBean.limitGroup.toString())
            tv_virtual_num.setText(mActivityInfoBean.virtualPurchaseNum.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK are handled; a cancelled picker leaves the current goods
        // unchanged.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                10060 -> {
                    // Request code 10060 carries the selected goods as JSON under
                    // extra_group_select_goods; an empty value is ignored.
                    data?.getStringExtra("extra_group_select_goods").let { jsonGoodsBean ->
                        when (TextUtils.isEmpty(jsonGoodsBean)) {
                            true -> OtherWise
                            else -> {
                                catchExceptionByIgnore {
                                    val selectGoodsBean = JSON.parseObject(
                                        jsonGoodsBean, object :
                                            TypeReference<GoodsBean>() {})
                                    viewModel.goods.set(selectGoodsBean)
                                    // The description is cleared first, so a goods bean whose
                                    // products are all unselected leaves it empty.
                                    viewModel.goodsDesc.set("")
                                    when (selectGoodsBean.products.size > 0) {
                                        // Each selected product overwrites the description, so
                                        // when several are selected the last one in the list wins.
                                        true -> for (product in selectGoodsBean.products) {
                                            if (product.isSelect) {
                                                viewModel.goodsDesc
                                                    .set("商品单位 ${selectGoodsBean.unit},商品价格${formatMoney(product.retailPrice)},库存${product.stockCount}")
                                            }
                                        }
                                        else -> viewModel.goodsDesc
                                            .set("商品单位 ${selectGoodsBean.unit},商品价格${formatMoney(selectGoodsBean.retailPrice)},库存${selectGoodsBean.totalStockCount}")
                                    }
                                }
                                Success(Unit)
                            }
                        }
                    }
                }
                else -> OtherWise
            }
        }
    }

    /**
     * Supplies the layout that the base activity inflates; the synthetic view references such as
     * btn_save resolve against it.
     */
    override fun layoutId(): Int {
        return R.layout.activity_group_new
    }
}
