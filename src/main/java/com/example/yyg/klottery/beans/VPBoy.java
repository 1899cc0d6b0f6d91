/*
 * A list of banners, each with an image path, an open mode string and a target url. Compared with
 * the splash ad, the code for not shown is missing here.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "softad": the banner ads.
 */
public class VPBoy {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgpath;
        private String open;//"1"不跳转 "2"浏览器 "3"webview
        private String url;

        public String getImgpath() {
            return imgpath;
        }

        public String getOpen() {
            return open;
        }

        public String getUrl() {
            return url;
        }
    }
}
