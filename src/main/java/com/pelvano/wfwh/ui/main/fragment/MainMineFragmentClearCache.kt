package com.pelvano.wfwh.ui.main.fragment

import com.blankj.utilcode.util.b0_2
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.utils.PathUtils
import kotlinx.coroutines.b1_2
import kotlinx.coroutines.withContext

/** 清除缓存 */
internal suspend fun MainMineFragment.clearCache(activity: BaseActivity<*, *>) {
    // clearCacheTask finishes on this context before the dialog and label refresh run.
    withContext(b1_2.c()) {
        clearCacheTask(activity)
    }
    showSuccessMsgDialog("清除成功")
    mBindingView?.tvFollowCount?.text = b0_2.b0(PathUtils.getAppCachePath(activity))
    mPopCache = false
}
