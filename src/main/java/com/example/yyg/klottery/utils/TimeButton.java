/*
 * Turns a Button into a resend countdown. start() loads the full length, disables the button and
 * shows the whole seconds left; a main-looper Runnable then takes 1000 ms off each second until
 * zero re-enables it with the before text. onDestroy() and onCreate() carry a running countdown
 * across the page being recreated, through the shared MainApplication.map, which holds the time
 * left and the moment it was saved.
 */
package com.example.yyg.klottery.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.example.yyg.klottery.application.MainApplication;

import java.util.HashMap;

/*倒计时按钮：start() 后不可点击并显示剩余秒数，结束后恢复*/
public class TimeButton extends Button {
    private static final String TIME = "time";
    private static final String CTIME = "ctime";

    private long lenght = 60 * 1000;//倒计时长度（毫秒）
    private String textafter = "秒";
    private String textbefore = "获取验证码";
    private long time;//剩余时间（毫秒）
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // One tick per second: with the default 60000 ms the text goes 60秒, 59秒 and so on, and
            // the 60th tick brings the button back.
            time -= 1000;
            if (time <= 0) {
                time = 0;
                setEnabled(true);
                setText(textbefore);
            } else {
                setText(time / 1000 + textafter);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextAfter(String textafter) {
        this.textafter = textafter;
        return this;
    }

    public TimeButton setTextBefore(String textbefore) {
        this.textbefore = textbefore;
        if (time <= 0) {
            setText(textbefore);
        }
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public void start() {
        time = lenght;
        count();
    }

    private void count() {
        // Removing any pending tick first stops repeated start() calls from running two chains
        // that would count down twice as fast.
        handler.removeCallbacks(tick);
        setEnabled(false);
        setText(time / 1000 + textafter);
        handler.postDelayed(tick, 1000);
    }

    /**
     * 恢复页面销毁前仍在进行的倒计时
     */
    public void onCreate(Bundle savedInstanceState) {
        if (MainApplication.map == null || MainApplication.map.size() <= 0) {
            return;
        }
        // Subtracts the time spent away: 45000 ms saved and a recreation 5000 ms later leave
        // 40000, shown as 40秒.
        long left = MainApplication.map.get(TIME) - (System.currentTimeMillis() - MainApplication.map.get(CTIME));
        // Cleared so that a later onCreate does not restore the same countdown again.
        MainApplication.map.clear();
        if (left > 0) {
            time = left;
            count();
        }
    }

    /**
     * 保存正在进行的倒计时并停止计时
     */
    public void onDestroy() {
        if (MainApplication.map == null) {
            MainApplication.map = new HashMap<>();
        }
        MainApplication.map.put(TIME, time);
        MainApplication.map.put(CTIME, System.currentTimeMillis());
        handler.removeCallbacks(tick);
    }
}
