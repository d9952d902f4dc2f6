package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * A sale unit; lists of it travel in the "mUnitList" extra.
 */
public class UnitBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
