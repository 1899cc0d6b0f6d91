/*
 * Reads and writes typed values in one private SharedPreferences file named "config", which it
 * fetches from the given Context on every call. Each getter returns the default when the key is
 * absent. Each setter writes a single key through commit(), which saves synchronously and whose
 * success result is dropped.
 */
package com.example.yyg.klottery.utils;

import android.content.Context;
import android.content.SharedPreferences;

/*本地配置，全部保存在一个文件中*/
public class PrefUtils {
    private static final String PREF_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * A key written with one type must be read back with the same type, or SharedPreferences
     * throws ClassCastException.
     */
    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).commit();
    }
}
