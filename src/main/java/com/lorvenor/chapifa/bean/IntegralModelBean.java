/*
 * Carries the texts of one points card and the colour of its button text as plain strings with
 * getters and setters.
 */
package com.lorvenor.chapifa.bean;

/**
 * One card of the points page (turntable, mall): texts and button colour.
 */
public class IntegralModelBean {
    private String title;
    private String subTitle;
    private String buttonTitle;
    /**
     * Stored unchecked, so a value that Color.parseColor cannot read makes it throw
     * IllegalArgumentException when the colour is applied.
     */
    private String buttonTextColor; // a colour string for Color.parseColor

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
