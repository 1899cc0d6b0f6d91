/*
 * Both fields are strings. The list keeps the server's order, and getData() is null when the reply
 * has no data.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "newGetLotteryId": the lotteries with their ids and names.
 */
public class LotteryIDBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String lottery_id;
        private String lottery_name;

        public String getLottery_id() {
            return lottery_id;
        }

        public String getLottery_name() {
            return lottery_name;
        }
    }
}
