/*
 * Starts PostService with startType 1 when the process is created, after setting up the xUtils
 * library with debug on. It also holds app-wide static fields.
 */
package com.example.yyg.klottery.application;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.example.yyg.klottery.services.PostService;

import java.util.Map;

import org.xutils.x;

public class MainApplication extends Application {
    private Intent i;
    public static Map<String,Long> map=null;
    public static String VER="701";


    @Override
    public void onCreate() {
        super.onCreate();
        i=new Intent(MainApplication.this,PostService.class);
        x.Ext.init(this);
        x.Ext.setDebug(true);
        i.putExtra("startType",1);
        // From Android 8.0 onward, a service started this way must be started with
        // startForegroundService.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            getApplicationContext().startForegroundService(i);
        } else {
            getApplicationContext().startService(i);
        }


    }
}
