/*
 * data is a list of lists: get(0) is the first group of links and get(1) the second. getData() is
 * null when the reply lacks data.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "buyRechangeCodeType": two lists of purchase links, the group packages first.
 */
public class LianJieBoy {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    /**
     * One purchasable entry; num reads 0 when the key is missing.
     */
    public static class DataBean {
        private String title;
        private int num;//套餐人数
        private String url;//购买链接

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public String getUrl() {
            return url;
        }
    }
}
