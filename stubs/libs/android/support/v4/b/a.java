/* Stand-in for the support library's permission helpers (android.support.v4.b.a): hands on to the platform. */
package android.support.v4.b;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class a {

    /** True when the permission is granted. */
    public static boolean a(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; the answer reaches onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
