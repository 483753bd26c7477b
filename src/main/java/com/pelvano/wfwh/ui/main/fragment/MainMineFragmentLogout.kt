/*
 * Suspends on a confirmation popup and calls logoutVM.logout only when the popup returns true.
 */
package com.pelvano.wfwh.ui.main.fragment

import com.zt.commonlib.ext.showConfirmPopup

/** 确认退出登陆 */
internal suspend fun MainMineFragment.confirmLogout() {
    // Returns silently when no context is attached.
    val activity = mContext ?: return
    if (showConfirmPopup(activity, "提示", "是否退出登录", "取消", "退出")) {
        //退出登陆
        logoutVM.logout()
    }
}
