/*
 * Reads the installed app's version name from the package manager. If the package lookup fails it
 * returns an empty string rather than throwing.
 */
package com.example.yyg.klottery.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Common {

    /**
     * 获取版本名
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
