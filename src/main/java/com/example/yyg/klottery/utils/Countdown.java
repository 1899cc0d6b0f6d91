/*
 * Formats seconds as zero-padded HH:mm:ss, e.g. 3725 gives 01:02:05. Hours are not capped, so
 * 90000 gives 25:00:00.
 */
package com.example.yyg.klottery.utils;

/*倒计时显示*/
public class Countdown {

    /**
     * 秒数转为 HH:mm:ss
     */
    public static String formatTimeBySecond(int second) {
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        return String.format("%02d:%02d:%02d", hour, minute, sec);
    }
}
