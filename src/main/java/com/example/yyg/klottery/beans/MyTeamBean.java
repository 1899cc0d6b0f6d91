/*
 * Each entry pairs a username with an int count, which reads 0 when the reply leaves it out.
 * getData() is null if the reply has no data array.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "myteam": the team members and how many users each has.
 */
public class MyTeamBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private int count;

        public String getUsername() {
            return username;
        }

        public int getCount() {
            return count;
        }
    }
}
