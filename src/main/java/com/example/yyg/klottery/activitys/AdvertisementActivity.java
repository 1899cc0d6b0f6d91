/*
 * Shows a web page in a portrait-locked WebView, taking the address from the "url" intent extra,
 * and passes any download the page starts to DownloadUtils. The back key first steps back through
 * the WebView's own history and leaves the screen only when there is no earlier page.
 */
package com.example.yyg.klottery.activitys;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.utils.DownloadUtils;

/**
 * 广告页
 */

public class AdvertisementActivity extends AppCompatActivity {
    @BindView(R.id.ab_webview)
    WebView abWebview;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        url=getIntent().getStringExtra("url");
        // 设置可以支持缩放
        abWebview.getSettings().setSupportZoom(true);
        //扩大比例的缩放
        abWebview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        abWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        abWebview.getSettings().setLoadWithOverviewMode(true);


        // A plain WebViewClient makes link navigation load inside this WebView instead of being
        // handed to another app.
        abWebview.setWebViewClient(new WebViewClient());
        abWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // The first callback argument is the download URL; it is passed whole and, through
                // splitString, as its last path segment for use as a file name.
                new DownloadUtils(AdvertisementActivity.this, s, splitString(s));
            }
        });
        abWebview.loadUrl(url);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && abWebview.canGoBack()) {  //表示按返回键,时的操作
            abWebview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the text after the last '/', e.g. "files/app.apk" gives "app.apk"; split drops
     * trailing empty strings, so "files/app/" gives "app", not "".
     */
    private static String splitString(String s) {
        String[] split = s.split("/");
        s = split[split.length - 1];
        return s;
    }
}
