package com.pelvano.wfwh.ui.member.fragment

import com.zt.commonlib.ext.showConfirmPopup

// Asks the user to confirm that the cash has been received before recharging.
suspend fun MemberRechargeFragment.confirmRecharge(money: Double) {
    // Without a host activity no popup can be shown, so nothing is recharged.
    val activity = baseActivity ?: return
    if (showConfirmPopup(activity, "提示", "请确认已收现金再点击确认", "取消", "确认")){
        viewModel.recharge(money, 1)
    }
}
