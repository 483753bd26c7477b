// Stands in for XXPermissions (com.hjq.permissions), which the package registries here do not
// serve. Written for this project.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Hook between the check and the callback. The defaults just forward to the callback; an app
 * interceptor may override them (for example to show a toast before forwarding).
 */
public interface IPermissionInterceptor {

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(grantedPermissions, allGranted);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(deniedPermissions, doNotAskAgain);
    }
}
