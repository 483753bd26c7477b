/*
 * Wraps a content view in a FrameLayout and swaps a single state view in and out on top of it. The
 * constructor moves the target into the frame at its old place in the parent and shows LoadSir's
 * default state. showCallback inflates a fresh view for a registered state; showSuccess removes
 * it, leaving the content visible.
 */
package com.zt.commonlib.widget.loadstatus.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zt.commonlib.widget.loadstatus.callback.Callback
import com.zt.commonlib.widget.loadstatus.callback.SuccessCallback

/** A registered view: its content, with the current page state's view laid over it. */
class LoadService<T>(
    private val loadSir: LoadSir,
    target: View,
    private val listener: Callback.OnReloadListener?
) {
    val loadLayout: FrameLayout = FrameLayout(target.context)
    private var stateView: View? = null

    /** The class of the state on screen; [SuccessCallback] when the content shows. */
    var currentCallback: Class<out Callback> = SuccessCallback::class.java
        private set

    init {
        // If the target has no parent yet, nothing is swapped and the caller has to attach
        // loadLayout itself.
        val parent = target.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeView(target)
            parent.addView(loadLayout, index, params)
        }
        // The target is added first, so any state view added later draws above it and covers it.
        loadLayout.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        loadSir.defaultCallback?.let { showCallback(it) }
    }

    fun showCallback(callback: Class<out Callback>) {
        if (callback == SuccessCallback::class.java) return showSuccess()
        // Matching is by exact class against the instances registered with LoadSir; a class that
        // was never added throws.
        val state = loadSir.callbacks.firstOrNull { it.javaClass == callback }
            ?: throw IllegalArgumentException("${callback.simpleName} is not registered with LoadSir")
        stateView?.let { loadLayout.removeView(it) }
        stateView = state.createView(loadLayout.context, listener).also {
            loadLayout.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        currentCallback = callback
    }

    fun showSuccess() {
        stateView?.let { loadLayout.removeView(it) }
        stateView = null
        currentCallback = SuccessCallback::class.java
    }
}
