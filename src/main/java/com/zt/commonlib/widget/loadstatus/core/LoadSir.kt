package com.zt.commonlib.widget.loadstatus.core

import android.view.View
import com.zt.commonlib.widget.loadstatus.callback.Callback

/** The app-wide page states, and the registration of a view that shows them. */
class LoadSir private constructor(val callbacks: List<Callback>, val defaultCallback: Class<out Callback>?) {

    /** Wraps [target] so that a page state can show over it; the default state shows at once. */
    @JvmOverloads
    fun register(target: View, listener: Callback.OnReloadListener? = null): LoadService<Any> =
        LoadService(this, target, listener)

    class Builder internal constructor() {
        private val callbacks = ArrayList<Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback) = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

        fun commit() {
            default = LoadSir(callbacks.toList(), defaultCallback)
        }
    }

    companion object {
        private var default = LoadSir(emptyList(), null)

        @JvmStatic
        fun beginBuilder() = Builder()

        @JvmStatic
        fun getDefault(): LoadSir = default
    }
}
