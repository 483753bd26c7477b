package com.zt.commonlib.ext

import com.zt.commonlib.utils.SpUtil

/** The app's key-value store. */
fun mmkvGet(): SpUtil = SpUtil
