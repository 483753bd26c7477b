package com.zt.commonlib.app

import com.zt.commonlib.config.GlobalConfig

/** Holds the framework settings the application installs at start. */
object MVVMInit {
    var config: GlobalConfig = GlobalConfig()
        private set

    @JvmStatic
    fun install(config: GlobalConfig) {
        this.config = config
    }
}
