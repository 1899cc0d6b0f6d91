/* Stand-in for the luo.library base kit's BaseAndroid: the update check, which offers the served version
   in a dialog whose button opens its url in the browser; no download or install here (the real library
   is not served by any registry reached here). */
package luo.library.base.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BaseAndroid {

    /**
     * Shows updateMessage with a button opening url when version (dotted numbers such as "7.0.2")
     * is newer than the app's versionName. The two flags' meaning is not visible in the app's only
     * call (true, false); they are accepted and not used.
     */
    public static void checkUpdate(final Context context, String version, final String url,
                                   String updateMessage, boolean flag1, boolean flag2) {
        String own;
        try {
            own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        if (compareVersions(version, own) <= 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(updateMessage)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Compares dot-separated numbers part by part; a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
