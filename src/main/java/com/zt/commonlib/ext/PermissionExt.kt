/*
 * Wraps XXPermissions runtime-permission requests as extension functions on Fragment,
 * FragmentActivity and Context, so callers pass an array of permission strings and get lambdas
 * instead of an OnPermissionCallback. Every overload builds the same chain: with(context),
 * permission(*array), request(callback). The success path runs from onGranted only when allGranted
 * is true, and the failure path runs from onDenied. The lambdas are crossinline with the caller as
 * receiver, so they can use its members but cannot return from the calling function.
 */
package com.zt.commonlib.ext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Two-lambda form for fragments: blockGrant on a full grant, blockDeny on a denial; neither
 * receives the permission list.
 */
inline fun <T : Fragment> T.requestPermissionList(
    permissions: Array<String>,
    crossinline blockGrant: T.() -> Unit,
    crossinline blockDeny: T.() -> Unit
) {
    // The request goes through the fragment's host activity, read at call time, which is null
    // while the fragment is detached, so call this only while attached.
    XXPermissions.with(activity)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            // blockGrant runs only when every requested permission was granted. On a partial grant
            // the library also calls onDenied, which runs blockDeny once.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    blockGrant()
                }
            }

            // Both arguments are ignored here, so blockDeny cannot tell which permissions were
            // refused.
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                blockDeny()
            }
        })
}

/**
 * Same contract as the fragment two-lambda overload, but the activity itself is the request
 * context.
 */
inline fun <T : FragmentActivity> T.requestPermissionList(
    permissions: Array<String>,
    crossinline blockGrant: T.() -> Unit,
    crossinline blockDeny: T.() -> Unit
) {
    XXPermissions.with(this)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    blockGrant()
                }
            }

            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                blockDeny()
            }
        })
}

/**
 * block runs once: block(true) with the granted list on a full grant, else block(false) with
 * onDenied's list of refused permissions (the library calls onDenied on a partial grant too).
 */
inline fun <T : FragmentActivity> T.requestPermissionList(
    permissions: Array<String>,
    crossinline block: T.(granted: Boolean, presslist: List<String>) -> Unit
) {
    XXPermissions.with(this)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                block(false, permissions)
            }

            // true is passed only when allGranted holds; a partial grant is reported by onDenied.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true, permissions)
                }
            }

        })
}


/**
 * Single-callback fragment form: block(true) only on a full grant, block(false) from onDenied,
 * with no list passed.
 */
inline fun <T : Fragment> T.requestPermissionList(
    permissions: Array<String>,
    crossinline block: T.(granted: Boolean) -> Unit
) {
    XXPermissions.with(activity)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            // Both arguments of onDenied are dropped; callers needing the refused names should use
            // the overload whose block takes a list.
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                block(false)
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true)
                }
            }

        })
}

/**
 * Fragment counterpart of the activity overload that passes the list, also requesting through the
 * host activity.
 */
inline fun <T : Fragment> T.requestPermissionList(
    permissions: Array<String>,
    crossinline block: T.(granted: Boolean, presslist: List<String>) -> Unit
) {
    XXPermissions.with(activity)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                block(false, permissions)
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true, permissions)
                }
            }

        })
}

/**
 * Works for any Context, including a FragmentActivity, which has no Boolean-only overload of its
 * own.
 */
inline fun <T : Context> T.requestPermissionList(
    permissions: Array<String>,
    crossinline block: T.(granted: Boolean) -> Unit
) {
    XXPermissions.with(this)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                block(false)
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true)
                }
            }

        })
}

/**
 * The list follows the same rule as the activity overload: onDenied's list unless all were granted.
 */
inline fun <T : Context> T.requestPermissionList(
    permissions: Array<String>,
    crossinline block: T.(granted: Boolean, presslist: List<String>) -> Unit
) {
    XXPermissions.with(this)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                block(false, permissions)
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true, permissions)
                }
            }

        })
}
