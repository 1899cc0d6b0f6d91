/*
 * Nests the notice list and three text blocks under data, all kept as the reply's raw strings. A
 * key the reply leaves out reads as null, and nothing here parses or formats any of it.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "HomePageXW": the notices, the disclaimer, the promotion notes and the group notice.
 */
public class GongGaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no notice array; an empty array gives an empty list instead.
         */
        private List<NoticeBean> notice;
        private String disclaimer;//免责声明
        private String promotionNotes;//推广说明
        private String qunNotice;//群公告

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public String getPromotionNotes() {
            return promotionNotes;
        }

        public String getQunNotice() {
            return qunNotice;
        }

        /**
         * One notice; createTime stays the server's string, so sorting or comparing notices needs
         * DateUtils parsing first.
         */
        public static class NoticeBean {
            private String notice;//公告内容
            private String noticeName;//公告标题
            private String createTime;
            private String user;

            public String getNotice() {
                return notice;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUser() {
                return user;
            }
        }
    }
}
