/*
 * Holds one step's name and two int values, resSel and resNol. The constructor takes them in that
 * order, and nothing here interprets them.
 */
package com.lorvenor.chapifa.bean;

/**
 * 效果图 对应的 model
 * 单个对象单一类型数据
 */

public class StepBean {
    private String name;
    private int resSel;
    private int resNol;

    /**
     * Arguments are assigned directly with no checks, so a null name is kept as it is.
     */
    public StepBean(String name, int resSel, int resNol) {
        this.name = name;
        this.resSel = resSel;
        this.resNol = resNol;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getResSel() {
        return resSel;
    }
    public void setResSel(int resSel) {
        this.resSel = resSel;
    }
    public int getResNol() {
        return resNol;
    }
    public void setResNol(int resNol) {
        this.resNol = resNol;
    }
}
