/*
 * ver is a string, and Common.getVerName also returns a string. Comparing them is text comparison
 * unless both are parsed.
 */
package com.example.yyg.klottery.beans;

/**
 * Reply of "version": the served version, its download url and the update notes.
 */
public class VersionBoy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ver;
        /**
         * A string DownloadUtils can take as its url.
         */
        private String url;
        private String update_exp;//更新说明

        public String getVer() {
            return ver;
        }

        public String getUrl() {
            return url;
        }

        public String getUpdate_exp() {
            return update_exp;
        }
    }
}
