/*
 * Both times are strings. DateUtils.compareTwoTime(now, over) compares strings in the yyyy-MM-dd
 * HH:mm:ss form, and any string that does not parse counts as 0 there.
 */
package com.example.yyg.klottery.beans;

/**
 * Reply of "membertime": the server time and the membership expiry time.
 */
public class LastTimeBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String now_time;
        private String over_time;

        public String getNow_time() {
            return now_time;
        }

        public String getOver_time() {
            return over_time;
        }
    }
}
