package com.lorvenor.chapifa.bean;

/**
 * A province of the shipping-template picker; position is the index of the row that owns it, -1
 * when free.
 */
public class MyProvinceModel {
    private String name;
    private String id;
    // Provinces read from province.json start free.
    private int position = -1;

    public MyProvinceModel() {
    }

    public MyProvinceModel(String name, String id, int position) {
        this.name = name;
        this.id = id;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
