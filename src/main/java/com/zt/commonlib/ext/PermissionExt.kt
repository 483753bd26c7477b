package com.zt.commonlib.ext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * The request goes through the host activity, but both blocks run with the fragment as receiver.
 */
inline fun <T : Fragment> T.requestPermissionList(
    permissions: Array<String>,
    crossinline blockGrant: T.() -> Unit,
    crossinline blockDeny: T.() -> Unit
) {
    XXPermissions.with(activity)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            // A partial grant (allGranted false) counts as a refusal, so blockGrant runs only when
            // every requested permission was granted.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    blockGrant()
                } else {
                    blockDeny()
                }
            }

            // Any denial ends in blockDeny, whatever happened to the other permissions.
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                blockDeny()
            }
        })
}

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
                } else {
                    blockDeny()
                }
            }

            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                blockDeny()
            }
        })
}

/**
 * The list passed to block is whatever the firing callback received. With granted false, it can be
 * onDenied's list or, on a partial grant, onGranted's list, so its contents depend on the path.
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

            // true is passed only when allGranted holds; a partial grant reports false.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true, permissions)
                } else {
                    block(false, permissions)
                }
            }

        })
}


/**
 * Same rule as above, without the list: block(true) only on a full grant.
 */
inline fun <T : Fragment> T.requestPermissionList(
    permissions: Array<String>,
    crossinline block: T.(granted: Boolean) -> Unit
) {
    XXPermissions.with(activity)
        .permission(*permissions)
        .request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                block(false)
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    block(true)
                } else {
                    block(false)
                }
            }

        })
}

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
                } else {
                    block(false, permissions)
                }
            }

        })
}

/**
 * Accepts any Context; block receives true only when all permissions were granted.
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
                } else {
                    block(false)
                }
            }

        })
}

/**
 * The list follows the same rule as the activity overload: onDenied's list, or onGranted's list on
 * a partial grant.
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
                } else {
                    block(false, permissions)
                }
            }

        })
}
