/*
 * getData() returns null when the reply has no data object, so check it before reading num, which
 * defaults to 0.
 */
package com.example.yyg.klottery.beans;

/**
 * Reply of "GetUserNumberOfGroup": the group size limit of the user.
 */
public class GetUserNumberOfGroupBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
