/*
 * Entry screen that runs first-launch setup once. If a stored marker shows setup is done, it opens
 * SpalashActivity and finishes at once. Otherwise it asks for storage write permission, stores the
 * marker and two other defaults, and waits for the button, which opens LoginActivity.
 */
package com.example.yyg.klottery.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.utils.PrefUtils;

public class FirstActivity extends AppCompatActivity {

    @BindView(R.id.button_first)
    Button buttonFirst;

    String first = "";
        @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task finishes before inflating anything.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_first);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // An empty default means a missing value also counts as not done.
        first = PrefUtils.getString(this,"first","");
        if (first.equals("666")){
            startActivity(new Intent(FirstActivity.this,SpalashActivity.class));
            finish();
        }else{
            getP();
            // Written right after the permission request, which returns before the user answers,
            // so the marker is stored whatever the answer and the next launch goes straight on.
            PrefUtils.putString(FirstActivity.this,"first","666");
            PrefUtils.putString(FirstActivity.this,"gpjf","1");
            PrefUtils.putBoolean(FirstActivity.this,"ocring",true);
        }
    }


    @OnClick(R.id.button_first)
    public void onViewClicked() {
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    private void getP() {
        // Runtime permission requests exist only from API 23; earlier versions grant permissions
        // at install.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //若为安卓6.0，未开启权限则申请权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }
    }

}
