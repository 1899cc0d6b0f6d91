/*
 * Nests the login result under data: the permission list, a flag, the user's power and time
 * strings, a token and a code. Times stay strings for DateUtils to parse.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "login": the permission list, the group flag, the user's power, times, token and invite code.
 */
public class LoginBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ListDataSave.getDataList reads back exactly this element type, so this list is the one
         * meant to be stored there.
         */
        private List<PowerListBean> powerList;//权限列表
        private boolean qun;//是否已开通群
        /**
         * power is a String while PowerListBean.val is an int, so comparing them needs a
         * conversion.
         */
        private String power;
        private String now_time;//服务器时间
        /**
         * With now_time, DateUtils.compareTwoTime(now_time, over_time) returns true while time
         * remains.
         */
        private String over_time;//到期时间
        private String token;
        private String code;//邀请码

        public List<PowerListBean> getPowerList() {
            return powerList;
        }

        public boolean isQun() {
            return qun;
        }

        public String getPower() {
            return power;
        }

        public String getNow_time() {
            return now_time;
        }

        public String getOver_time() {
            return over_time;
        }

        public String getToken() {
            return token;
        }

        public String getCode() {
            return code;
        }

        public static class PowerListBean {
            private String name;//权限名
            /**
             * Reads 0 when the reply omits it.
             */
            private int val;//权限位

            public String getName() {
                return name;
            }

            public int getVal() {
                return val;
            }
        }
    }
}
