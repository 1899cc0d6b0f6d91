/*
 * A read-only holder for one parsed reply. There are no setters and no constructor that takes
 * values, so the fields get values only through reflection when a reply is parsed. A key missing
 * from the reply leaves its field null.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "ad": the splash advertisement, the official site url and the customer-service list.
 */
public class AdvertisementBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String indexUrl;//官网地址
        private String open;//"1"不跳转 "2"浏览器 "3"webview "4"不显示
        private String imgpath;
        private String url;
        /**
         * Stays null when the reply has no list, so check it before iterating.
         */
        private List<String> qq2;//客服列表

        public String getIndexUrl() {
            return indexUrl;
        }

        public String getOpen() {
            return open;
        }

        public String getImgpath() {
            return imgpath;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getQq2() {
            return qq2;
        }
    }
}
