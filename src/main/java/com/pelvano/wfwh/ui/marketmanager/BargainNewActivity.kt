/*
 * Edits a bargain marketing activity. The bean arrives as JSON in the launching intent and is
 * handed to the view model's activityInfo. The view listeners then write the time range, delivery
 * pattern, target count and price onto whatever bean activityInfo holds. Picked goods come back
 * through onActivityResult as JSON and fill the view model's goods and description. Saving goes
 * through the view model, and its saveSuccess signal shows a dialog, posts an EventBus string and
 * closes the screen. An activityId of 0 means a new activity; any other value triggers a load that
 * can be retried.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.databinding.ActivityBargainNewBinding

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ClickUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ActivityInfoBean
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.dialog.SectionTimePickerPopup
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.ext.formatMoney
import com.zt.commonlib.widget.loadstatus.core.LoadSir

import com.lxj.xpopup.XPopup

import com.zt.commonlib.widget.filter.DecimalInputFilter

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class BargainNewActivity : BaseActivity<GroupNewViewModel, ActivityBargainNewBinding>() {

    /**
     * Parsed once, on first use, from the "activityInfoBean" extra that start() adds only for a
     * non-null bean. A missing or empty extra gives a blank bean, and malformed JSON is caught and
     * also gives a blank bean, so this is never null.
     */
    private val mActivityInfoBean by lazy {
        try {
            val data = intent.getStringExtra("activityInfoBean")
            if (TextUtils.isEmpty(data)) {
                ActivityInfoBean()
            } else {
                JSON.parseObject(data, ActivityInfoBeanToken())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ActivityInfoBean()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_bargain_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        mBinding?.viewModel = viewModel
        // The click and text listeners read and write through viewModel.activityInfo, so this must
        // run before any of them fire.
        viewModel.activityInfo.set(mActivityInfoBean)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        ClickUtils.applyPressedViewScale(findViewById<TextView>(R.id.btn_save))
        ClickUtils.applyPressedViewScale(findViewById<LinearLayout>(R.id.btn_select_goods))
        findViewById<TextView>(R.id.btn_save).setOnClickListener { viewModel.save(GroupNewViewModel.BARGAIN) }
        //时间段
        findViewById<LinearLayout>(R.id.btn_time_section).setOnClickListener {
            // Both ends default to the current moment and are replaced by the stored times only
            // when those are non-empty. The same "yyyy-MM-dd HH:mm:ss" pattern is used to parse
            // here and to write back in the listener.
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            if (!TextUtils.isEmpty(viewModel.activityInfo.get()?.startTime)) {
                start.time = TimeUtils.string2Date(viewModel.activityInfo.get()?.startTime, "yyyy-MM-dd HH:mm:ss")
            }
            if (!TextUtils.isEmpty(viewModel.activityInfo.get()?.endTime)) {
                end.time = TimeUtils.string2Date(viewModel.activityInfo.get()?.endTime, "yyyy-MM-dd HH:mm:ss")
            }
            XPopup.Builder(mContext).asCustom(
                SectionTimePickerPopup(mContext).setStartTime(start).setMode(SectionTimePickerPopup.Mode.YMDHMS).setEndTime(end).setListener { startTime, endTime ->
                    viewModel.activityInfo.get()?.startTime = TimeUtils.date2String(startTime, "yyyy-MM-dd HH:mm:ss")
                    viewModel.activityInfo.get()?.endTime = TimeUtils.date2String(endTime, "yyyy-MM-dd HH:mm:ss")
                }
            ).show()

        }

        //清除商品
        findViewById<TextView>(R.id.tv_goods_delete).setOnClickListener {
            viewModel.goods.set(GoodsBean())
        }
        //选择商品
        findViewById<LinearLayout>(R.id.btn_select_goods).setOnClickListener {
            // The current goods are passed so the chooser can show them. onActivityResult below
            // accepts only request code 10060 with an OK result.
            MarketChoseGoodsActivity.launch(mActivity, viewModel.goods.get())
        }
        //配送
        findViewById<TextView>(R.id.btn_delivery).setOnClickListener {
            viewModel.activityInfo.get()?.pattern = 1
        }
        //自提
        findViewById<TextView>(R.id.btn_undelivery).setOnClickListener {
            viewModel.activityInfo.get()?.pattern = 2
        }

        // The "extra_bargain_edit" event is posted and the screen is finished only after the
        // success dialog's callback runs, not when the save itself completes.
        viewModel.saveSuccess.observe(this) {
            showSuccessMsgDialog("保存成功") {
                EventBus.getDefault().post("extra_bargain_edit")
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An activityId of 0 is how a new activity is told apart from an existing one here and
        // further down.
        setTitle(if (mActivityInfoBean.activityId == 0L) "新增活动" else "编辑活动")

        findViewById<EditText>(R.id.et_group_price).filters = arrayOf(DecimalInputFilter())

        // A value with a leading zero is rejected. For example, typing "05" clears the field and
        // sets targetCount to 0, while "12" stores 12. Clearing fires this watcher again with
        // empty text, which the isNotEmpty check skips. An emptied field therefore leaves the last
        // stored count as it was.
        findViewById<EditText>(R.id.tv_target_count).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val txt = s.toString()
                if (txt.isNotEmpty()) {
                    if (txt.startsWith("0")) {
                        findViewById<EditText>(R.id.tv_target_count).setText("")
                        viewModel.activityInfo.get()?.targetCount = 0
                    } else {
                        viewModel.activityInfo.get()?.targetCount = s.toString().toInt()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // An empty field keeps the previous price; otherwise the text, as limited by
        // DecimalInputFilter, is parsed to a Double.
        findViewById<EditText>(R.id.et_group_price).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val txt = s.toString()
                if (txt.isNotEmpty()) {
                    viewModel.activityInfo.get()?.price = txt.toDouble()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // In edit mode the retry callback registered on ll_status_main reloads the same id, and
        // the first load starts at once. Setting the two fields fires their watchers, which write
        // those same values back onto the bean.
        if (mActivityInfoBean.activityId != 0L) {
            loadService = LoadSir.getDefault().register(findViewById<LinearLayout>(R.id.ll_status_main)) {
                viewModel.loadActivity(mActivityInfoBean.activityId)
            }
            viewModel.loadActivity(mActivityInfoBean.activityId)
            findViewById<EditText>(R.id.tv_target_count).setText(mActivityInfoBean.targetCount.toString())
            findViewById<EditText>(R.id.et_group_price).setText(mActivityInfoBean.price.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10060) {
            // Uses plain let, so a null intent gives a null value. TextUtils.isEmpty treats null
            // as empty, and the return then leaves onActivityResult.
            data?.getStringExtra("extra_group_select_goods").let {
                if (TextUtils.isEmpty(it)) {
                    return
                }
                catchExceptionByIgnore {
                    val goodsBean = JSON.parseObject(it, GoodsBeanToken())
                    viewModel.goods.set(goodsBean)
                    // The description is cleared first and then set for each selected product, so
                    // the last selected one wins and no selection leaves it empty.
                    viewModel.goodsDesc.set("")
                    goodsBean.products.forEach { product ->
                        if (product.isSelect) {
                            viewModel.goodsDesc.set("商品单位 ${goodsBean.unit},商品价格${formatMoney(product.retailPrice)},库存${product.stockCount}")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Without a bean no extra is added, so the opened screen starts as a new activity with
         * activityId 0.
         */
        fun start(activity: FragmentActivity, activityInfoBean: ActivityInfoBean? = null) {
            val intent = Intent(
                activity, BargainNewActivity::class.java
            )
            activityInfoBean?.let {
                intent.putExtra("activityInfoBean", JSON.toJSONString(it))
            }
            activity.startActivity(intent)
        }

    }
}
