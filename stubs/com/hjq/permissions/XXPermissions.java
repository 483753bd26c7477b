// Stands in for XXPermissions (com.hjq.permissions), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Permission request builder.
 *
 * <p>Behaviour of this stand-in (simpler than the real library, which shows the system prompt):
 * {@link #request} checks every permission with {@link ContextCompat#checkSelfPermission} right
 * away, on the calling thread, and never shows a system prompt. If all are granted it calls
 * {@code onGranted(allPermissions, true)}; otherwise it calls
 * {@code onDenied(deniedPermissions, false)} and nothing else. MANAGE_EXTERNAL_STORAGE counts as
 * granted when {@link Environment#isExternalStorageManager()} is true (API 30+), or below API 30
 * when READ and WRITE_EXTERNAL_STORAGE are both granted.
 */
public final class XXPermissions {

    private final Context context;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment == null ? null : fragment.getContext());
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String p : permissions) if (p != null) this.permissions.add(p);
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] group : groups) permission(group);
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String p : permissions) if (p != null) this.permissions.add(p);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("XXPermissions: the context is null");
        }
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("XXPermissions: no permission requested");
        }
        List<String> all = new ArrayList<>(permissions);
        List<String> denied = getDenied(context, all);
        IPermissionInterceptor hook = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        Activity activity = findActivity(context);
        if (denied.isEmpty()) {
            hook.grantedPermissionRequest(activity, all, all, true, callback);
        } else {
            // On a partial grant XXPermissions also passes the granted permissions to onGranted
            // with allGranted false; in this stub onGranted is reached only when nothing is
            // denied, so allGranted is always true there.
            hook.deniedPermissionRequest(activity, all, denied, false, callback);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, permissions);
        return getDenied(context, list).isEmpty();
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGrantedOne(context, p)) denied.add(p);
        }
        return denied;
    }

    private static boolean isGrantedOne(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    return Environment.isExternalStorageManager();
                } catch (RuntimeException noExternalStorage) {
                    return false;
                }
            }
            return check(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return check(context, permission);
    }

    private static boolean check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens this app's details page in the system settings. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is ignored: this stub always opens the app details page, whereas
        // XXPermissions picks a settings page suited to the permissions given, such as the
        // all-files-access page for MANAGE_EXTERNAL_STORAGE.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, Collections.emptyList());
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity((Context) activity, permissions);
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, permissions);
        startPermissionActivity((Context) activity, list);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        startPermissionActivity(fragment.requireContext(), permissions);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }
}
