package com.lorvenor.chapifa.bean;

/**
 * One tool of a Me page grid: its name and its icon's drawable resource id.
 */
public class LogoModel {
    private String name;
    private int id; // drawable resource id

    public LogoModel(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
