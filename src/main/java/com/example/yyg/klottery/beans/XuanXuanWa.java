/*
 * A pair of an index and a flag that never change after construction, used as a value object in
 * lists and hash-based collections.
 */
package com.example.yyg.klottery.beans;

/**
 * One ticked entry of a multi-choice dialog: the list index and whether it is ticked.
 * Two entries are equal when both values are equal, so a freshly built one can be removed from a list.
 */
public class XuanXuanWa {
    private int i;//这个是下标
    private boolean b;//这个是是否选中

    public XuanXuanWa(int i, boolean b) {
        this.i = i;
        this.b = b;
    }

    public int getI() {
        return i;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XuanXuanWa)) return false;
        XuanXuanWa that = (XuanXuanWa) o;
        return i == that.i && b == that.b;
    }

    @Override
    public int hashCode() {
        // Mixes both fields so equal entries hash alike, e.g. (3,true) gives 94 and (3,false)
        // gives 93. Removing (3,false) leaves a stored (3,true) in place.
        return 31 * i + (b ? 1 : 0);
    }
}
