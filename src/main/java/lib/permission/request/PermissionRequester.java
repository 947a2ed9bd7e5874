package lib.permission.request;

import android.app.Activity;

import com.gallania.base.BaseActivity;
import com.quararen.permission.PermissionCallback;
import com.quararen.permission.PermissionHelper;

/**
 * Lets a view ask for a permission through the activity that shows it, whose
 * {@link PermissionHelper} receives the system's answer.
 */
public class PermissionRequester {
    private final PermissionHelper helper;

    public PermissionRequester(Activity activity) {
        helper = activity instanceof BaseActivity ? ((BaseActivity) activity).getPermissionHelper() : new PermissionHelper(activity);
    }

    public void request(String permission, PermissionCallback callback) {
        helper.requestPermission(permission, callback);
    }
}
