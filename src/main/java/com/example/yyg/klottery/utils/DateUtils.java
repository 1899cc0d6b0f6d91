/*
 * Converts time strings in one fixed pattern to epoch seconds or milliseconds and back, and
 * formats durations. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls. Parsing and formatting use the device's default time zone.
 */
package com.example.yyg.klottery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*时间工具，时间字符串格式均为 yyyy-MM-dd HH:mm:ss*/
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间（秒）
     */
    public static long getGMTime2() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 时间字符串转时间戳（秒）
     */
    public static long getStringToDate(String time) {
        // Integer division drops the milliseconds, e.g. a string parsed to 1500 ms gives 1, and a
        // failed parse gives 0.
        return getStringToDate10086(time) / 1000;
    }

    /**
     * 时间字符串转时间戳（毫秒）
     */
    public static long getStringToDate10086(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
        // Starting at 0 means a string that does not match the pattern returns 0 instead of
        // throwing.
        long millis = 0;
        try {
            millis = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * over 晚于 now 时返回 true（还有剩余时间）
     */
    public static boolean compareTwoTime(String now, String over) {
        // Compares in milliseconds, and a string that fails to parse counts as 0, e.g. an
        // unparsable over against a valid now gives false.
        return getStringToDate10086(over) > getStringToDate10086(now);
    }

    /**
     * 毫秒时长转为 X天X小时X分钟
     */
    public static String current2(long ms) {
        // E.g. 90061000 ms gives 1 day, 25 hours mod 24 = 1 and 1501 minutes mod 60 = 1, so
        // "1天1小时1分钟". Leftover seconds are dropped.
        long day = ms / (1000 * 60 * 60 * 24);
        long hour = ms / (1000 * 60 * 60) % 24;
        long minute = ms / (1000 * 60) % 60;
        return day + "天" + hour + "小时" + minute + "分钟";
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentAccurateTime() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /**
     * 时间戳（秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStampToStr(long timeStamp) {
        // timeStamp is a long, so multiplying by 1000 stays in long arithmetic and large second
        // values do not overflow.
        return new SimpleDateFormat(PATTERN).format(new Date(timeStamp * 1000));
    }

    /**
     * 到期时间戳（秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStampToStr2(long timeStamp) {
        // Performs the same conversion as timeStampToStr.
        return new SimpleDateFormat(PATTERN).format(new Date(timeStamp * 1000));
    }
}
