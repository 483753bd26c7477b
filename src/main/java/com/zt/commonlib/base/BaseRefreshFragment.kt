/*
 * Keeps a page counter for a refreshable fragment; getRefreshData puts it back to 1 on refresh and
 * leaves it unchanged otherwise.
 */
package com.zt.commonlib.base

import androidx.databinding.ViewDataBinding
import com.zt.commonlib.ext.OtherWise
import com.zt.commonlib.ext.Success

abstract class BaseRefreshFragment<VM : BaseViewModel, DB :
ViewDataBinding> : BaseFragment<VM, DB>() {
    /**
     * Starts at the value a refresh restores, so a new fragment and a refreshed one begin alike.
     */
    var pageNotic = 1

    open fun getRefreshData(isRefresh:Boolean) {
        if (isRefresh) {
            pageNotic = 1
            Success(Unit)
        } else {
            OtherWise
        }
    }
}
