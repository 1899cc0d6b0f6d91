/* Stand-in for PermissionGen: asks the system for the permissions the activity lacks and calls the
   activity's method marked @PermissionSuccess or @PermissionFail for the request code (the real library
   is not served by any registry reached here). */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        needPermission(activity, requestCode, permissions);
    }

    /**
     * Asks for the permissions not yet granted; when none is missing, the success method runs at
     * once. Otherwise the activity's onRequestPermissionsResult must forward to
     * onRequestPermissionsResult below.
     */
    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invoke(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /** Success when every result is granted; an empty result (a cancelled request) counts as refused. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // An empty result counts as refused here; PermissionGen reports success when no result is
        // denied, so an empty array succeeds there.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invoke(activity, requestCode, granted);
    }

    private static void invoke(Activity activity, int requestCode, boolean success) {
        // Every matching method runs here; PermissionGen calls only the first one it finds.
        for (Method method : activity.getClass().getDeclaredMethods()) {
            boolean match;
            if (success) {
                PermissionSuccess a = method.getAnnotation(PermissionSuccess.class);
                match = a != null && a.requestCode() == requestCode;
            } else {
                PermissionFail a = method.getAnnotation(PermissionFail.class);
                match = a != null && a.requestCode() == requestCode;
            }
            if (match) {
                method.setAccessible(true);
                try {
                    method.invoke(activity);
                } catch (IllegalAccessException e) {
                    // Rethrown here; PermissionGen prints the stack trace and carries on.
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
