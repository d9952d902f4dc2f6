package com.lorvenor.chapifa.bean;

/**
 * A block of the product spec description: a picture (type 0) or a text (other types).
 */
public class ProductGGModel {
    private int type;
    private String img;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
