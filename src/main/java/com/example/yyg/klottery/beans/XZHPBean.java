/*
 * Pairs a LoginBoy.DataBean.PowerListBean with a checked flag. Both are set by the constructor and
 * may be replaced later.
 */
package com.example.yyg.klottery.beans;

/**
 * 权限操作的模型对象
 */
public class XZHPBean {
    boolean checked;
    LoginBoy.DataBean.PowerListBean powerBean;

    public XZHPBean(boolean checked, LoginBoy.DataBean.PowerListBean powerBean) {
        this.checked = checked;
        this.powerBean = powerBean;
    }

    /**
     * isGou and setGou access the checked flag, and getVel and setVel access the bean.
     */
    public boolean isGou() {
        return checked;
    }

    public void setGou(boolean checked) {
        this.checked = checked;
    }

    public LoginBoy.DataBean.PowerListBean getVel() {
        return powerBean;
    }

    public void setVel(LoginBoy.DataBean.PowerListBean powerBean) {
        this.powerBean = powerBean;
    }
}
