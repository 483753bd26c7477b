package com.pelvano.wfwh.ui.member.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.event.SingleLiveEvent
import kotlinx.coroutines.delay

/**
 * Adding a member (info, bind WeChat, recharge) and editing one. The host activity, the info form
 * fragment and its binding share this one view model and its [memberInfo].
 */
class MemberAddNewViewModel : BaseViewModel() {

    /** The member being added or edited. */
    val memberInfo = ObservableField<MemberInfoBean>()

    /** The value of the QR code the customer scans with WeChat to bind the member. */
    val qrcode = ObservableField<String>()

    /** The member's info was added: go on to binding WeChat. */
    private val addSuccess = infoEditProvider()

    /** The member's WeChat is bound: go on to the recharge. */
    private val bindSuccess = toRechargeProvider()

    /** An edit was saved. */
    val saveSuccess = SingleLiveEvent<Void?>()

    private var watching = false

    fun addSuccessEvent(): LiveData<Void?> = addSuccess

    fun bindSuccessEvent(): LiveData<Void?> = bindSuccess

    /** Saves the edited member. */
    fun saveMember() {
        val member = memberInfo.get() ?: return
        launchGo({
            VipApi.modifyShopMember(member)
            saveSuccess.call()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /** Adds the new member; the answer carries the member's id and the QR code to bind WeChat with. */
    fun nextStep() {
        val member = memberInfo.get() ?: return
        launchGo({
            val qrCode = VipApi.getBindWxQrValue(member)
            member.shopMemberId = qrCode.shopMemberId
            qrcode.set(qrCode.qrCode)
            addSuccess.call()
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /**
     * Shows the bind code (an existing member's is asked for) and then looks every 3 s whether the
     * customer has bound WeChat, until the member is bound or the screen goes.
     */
    fun watchBindWx() {
        val member = memberInfo.get() ?: return
        if (qrcode.get().isNullOrEmpty()) {
            launchGo({
                qrcode.set(VipApi.oldShopMemberBindWxCode(member.shopMemberId).qrCode)
            }, {
                defUI.errorDialog.postValue(it.errorMsg)
            })
        }
        if (watching) return
        watching = true
        launchGo({
            var bound = false
            while (!bound) {
                delay(3000)
                bound = try {
                    VipApi.findShopMember(member.shopMemberId, null, null).isBindWx == 1
                } catch (e: Exception) {
                    false
                }
            }
            member.isBindWx = 1
            bindSuccess.call()
        }, isShowDialog = false)
    }
}
