package com.zt.commonlib.config

import androidx.lifecycle.ViewModelProvider
import com.zt.commonlib.base.ViewModelFactory

/** Framework settings: how view models are made, and where a request that needs a login sends the user. */
class GlobalConfig {
    var viewModelFactory: ViewModelProvider.Factory = ViewModelFactory()
    var needLoginActivity: Class<*>? = null
    var needLoginCode: Int = -1
}
