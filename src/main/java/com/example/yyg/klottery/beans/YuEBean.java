/*
 * The three booleans read false when missing, so an absent key looks like not uploaded or not
 * locked. The balance is a string.
 */
package com.example.yyg.klottery.beans;

/**
 * Reply of "returnIntegral": the promotion balance, the payment-code upload states, the real name and the lock flag.
 */
public class YuEBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;//余额
        private boolean payWechat;//微信收款码已上传
        private boolean payAli;//支付宝收款码已上传
        private String realName;//真实姓名
        private boolean playLock;//收款信息已锁定

        public String getAccount() {
            return account;
        }

        public boolean isPayWechat() {
            return payWechat;
        }

        public boolean isPayAli() {
            return payAli;
        }

        public String getRealName() {
            return realName;
        }

        public boolean isPlayLock() {
            return playLock;
        }
    }
}
