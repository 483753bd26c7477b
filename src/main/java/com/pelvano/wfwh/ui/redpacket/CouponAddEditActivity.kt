/*
 * Creates a new cash coupon, or shows an existing one passed in as serialized JSON, which can then
 * only be stopped or, once expired, deleted. The lazily parsed coupon decides the mode in
 * initView, which seeds the view model's coupon and fills the form fields. Text watchers, the date
 * picker and the switches write each edit straight into that coupon, which publishCashCoupon later
 * sends. Submit and delete first confirm that the logged-in user owns the shop, using cached shop
 * info or fetching and caching it. The view model's result LiveData then post a refresh event and
 * close the screen.
 */
package com.pelvano.wfwh.ui.redpacket

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CashCouponBean
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponAddEditViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.timepicker.TimePickerPopup
import com.zt.commonlib.dialog.timepicker.listener.TimePickerListener
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.ToastUtil
import app.databinding.CouponAddEditBinding
import app.order.bind.ErrorDialogHandler
import com.lxj.xpopup.XPopup
import com.zt.commonlib.ext.showConfirmPopup
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import com.zt.commonlib.widget.filter.DecimalInputFilter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class CouponAddEditActivity : BaseActivity<CouponAddEditViewModel,CouponAddEditBinding>() {
    override fun layoutId(): Int = R.layout.activity_coupon_addedit

    /**
     * Set to true in initView only for an expired existing coupon. onCreateOptionsMenu reads it to
     * decide whether to add the delete action.
     */
    private var isLoadMenu = false

    /**
     * Parsed once, on first access, from the "cashCoupon" extra. A missing, empty or unparsable
     * extra yields null, which initView treats as add mode.
     */
    private val mCashCouponBean by lazy {
        var cashCouponBean: CashCouponBean? = null
        try {
            val cashCouponJson = intent.getStringExtra("cashCoupon")
            if (!TextUtils.isEmpty(cashCouponJson)) {
                cashCouponBean = JSON.parseObject(cashCouponJson, object : TypeReference<CashCouponBean>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cashCouponBean
    }

    companion object {
        /**
         * A null cashCoupon opens the screen in add mode. Otherwise the coupon is serialized with
         * fastjson so the lazy field above can rebuild it.
         */
        fun start(activity: FragmentActivity, cashCoupon: CashCouponBean?=null) {
            var intent = Intent(activity, CouponAddEditActivity::class.java)
            if (cashCoupon != null)
                intent.putExtra("cashCoupon", JSON.toJSONString(cashCoupon))
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Applies the utility library's workaround so the layout resizes when the soft keyboard
        // opens.
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.btn_see_use_detail).setOnClickListener {
            // The usage list needs an existing coupon, so this button does nothing in add mode.
            if (mCashCouponBean != null)
                CouponUseListActivity.start(mActivity, mCashCouponBean!!)
        }
        findViewById<LinearLayout>(R.id.layout_end_date).setOnClickListener {
            // The picker opens on the current moment and allows only dates from now up to the
            // fixed end date set below.
            val defaultDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate.set(2099, Calendar.DECEMBER, 30)
            var timePickerPopup = TimePickerPopup(mActivity).setDefaultDate(defaultDate).setDateRang(
                startDate, endDate
            ).setTimePickerListener(object :TimePickerListener{
                override fun onTimeChanged(date: Date) {

                }

                override fun onTimeConfirm(date: Date, view: View?) {
                    // Stores only the day, as a yyyy-MM-dd string, in the coupon's expireDay; the
                    // time of day in the chosen Date is dropped.
                    viewModel.coupon.get()?.expireDay = TimeUtils.date2String(date, "yyyy-MM-dd")
                }
            })
            XPopup.Builder(mActivity).asCustom(timePickerPopup).show()
        }
        var etNeedMoney = findViewById<EditText>(R.id.et_need_money)
        etNeedMoney.filters = arrayOf(DecimalInputFilter())
        etNeedMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var input = s.toString()
                // Clearing the field returns early and keeps the previous minUsePrice instead of
                // resetting it. For example, deleting "12.5" leaves 12.5 in the coupon.
                if (s != null && s.isEmpty()) return
                viewModel.coupon.get()?.minUsePrice = input.toDouble()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        var etCouponMoney = findViewById<EditText>(R.id.et_coupon_money)
        etCouponMoney.filters = arrayOf(DecimalInputFilter())
        etCouponMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var input = s.toString()
                if (s != null && s.isEmpty()) return
                // Follows the same rule as the threshold field: each non-empty edit updates price,
                // and clearing the field keeps the last value.
                viewModel.coupon.get()?.price = input.toDouble()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        var etCouponTotal = findViewById<EditText>(R.id.et_coupon_total)
        etCouponTotal.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var input = s.toString()
                // Empty text returns early, which also absorbs the second callback fired by the
                // setText("") below.
                if (input.isEmpty()) return
                // A leading zero clears the field and stores 0. For example, "05" becomes empty
                // with totalCount 0, while "12" stores 12.
                if (input.startsWith("0")) {
                    findViewById<EditText>(R.id.et_coupon_total).setText("")
                    viewModel.coupon.get()?.totalCount = 0
                } else
                    viewModel.coupon.get()?.totalCount = input.toInt()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        var etCouponMaxnum = findViewById<EditText>(R.id.et_coupon_maxnum)
        etCouponMaxnum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var input = s.toString()
                if (input.isEmpty()) return
                // Applies the same leading-zero rule as the total count to the per-user limit
                // receiveMaxCount.
                if (input.startsWith("0")) {
                    findViewById<EditText>(R.id.et_coupon_maxnum).setText("")
                    viewModel.coupon.get()?.receiveMaxCount = 0
                } else
                    viewModel.coupon.get()?.receiveMaxCount = input.toInt()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            // The owner check uses shop info cached under "shop_info" and calls the network only
            // when nothing is cached.
            val shopInfoJson = SpUtil.decodeString("shop_info")
            if (TextUtils.isEmpty(shopInfoJson)) {
                MProgressDialog.showProgress(this)
                // The subscription is bound to this activity's lifecycle through life(this), and
                // errors go to ErrorDialogHandler.
                UserApi.getShopInfoObservable().life(this).subscribe(object : Consumer<ShopInfoBean>{
                    override fun accept(detailsBean: ShopInfoBean) {
                        MProgressDialog.dismissProgress()
                        // Caches the fetched shop info so that later clicks can skip the request.
                        SpUtil.encode("shop_info", JSON.toJSONString(detailsBean))
                        val loginUserId: Long? = SpUtil.decodeLong("userId")
                        // Only the shop owner may act. A missing stored userId, or one that
                        // differs from shoperUserId, shows a no-permission toast and stops.
                        if (loginUserId == null || loginUserId != detailsBean.shoperUserId) {
                            ToastUtil.show("当前账号无权限~")
                            return
                        }
                        // isAdd is always set in initView, so the !! holds here. Add mode
                        // publishes the coupon built from the form.
                        if (viewModel.isAdd.get()!!) {
                            viewModel.publishCashCoupon()
                        } else {
                            //只能停用
                            val shopInfoJson = SpUtil.decodeString("shop_info")
                            if (TextUtils.isEmpty(shopInfoJson)) {
                                MProgressDialog.showProgress(this@CouponAddEditActivity)
                                UserApi.getShopInfoObservable().life(this@CouponAddEditActivity).subscribe(object : Consumer<ShopInfoBean>{
                                    override fun accept(detailsBean: ShopInfoBean) {
                                        MProgressDialog.dismissProgress()
                                        SpUtil.encode("shop_info", JSON.toJSONString(detailsBean))
                                        val loginUserId: Long? = SpUtil.decodeLong("userId")
                                        if (loginUserId == null || loginUserId != detailsBean.shoperUserId) {
                                            ToastUtil.show("当前账号无权限~")
                                            return
                                        }
                                        // The coroutine is tied to the activity's lifecycle, so it
                                        // is cancelled if the activity is destroyed. The coupon is
                                        // stopped only when the user confirms.
                                        lifecycleScope.launch {
                                            if (showConfirmPopup(mActivity, "提示", "确定停用该红包吗?")) {
                                                // The !! relies on edit mode, where initView found
                                                // mCashCouponBean non-null.
                                                viewModel.stopCashCoupon(mCashCouponBean!!.cashCouponBatchOrderId)
                                            }
                                        }
                                    }
                                }, ErrorDialogHandler)
                            } else {
                                val shopInfoBean = JSON.parseObject(shopInfoJson, object : TypeReference<ShopInfoBean>() {})
                                val loginUserId: Long? = SpUtil.decodeLong("userId")
                                if (loginUserId == null || loginUserId != shopInfoBean.shoperUserId) {
                                    ToastUtil.show("当前账号无权限~")
                                    return
                                }
                                lifecycleScope.launch {
                                    if (showConfirmPopup(mActivity, "提示", "确定停用该红包吗?")) {
                                        viewModel.stopCashCoupon(mCashCouponBean!!.cashCouponBatchOrderId)
                                    }
                                }
                            }
                        }
                    }
                }, ErrorDialogHandler)
            } else {
                // On the cached path, the stored shop info is parsed and the same owner check runs
                // without a request.
                val shopInfoBean = JSON.parseObject(shopInfoJson, object : TypeReference<ShopInfoBean>() {})
                val loginUserId: Long? = SpUtil.decodeLong("userId")
                if (loginUserId == null || loginUserId != shopInfoBean.shoperUserId) {
                    ToastUtil.show("当前账号无权限~")
                    // return@setOnClickListener ends only the click lambda, whereas the plain
                    // return inside the Consumers above ends just accept.
                    return@setOnClickListener
                }
                if (viewModel.isAdd.get()!!) {
                    viewModel.publishCashCoupon()
                } else {
                    //只能停用
                    val stopShopInfoJson = SpUtil.decodeString("shop_info")
                    if (TextUtils.isEmpty(stopShopInfoJson)) {
                        MProgressDialog.showProgress(this)
                        UserApi.getShopInfoObservable().life(this).subscribe(object : Consumer<ShopInfoBean>{
                            override fun accept(detailsBean: ShopInfoBean) {
                                MProgressDialog.dismissProgress()
                                SpUtil.encode("shop_info", JSON.toJSONString(detailsBean))
                                val loginUserId: Long? = SpUtil.decodeLong("userId")
                                if (loginUserId == null || loginUserId != detailsBean.shoperUserId) {
                                    ToastUtil.show("当前账号无权限~")
                                    return
                                }
                                lifecycleScope.launch {
                                    if (showConfirmPopup(mActivity, "提示", "确定停用该红包吗?")) {
                                        viewModel.stopCashCoupon(mCashCouponBean!!.cashCouponBatchOrderId)
                                    }
                                }
                            }
                        }, ErrorDialogHandler)
                    } else {
                        val stopShopInfoBean = JSON.parseObject(stopShopInfoJson, object : TypeReference<ShopInfoBean>() {})
                        val stopUserId: Long? = SpUtil.decodeLong("userId")
                        if (stopUserId == null || stopUserId != stopShopInfoBean.shoperUserId) {
                            ToastUtil.show("当前账号无权限~")
                            return@setOnClickListener
                        }
                        lifecycleScope.launch {
                            if (showConfirmPopup(mActivity, "提示", "确定停用该红包吗?")) {
                                viewModel.stopCashCoupon(mCashCouponBean!!.cashCouponBatchOrderId)
                            }
                        }
                    }
                }
            }
        }
        // Each switch stores 1 when checked and 0 when unchecked in its coupon flag, and writes
        // only when toggled.
        findViewById<SwitchCompat>(R.id.switch_after_pay).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.coupon.get()?.openReceiveAfterPay = 1
            } else {
                viewModel.coupon.get()?.openReceiveAfterPay = 0
            }
        }
        findViewById<SwitchCompat>(R.id.switch_fission).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.coupon.get()?.openShareFission = 1
            } else {
                viewModel.coupon.get()?.openShareFission = 0
            }
        }
        findViewById<SwitchCompat>(R.id.switch_fold).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.coupon.get()?.openDoubleDiscounts = 1
            } else {
                viewModel.coupon.get()?.openDoubleDiscounts = 0
            }
        }

        // Delete and stop both post the "extra_coupon_update" string on EventBus as a refresh
        // notice and then close this screen.
        viewModel.cashCouponDelete.observe(this,{
            //通知刷新
            EventBus.getDefault().post("extra_coupon_update")
            finish()
        })
        viewModel.cashCouponStop.observe(this,{
            //通知刷新
            EventBus.getDefault().post("extra_coupon_update")
            finish()
        })
        // Publishing posts the same refresh event and finishes only from the success dialog's
        // callback.
        viewModel.cashCouponPush.observe(this, {
            showSuccessMsgDialog("发布成功") {
                //通知刷新
                EventBus.getDefault().post("extra_coupon_update")
                finish()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null coupon means add mode: a blank CashCouponBean becomes the form's model, and no
        // delete menu is offered.
        if (mCashCouponBean == null) {
            //新增
            setTitle("添加红包")
            isLoadMenu = false
            viewModel.isAdd.set(true)
            viewModel.coupon.set(CashCouponBean())
        } else {
            //编辑
            setTitle("编辑红包")
            viewModel.isAdd.set(false)
            // An expired coupon disables submit and turns on the delete menu. Otherwise
            // orderStatus 4 disables submit as already stopped, and any other status enables it as
            // the stop button.
            if (!mCashCouponBean!!.isNotExpire()) {
                isLoadMenu = true
                findViewById<TextView>(R.id.btn_submit).setEnabled(false)
                findViewById<TextView>(R.id.btn_submit).setText("红包已过期")
            } else {
                if (mCashCouponBean!!.orderStatus == 4) {
                    findViewById<TextView>(R.id.btn_submit).setEnabled(false)
                    findViewById<TextView>(R.id.btn_submit).setText("红包已停用")
                } else {
                    findViewById<TextView>(R.id.btn_submit).setEnabled(true)
                    findViewById<TextView>(R.id.btn_submit).setText("停用红包")
                }
            }
            // The coupon is set before the fields are filled, so the watchers fired by setText
            // write back into this same bean.
            viewModel.coupon.set(mCashCouponBean)
            findViewById<EditText>(R.id.et_need_money).setText(if (mCashCouponBean?.minUsePrice == 0.0) "" else String.format(Locale.US, "%.2f", viewModel.coupon.get()?.minUsePrice))
            findViewById<EditText>(R.id.et_coupon_money).setText(if (mCashCouponBean?.price == 0.0) "" else String.format(Locale.US, "%.2f", viewModel.coupon.get()?.price))
            // A count of 0 leaves the field empty, and any other count shows as plain digits.
            findViewById<EditText>(R.id.et_coupon_total).setText(if (mCashCouponBean?.totalCount == 0) "" else "${viewModel.coupon.get()?.totalCount}")
            findViewById<EditText>(R.id.et_coupon_maxnum).setText(if (mCashCouponBean?.receiveMaxCount == 0) "" else "${viewModel.coupon.get()?.receiveMaxCount}")

        }
        // Rebuilds the options menu so that onCreateOptionsMenu sees the isLoadMenu value chosen
        // above.
        invalidateOptionsMenu()
        // Binds the view model to the layout's data-bound views.
        mBinding?.viewModel = viewModel
    }

    /**
     * The delete action appears only when isLoadMenu is true. It runs the same owner check as
     * submit and asks for confirmation before deleting.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isLoadMenu) {
            menuInflater.inflate(R.menu.menu_1, menu)
            //开启自定义action
            val item = menu.findItem(R.id.item_1)
            // Replaces the menu item's default look with a custom text view that shows the delete
            // label.
            item?.setActionView(R.layout.view_toolbar_action_view_text)
            item?.actionView?.findViewById<TextView>(R.id.text)?.apply {
                text = "删除"
                setTextColor(getColorById(R.color.color_black_3))
                setOnClickListener {
                    val shopInfoJson = SpUtil.decodeString("shop_info")
                    if (TextUtils.isEmpty(shopInfoJson)) {
                        MProgressDialog.showProgress(this@CouponAddEditActivity)
                        UserApi.getShopInfoObservable().life(this@CouponAddEditActivity).subscribe(object : Consumer<ShopInfoBean>{
                            override fun accept(detailsBean: ShopInfoBean) {
                                MProgressDialog.dismissProgress()
                                SpUtil.encode("shop_info", JSON.toJSONString(detailsBean))
                                val loginUserId: Long? = SpUtil.decodeLong("userId")
                                if (loginUserId == null || loginUserId != detailsBean.shoperUserId) {
                                    ToastUtil.show("当前账号无权限~")
                                    return
                                }
                                lifecycleScope.launch {
                                    if (showConfirmPopup(mActivity, "提示", "确定删除可"+"\n"+"使用商品的红包吗?")) {
                                        // The cashCouponDelete observer handles the result by
                                        // posting the refresh event and finishing.
                                        viewModel.cashCouponBatchDelete(mCashCouponBean!!.cashCouponBatchOrderId)
                                    }
                                }
                            }
                        }, ErrorDialogHandler)
                    } else {
                        val shopInfoBean = JSON.parseObject(shopInfoJson, object : TypeReference<ShopInfoBean>() {})
                        val loginUserId: Long? = SpUtil.decodeLong("userId")
                        if (loginUserId == null || loginUserId != shopInfoBean.shoperUserId) {
                            ToastUtil.show("当前账号无权限~")
                            return@setOnClickListener
                        }
                        lifecycleScope.launch {
                            if (showConfirmPopup(mActivity, "提示", "确定删除可"+"\n"+"使用商品的红包吗?")) {
                                viewModel.cashCouponBatchDelete(mCashCouponBean!!.cashCouponBatchOrderId)
                            }
                        }
                    }
                }
            }
        }
        // Returns the superclass result whether or not the delete item was inflated.
        return super.onCreateOptionsMenu(menu)
    }

}
