/*
 * Nests the lottery id and its list of draw rows under data. Each row keeps the issue, the drawn
 * numbers and the draw time as strings, so callers split or parse them as needed.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "KLineDatas" and "historyPlay": the draw history of one lottery.
 */
public class KaiJiangBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lid;//彩种id
        private List<HistoryPlayBean> historyPlay;

        public String getLid() {
            return lid;
        }

        public List<HistoryPlayBean> getHistoryPlay() {
            return historyPlay;
        }

        public static class HistoryPlayBean {
            private String num;//期号
            /**
             * Split on commas to get the separate numbers, e.g. "1,5,9" gives three entries.
             */
            private String number;//开奖号码,逗号分隔
            private String date_time;//开奖时间

            /**
             * Must be declared because the three-argument constructor below removes the implicit
             * no-argument one, which reflective instantiation would otherwise use.
             */
            public HistoryPlayBean() {
            }

            /**
             * Builds a row by hand with the same string forms a parsed row has.
             */
            public HistoryPlayBean(String num, String number, String date_time) {
                this.num = num;
                this.number = number;
                this.date_time = date_time;
            }

            public String getNum() {
                return num;
            }

            public String getNumber() {
                return number;
            }

            public String getDate_time() {
                return date_time;
            }
        }
    }
}
