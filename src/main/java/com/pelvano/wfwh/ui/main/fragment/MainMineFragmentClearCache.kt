/*
 * Extension on MainMineFragment that deletes cached files on the IO dispatcher, then, back on the
 * caller's context, confirms success, shows the new cache size and clears isClearingCache.
 */
package com.pelvano.wfwh.ui.main.fragment

import com.blankj.utilcode.util.FileUtils
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.utils.PathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 清除缓存 */
internal suspend fun MainMineFragment.clearCache(activity: BaseActivity<*, *>) {
    withContext(Dispatchers.IO) {
        clearCacheTask(activity)
    }
    showSuccessMsgDialog("清除成功")
    // Measures the app cache directory again after deletion, so the label shows what remains.
    mBinding?.tvFollowCount?.text = FileUtils.getSize(PathUtils.getAppCachePath(activity))
    isClearingCache = false
}
