/*
 * Every field is a string, so amounts must be parsed before they can be summed.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "SubordinateUserReturnRecord": the rebates earned from subordinate users.
 */
public class TeamMoneybean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String subordinateUserName;
        private String amount;
        /**
         * The field name must match the reply's key exactly, because there is no name mapping.
         */
        private String creatTime;

        public String getSubordinateUserName() {
            return subordinateUserName;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatTime() {
            return creatTime;
        }
    }
}
