package com.zt.commonlib.widget.loadstatus.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** One page state (loading, empty, error...): the view shown over the content while it is current. */
abstract class Callback {
    /** The layout of this state. */
    protected abstract fun onCreateView(): Int

    /** Whether a tap on this state's view asks the screen to load again. */
    protected open fun reloadOnClick(): Boolean = false

    fun createView(context: Context, listener: OnReloadListener?): View {
        val view = LayoutInflater.from(context).inflate(onCreateView(), null)
        if (reloadOnClick() && listener != null) view.setOnClickListener { listener.onReload(it) }
        return view
    }

    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
