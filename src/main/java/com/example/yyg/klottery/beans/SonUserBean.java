/*
 * create_time is kept as the server's string. DateUtils.getStringToDate10086 turns a yyyy-MM-dd
 * HH:mm:ss value into milliseconds and gives 0 if it does not parse.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "GetSubordinateUser": the subordinate users and when they were created.
 */
public class SonUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
