/* Stand-in for MPAndroidChart's Description: the chart's description text and its look (the real
   library is not served by any registry reached here). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty by default here; MPAndroidChart's default is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
