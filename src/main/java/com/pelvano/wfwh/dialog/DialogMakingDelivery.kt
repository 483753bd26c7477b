/*
 * Ships a mall order from a centred popup. onCreate binds the views and starts loading express
 * companies. The user types or scans a tracking number, picks a company from a bottom list, and
 * submit sends both with the order id. The popup is registered on EventBus only while it is shown,
 * which is how a scan result reaches the number field.
 */
package com.pelvano.wfwh.dialog

import app.order.bind.RequestCodes
import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DialogMakingDeliveryBinding
import app.databinding.ExpressCompanyDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.ExpressCompany
import com.pelvano.wfwh.network.api.ExpenseApi
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.rxjava.rxlife.life
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.network.ErrorInfo
import com.zt.commonlib.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发货：填写或扫描快递单号，选择快递公司，提交后回调 [onSuccess]
 */
class DialogMakingDelivery(
    context: Context,
    private val mallOrderId: Long,
    private val onSuccess: () -> Unit
) : CenterPopupView(context) {

    companion object {
        @JvmStatic
        fun onLoadError(info: ErrorInfo) {
            info.show()
        }

        @JvmStatic
        fun onSubmitError(info: ErrorInfo) {
            // Dismisses any open progress dialog before the error shows, so the spinner does not
            // stay up after the failure.
            MProgressDialog.dismissProgress()
            info.show()
        }
    }

    /**
     * 返回键和点击外部是否关闭弹窗
     */
    private var cancelable = false

    private var binding: DialogMakingDeliveryBinding? = null

    private var companies: List<ExpressCompany> = emptyList()

    private var selectedCompany: ExpressCompany? = null

    /**
     * Takes effect only if called before onCreate, which copies the flag into popupInfo.
     */
    fun setCancelable(cancelable: Boolean): DialogMakingDelivery {
        this.cancelable = cancelable
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_making_delivery

    override fun onCreate() {
        super.onCreate()
        // Unless setCancelable(true) was called, back presses and outside taps leave the popup
        // open. The start icon and a successful submit still close it.
        popupInfo.isDismissOnBackPressed = cancelable
        popupInfo.isDismissOnTouchOutside = cancelable
        val binding = DialogMakingDeliveryBinding.bind(popupImplView)
        this.binding = binding
        binding.iconStart.setOnClickListener { dismiss() }
        binding.iconEnd.setOnClickListener { CodeScanActivity.start(context) }
        binding.messageText.setOnClickListener { selectCompany() }
        binding.confirmText.setOnClickListener { submit() }
        // Until this load returns, companies stays empty, so choosing a company only shows the
        // no-company toast. After a failed load it stays empty.
        ExpenseApi.getExpressCompany().life(this)
            .subscribe({ companies = it }, MakingDeliveryErrorHandler.instance)
    }

    override fun onShow() {
        super.onShow()
        // The check keeps a second onShow from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDismiss() {
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    /**
     * 扫码结果填入快递单号
     */
    @Subscribe
    fun onScanResult(message: MessageEvent<String>) {
        // Other String events on the bus are ignored; only the scan request code fills the number.
        if (message.code == RequestCodes.scanRequest) {
            binding?.editInput?.setText(message.data)
        }
    }

    private fun selectCompany() {
        if (companies.isEmpty()) {
            ToastUtil.show("暂无快递公司")
            return
        }
        // The chosen company is kept for submit, and its name replaces the prompt text.
        XPopup.Builder(context).asCustom(ExpressCompanyPopup(context, companies) {
            selectedCompany = it
            binding?.messageText?.text = it.name
        }).show()
    }

    private fun submit() {
        val expressNo = binding?.editInput?.text?.toString()?.trim() ?: ""
        val company = selectedCompany
        // The number is checked before the company, so when both are missing only the number toast
        // shows.
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtil.show("请输入快递单号")
            return
        }
        if (company == null) {
            ToastUtil.show("请选择快递公司")
            return
        }
        // The progress dialog is closed here on success; on failure, control goes to
        // MakingDeliveryAltErrorHandler.
        MProgressDialog.showProgress(context)
        ExpenseApi.sendDSOrder(mallOrderId, company.id, expressNo).life(this)
            .subscribe({
                MProgressDialog.dismissProgress()
                dismiss()
                onSuccess()
            }, MakingDeliveryAltErrorHandler.instance)
    }

    /**
     * 快递公司列表，点选即回调并关闭
     */
    private class ExpressCompanyPopup(
        context: Context,
        private val companies: List<ExpressCompany>,
        private val onPick: (ExpressCompany) -> Unit
    ) : BottomPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.dialog_select_express_company

        override fun onCreate() {
            super.onCreate()
            // The layout's root is the RecyclerView itself, so it is used directly as the list.
            val list = ExpressCompanyDialogBinding.bind(popupImplView).root
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = object : BaseQuickAdapter<ExpressCompany, BaseViewHolder>(
                R.layout.item_express_company, companies.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: ExpressCompany) {
                    holder.setText(R.id.tv_express_company_name, item.name)
                }
            }.apply {
                // A tap reports the company to the delivery popup and closes only this list.
                setOnItemClickListener { _, _, position ->
                    onPick(getItem(position))
                    dismiss()
                }
            }
        }
    }
}
