/*
 * Splits a group reply into three independent parts: counters, the owner and the member list. Each
 * part can be null on its own when the reply omits it. Member records are the only ones with
 * setters, so they can be changed or built locally after parsing. The counters and owner can only
 * be read.
 */
package com.example.yyg.klottery.beans;

import java.util.List;

/**
 * Reply of "postAdminQun": the group statistics, the group owner and the members.
 */
public class GroupsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read each part separately and check it for null; user may be an empty list when the group
     * has no members.
     */
    public static class DataBean {
        private StatisticsBean statistics;
        private AdminBean admin;//群主
        private List<UserBean> user;//群成员

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public AdminBean getAdmin() {
            return admin;
        }

        public List<UserBean> getUser() {
            return user;
        }

        /**
         * Counters are ints, so a missing key reads as 0, which cannot be told apart from a real
         * zero. Most come in pairs: a field and a matching field with a _num suffix, both returned
         * unchanged.
         */
        public static class StatisticsBean {
            private String qun_notice;//群公告
            private int qun_quota;//群配额
            private int qun_quota_num;
            private int qun_adim;//管理员
            private int qun_adim_num;
            private int qun_batch;//群发
            private int qun_batch_num;

            public String getQun_notice() {
                return qun_notice;
            }

            public int getQun_quota() {
                return qun_quota;
            }

            public int getQun_quota_num() {
                return qun_quota_num;
            }

            public int getQun_adim() {
                return qun_adim;
            }

            public int getQun_adim_num() {
                return qun_adim_num;
            }

            public int getQun_batch() {
                return qun_batch;
            }

            public int getQun_batch_num() {
                return qun_batch_num;
            }
        }

        /**
         * The owner's times are longs and are returned raw. DateUtils.timeStampToStr multiplies
         * its argument by 1000, so it only fits these values if they are in seconds.
         */
        public static class AdminBean {
            private String id;
            private String username;
            private long over_time;//时间戳
            private long on_line_time;
            private long sub_login_time;//时间戳

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public long getOver_time() {
                return over_time;
            }

            public long getOn_line_time() {
                return on_line_time;
            }

            public long getSub_login_time() {
                return sub_login_time;
            }
        }

        /**
         * Three of the times use 0 as a special value. Code that formats them must test for 0
         * first, or an expiry of 0 would print as the epoch date instead of meaning permanent.
         */
        public static class UserBean {
            private String id;
            private int power;//权限位
            private String username;
            private long sub_expire_time;//到期时间戳,0为永久
            private long on_line_time;//0为在线
            private long sub_login_time;//最后登录时间戳,0为未登录

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public long getSub_expire_time() {
                return sub_expire_time;
            }

            public void setSub_expire_time(long sub_expire_time) {
                this.sub_expire_time = sub_expire_time;
            }

            public long getOn_line_time() {
                return on_line_time;
            }

            public void setOn_line_time(long on_line_time) {
                this.on_line_time = on_line_time;
            }

            public long getSub_login_time() {
                return sub_login_time;
            }

            public void setSub_login_time(long sub_login_time) {
                this.sub_login_time = sub_login_time;
            }
        }
    }
}
