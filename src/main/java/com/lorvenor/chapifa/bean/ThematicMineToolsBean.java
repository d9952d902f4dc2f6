/*
 * Holds one tool row's icon resource id, title and value text, set all at once through the
 * three-argument constructor or field by field after the no-argument one.
 */
package com.lorvenor.chapifa.bean;

/**
 * A tool entry of the thematic "mine" page: icon resource, title and value text.
 */
public class ThematicMineToolsBean {
    private int imgRes;
    private String title;
    private String values;

    /**
     * Leaves imgRes at 0, which is never a valid Android resource id, and both texts null. Set
     * imgRes before it is used as an icon.
     */
    public ThematicMineToolsBean() {
    }

    public ThematicMineToolsBean(int imgRes, String title, String values) {
        this.imgRes = imgRes;
        this.title = title;
        this.values = values;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
