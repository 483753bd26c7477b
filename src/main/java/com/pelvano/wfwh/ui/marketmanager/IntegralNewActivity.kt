/*
 * Screen for creating or editing an activity record with a score, a start and end time and one
 * selected goods item, saved through GroupNewViewModel with the INTEGRAL constant. The launcher
 * serializes an ActivityInfoBean into the intent, and the lazy property parses it back. initData
 * hands that same bean to the view model, so the time picker and the score watcher edit it in
 * place. For an existing activity, initView asks the view model to load it and the score is filled
 * in when activityLiveData fires. Goods come back from the chooser through onActivityResult. A
 * successful save posts an EventBus string and closes the screen.
 */
package com.pelvano.wfwh.ui.marketmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.ActivityIntegralNewBinding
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
import com.zt.commonlib.ext.catchExceptionByIgnore
import com.zt.commonlib.ext.formatMoney
import com.zt.commonlib.widget.loadstatus.callback.Callback
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

class IntegralNewActivity :
    BaseActivity<GroupNewViewModel, ActivityIntegralNewBinding>() {

    companion object Launcher {
        /**
         * The bean travels as a JSON string under "activityInfoBean"; passing null leaves the
         * extra out, and the lazy property then falls back to a fresh bean.
         */
        fun start(activity: FragmentActivity, activityInfoBean: ActivityInfoBean? = null) {
            val intent = Intent(
                activity,
                IntegralNewActivity::class.java
            )
            if (activityInfoBean != null) {
                intent.putExtra("activityInfoBean", JSON.toJSONString(activityInfoBean))
            }
            activity.startActivity(intent)
        }
    }

    /**
     * 活动消息
     */
    private val mActivityInfoBean: ActivityInfoBean by lazy {
        // A missing or empty extra and any parse exception all yield a new ActivityInfoBean, so
        // later code reads activityId without a null check.
        try {
            val jsonAct = intent.getStringExtra("activityInfoBean")
            if (TextUtils.isEmpty(jsonAct)) {
                ActivityInfoBean()
            } else {
                JSON.parseObject(jsonAct, object : TypeReference<ActivityInfoBean>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ActivityInfoBean()
        }
    }

    /**
     * 修改并保存商品信息
     */
    private fun onSaveClick(v: View) {
        // Checks and the request itself live in the view model; success comes back through
        // saveSuccess, observed in initListener.
        viewModel.save(GroupNewViewModel.INTEGRAL)
    }

    /**
     * 设置开始结束时间
     */
    private fun onTimeSectionClick(v: View) {
        // Both calendars start at the current time and are replaced only when the stored string is
        // non-empty; that string must use the same "yyyy-MM-dd HH:mm:ss" pattern that
        // onTimeSectionPicked writes.
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        if (!TextUtils.isEmpty(viewModel.activityInfo.get()?.startTime))
            start.time = TimeUtils.string2Date(
                viewModel.activityInfo.get()?.startTime,
                "yyyy-MM-dd HH:mm:ss"
            )
        if (!TextUtils.isEmpty(viewModel.activityInfo.get()?.endTime))
            end.time = TimeUtils.string2Date(viewModel.activityInfo.get()?.endTime, "yyyy-MM-dd HH:mm:ss")
        val popup = SectionTimePickerPopup(mContext)
            .setStartTime(start)
            .setMode(SectionTimePickerPopup.Mode.YMDHMS)
            .setEndTime(end)
            .setListener { startDate, endDate ->
                onTimeSectionPicked(
                    startDate,
                    endDate
                )
            }
        XPopup.Builder(mContext)
            .asCustom(popup)
            .show()
    }

    /**
     * 开始结束时间选择完成
     */
    private fun onTimeSectionPicked(startDate: Date, endDate: Date) {
        // The writes go through ?., so if activityInfo holds no bean the picked range is dropped
        // without any error.
        viewModel.activityInfo.get()?.startTime = TimeUtils.date2String(startDate, "yyyy-MM-dd HH:mm:ss")
        viewModel.activityInfo.get()?.endTime = TimeUtils.date2String(endDate, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 删除选择的商品
     */
    private fun onDeleteGoodsClick(v: View) {
        // Clearing sets an empty GoodsBean rather than null, so bindings reading goods still get
        // an object.
        viewModel.goods.set(GoodsBean())
    }

    /**
     * 选择商品点击
     */
    private fun onSelectGoodsClick(v: View) {
        // The chosen goods are read back in onActivityResult under request code 10060.
        MarketChoseGoodsActivity.launch(
            mActivity,
            viewModel.goods.get()
        )
    }

    /**
     * 设置积分
     */
    private fun showScore(data: ActivityInfoBean) {
        // Setting this text fires the field's TextWatcher, which writes the same score back into
        // activityInfo.
        findViewById<EditText>(R.id.et_group_price).setText(data.score.toString())
    }

    override fun layoutId() = R.layout.activity_integral_new

    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        mBinding?.viewModel = viewModel
        // The view model shares this bean instance, not a copy made here, so in-place edits reach
        // the saved data.
        viewModel.activityInfo.set(mActivityInfoBean)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        ClickUtils.applyPressedViewScale(findViewById<TextView>(R.id.btn_save))
        ClickUtils.applyPressedViewScale(findViewById<LinearLayout>(R.id.btn_select_goods))
        findViewById<TextView>(R.id.btn_save).setOnClickListener { onSaveClick(it) }
        findViewById<LinearLayout>(R.id.btn_time_section).setOnClickListener { onTimeSectionClick(it) }
        findViewById<TextView>(R.id.tv_goods_delete).setOnClickListener { onDeleteGoodsClick(it) }
        findViewById<LinearLayout>(R.id.btn_select_goods).setOnClickListener { onSelectGoodsClick(it) }

        // This fires after loadActivity, which is only called for an existing activity.
        viewModel.activityLiveData.observe(this) { showScore(it) }
        viewModel.saveSuccess.observe(this) { onSaveSuccess(it) }
    }

    private fun onSaveSuccess(b: Void?) {
        // The event and finish wait until the dialog callback runs; the plain string
        // "extra_integral_edit" is the key that subscribers match on.
        showSuccessMsgDialog("保存成功") {
            EventBus.getDefault().post("extra_integral_edit")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An activityId of 0 is treated as create mode; any other value means edit.
        setTitle(if (mActivityInfoBean.activityId == 0L) "新增商品" else "编辑商品")
        findViewById<EditText>(R.id.et_group_price).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                if (string.isNotEmpty()) {
                    // A leading zero clears the field and stores 0, so typing "05" leaves the
                    // field empty with score 0. The setText("") call re-enters this watcher with
                    // an empty string, which the isNotEmpty check skips, so it does not loop.
                    // Deleting all digits leaves the last stored score unchanged.
                    if (string.startsWith("0")) {
                        findViewById<EditText>(R.id.et_group_price).setText("")
                        viewModel.activityInfo.get()?.score = 0
                    } else {
                        viewModel.activityInfo.get()?.score = string.toInt()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // LoadSir is registered only when editing; its reload callback repeats the same load, so a
        // failed fetch can be retried from the status view.
        if (mActivityInfoBean.activityId != 0L) {
            loadService = (
                LoadSir.getDefault().register(
                    findViewById<LinearLayout>(R.id.ll_status_main),
                    object : Callback.OnReloadListener {
                        override fun onReload(v: View) {
                            viewModel.loadActivity(mActivityInfoBean.activityId)
                        }
                    })
            )
            viewModel.loadActivity(mActivityInfoBean.activityId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from any request are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            10060 -> {
                val goodsJson = data?.getStringExtra("extra_group_select_goods")
                if (TextUtils.isEmpty(goodsJson)) return
                // A malformed JSON string is swallowed here, so the previously selected goods stay
                // in place.
                catchExceptionByIgnore {
                    val goods = JSON.parseObject(goodsJson, object : TypeReference<GoodsBean>() {})
                    viewModel.goods.set(goods)
                    //设置商品规格描述信息
                    viewModel.goodsDesc.set("")
                    // goodsDesc is first cleared and then overwritten by each selected product, so
                    // the last selected one wins. If no product is selected, the description stays
                    // empty.
                    goods.products.forEach {
                        if (it.isSelect) {
                            viewModel.goodsDesc.set(
                                "商品单位 ${goods.unit},商品价格${formatMoney(it.retailPrice)},库存${it.stockCount}"
                            )
                        }
                    }
                }
            }
        }
    }
}
