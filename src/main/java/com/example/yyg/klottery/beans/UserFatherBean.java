/*
 * Pairs a GroupsBean.DataBean.UserBean with a selected flag, so selection can change without
 * touching the user data.
 */
package com.example.yyg.klottery.beans;

public class UserFatherBean {
    GroupsBean.DataBean.UserBean userBean;
    boolean selected;

    public UserFatherBean(GroupsBean.DataBean.UserBean userBean, boolean selected) {
        this.userBean = userBean;
        this.selected = selected;
    }

    public GroupsBean.DataBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(GroupsBean.DataBean.UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * isB and setB read and write the selected field; there is no other accessor for it.
     */
    public boolean isB() {
        return selected;
    }

    public void setB(boolean selected) {
        this.selected = selected;
    }
}
