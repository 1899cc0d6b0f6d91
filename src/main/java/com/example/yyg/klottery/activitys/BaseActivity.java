/*
 * Shared startup for screens: locks portrait, inflates the subclass's getLayoutId(), binds views
 * with ButterKnife, then runs initView, initData and initSet in that order.
 */
package com.example.yyg.klottery.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // && binds tighter than ||, so the hooks run when the configuration is already portrait,
        // or on Android N and later while in multi-window mode; otherwise this creation skips all
        // three.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            initView();
            initData();
            initSet();
        }
    }
    abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();
    public abstract void initSet();
}
