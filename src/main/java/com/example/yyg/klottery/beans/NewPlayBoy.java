/*
 * Holds one lottery's latest issue, its numbers and the next draw time, all as strings.
 */
package com.example.yyg.klottery.beans;

/**
 * Reply of "newPlay": the latest draw of one lottery and the time of the next draw.
 */
public class NewPlayBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lid;//彩种id
        private String num;//期号
        /**
         * For a countdown, getStringToDate turns a yyyy-MM-dd HH:mm:ss value into seconds;
         * subtract getGMTime2() and pass the result to Countdown.formatTimeBySecond, e.g. 125
         * gives 00:02:05.
         */
        private String next_time;//下期开奖时间
        private String number;//开奖号码,逗号分隔

        public String getLid() {
            return lid;
        }

        public String getNum() {
            return num;
        }

        public String getNext_time() {
            return next_time;
        }

        public String getNumber() {
            return number;
        }
    }
}
