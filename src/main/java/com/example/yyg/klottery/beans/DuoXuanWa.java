/*
 * Holds a string and a selected flag, both set by the constructor and changeable later through
 * plain getters and setters.
 */
package com.example.yyg.klottery.beans;

public class DuoXuanWa {
    private String string;//这个是内容
    private boolean dian;//这个是是否选中



    public DuoXuanWa(String s,boolean b){
      this.string=s;
      this.dian=b;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isDian() {
        return dian;
    }

    public void setDian(boolean dian) {
        this.dian = dian;
    }
}
