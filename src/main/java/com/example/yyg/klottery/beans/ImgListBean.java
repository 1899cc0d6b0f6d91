/*
 * The top-level data is a list of id and url pairs. getData() is null when data is missing, and
 * img_id reads 0 when the key is absent.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "getimglist": images with their ids.
 */
public class ImgListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int img_id;
        private String img_url;

        public int getImg_id() {
            return img_id;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
