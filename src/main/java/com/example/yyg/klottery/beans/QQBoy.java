/*
 * Two contact strings inside data. Each is null when the reply omits it, and getData() is null
 * when the whole data object is missing.
 */
package com.example.yyg.klottery.beans;

/**
 * Reply of "customerServiceQQ": the WeChat and QQ of customer service.
 */
public class QQBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String kfwx;//微信客服
        private String qq;//QQ客服

        public String getKfwx() {
            return kfwx;
        }

        public String getQq() {
            return qq;
        }
    }
}
