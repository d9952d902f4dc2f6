/*
 * Holds one selectable spec value, with its display text and its id, and a mutable count that
 * starts at 0 because the constructor never sets it.
 */
package com.lorvenor.chapifa.bean;

public class SpceItemModel {
    //属性名称 例 颜色 或 尺寸
    private String spce_value;
    private int count;
    private String spec_value_id;
    /**
     * The display text comes first and the id second.
     */
    public SpceItemModel(String canshu ,String canshuId){
        this.spce_value =canshu;
        this.spec_value_id =  canshuId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public String getSpce_value() {
        return spce_value;
    }

    public void setSpce_value(String spce_value) {
        this.spce_value = spce_value;
    }
    public String getSpec_value_id() {
        return spec_value_id;
    }

    public void setSpec_value_id(String spec_value_id) {
        this.spec_value_id = spec_value_id;
    }
}
