package com.quararen.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions on behalf of an activity. Permissions already held answer at
 * once; the others go to the system, and the activity hands the result back through
 * {@link #onRequestPermissionsResult}.
 */
public class PermissionHelper {
    private static int nextRequestCode = 0x7100;

    private final Activity activity;
    private final SparseArray<Request> pending = new SparseArray<>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission(String permission, PermissionCallback callback) {
        requestPermission(permission, "", callback);
    }

    /** The message is handed to {@link PermissionCallback#onDenied} when the permission is denied. */
    public void requestPermission(String permission, String deniedMessage, PermissionCallback callback) {
        requestPermissions(Collections.singletonMap(permission, deniedMessage), callback);
    }

    /** Each permission maps to the message for its denial. */
    public void requestPermissions(Map<String, String> permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions.keySet()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        int requestCode = nextRequestCode++ & 0xffff;
        Map<String, String> requested = new LinkedHashMap<>(permissions);
        requested.keySet().retainAll(missing);
        pending.put(requestCode, new Request(requested, callback));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * Answers the request with this code; false when the code is not one of this helper's. An
     * empty result, as when the system dialog is dismissed, counts as a denial.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Request request = pending.get(requestCode);
        if (request == null) {
            return false;
        }
        pending.remove(requestCode);
        if (grantResults.length == 0) {
            String first = request.permissions.keySet().iterator().next();
            request.callback.onDenied(first, request.permissions.get(first));
            return true;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                request.callback.onDenied(permissions[i], request.permissions.get(permissions[i]));
                return true;
            }
        }
        request.callback.onGranted();
        return true;
    }

    private static final class Request {
        final Map<String, String> permissions;
        final PermissionCallback callback;

        Request(Map<String, String> permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }
    }
}
