/*
 * Each record holds two int codes and keeps everything else as strings.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "withdrawalInfors": the withdrawal records.
 */
public class WithdrawalInforsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createTime;
        /**
         * Reads 0 when the key is missing, which is the same as the pending code, so such a record
         * shows as under review.
         */
        private int orderState;//0审核中 1提现成功 2提现失败
        private String runChange;//提现失败的原因
        private String orderNo;
        private int orderType;//1微信 其他支付宝
        /**
         * Kept as a string, like the other money fields in these replies.
         */
        private String amount;

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getRunChange() {
            return runChange;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getAmount() {
            return amount;
        }
    }
}
