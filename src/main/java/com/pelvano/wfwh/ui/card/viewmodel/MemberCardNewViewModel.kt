/*
 * Holds the member card being created or edited, checks its name and discount, and sends it to
 * VipApi to be created, modified, enabled or disabled. Each request runs through launchGo. A
 * successful save or update publishes "保存成功" through successMsg, toggling posts a toast, and any
 * failure posts its errorMsg to the error dialog. save and update send the card as it stands;
 * isValid only checks it.
 */
package com.pelvano.wfwh.ui.card.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvano.wfwh.bean.CardConfigBean
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.network.api.VipApi
import com.zt.commonlib.base.BaseViewModel

/** Creating or editing a member card. */
class MemberCardNewViewModel : BaseViewModel() {

    /** The card being edited; a new card has shopMemberCardId 0. */
    val memberCard = ObservableField<MemberCardBean>()

    private val cardConfigs = MutableLiveData<List<CardConfigBean>>()

    /**
     * Invoking the factory gives this view model its own SingleLiveEvent instance.
     */
    private val successMsg = MemberCardNewViewModelSuccessMsgFactory()

    /** The colours a card can take. */
    fun cardConfigs(): LiveData<List<CardConfigBean>> = cardConfigs

    /** The message shown when the card was saved. */
    fun successMsg(): LiveData<String> = successMsg

    /**
     * Hands out the shared defUI toast event, so toggleMemberCardRequest can post its toast from
     * outside the class.
     */
    fun toastMessage(): MutableLiveData<String> = defUI.toastEvent

    fun loadCardConfigs() {
        launchGo({
            cardConfigs.postValue(VipApi.getCardColors().map { CardConfigBean(it) })
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        }, isShowDialog = false)
    }

    /** The card needs a name and a discount. */
    fun isValid(): Boolean {
        val card = memberCard.get() ?: return false
        if (card.cardName.isNullOrBlank()) {
            defUI.errorDialog.postValue("请输入会员卡名称")
            return false
        }
        // A zero or negative discount is refused; no upper bound is checked.
        if (card.discount <= 0f) {
            defUI.errorDialog.postValue("请输入会员折扣")
            return false
        }
        return true
    }

    fun save() {
        // Without a card, nothing is sent and no error is shown.
        val card = memberCard.get() ?: return
        launchGo({
            VipApi.createShopMemberCard(card)
            successMsg.postValue("保存成功")
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    fun update() {
        val card = memberCard.get() ?: return
        launchGo({
            VipApi.modifyShopMemberCard(card)
            successMsg.postValue("保存成功")
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }

    /** Enables (1) or disables (0) a saved card. */
    fun toggleMemberCard(shopMemberCardId: Long, isEnable: Int) {
        launchGo({
            toggleMemberCardRequest(shopMemberCardId, isEnable, this@MemberCardNewViewModel)
            // Runs only after the request returned without throwing, so the local flag changes
            // only when the switch went through.
            memberCard.get()?.isEnable = isEnable
        }, {
            defUI.errorDialog.postValue(it.errorMsg)
        })
    }
}
