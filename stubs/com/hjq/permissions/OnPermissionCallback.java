// Stands in for XXPermissions (com.hjq.permissions), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of a permission request. */
public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param allGranted  true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions    the permissions that are not granted
     * @param doNotAskAgain  true when the system will not ask again (this stand-in reports false)
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
