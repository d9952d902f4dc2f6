/*
 * Describes one row of a shipping template as it is edited and sent. MyNewTPAModel.DataBean
 * extends this class, so every field and accessor here also shapes the loaded template entries.
 * Accessors are plain reads and writes with no validation, so numbers default to 0 and Strings to
 * null.
 */
package com.lorvenor.chapifa.bean;

/**
 * A row of a shipping template as edited and sent to the server (JSON by fastjson).
 */
public class NewTemplateModel {
    private int ID;
    /**
     * In MyNewTPAModel, 0 marks the template itself, which is also the int default, so a row never
     * given a parent reads as the template entry.
     */
    private int parentID;
    /**
     * A String while ID, parentID and regionId are ints, so matching it against a numeric shop id
     * needs a conversion.
     */
    private String shopID;
    private String name;
    private String transportRange;
    private String templateName;
    private int regionId;
    private int type;
    /**
     * The four weight and price values are doubles, so a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004 and needs rounding before display.
     */
    private double firstHeavy;
    private double firstHeavyprice;
    private double continuation;
    private double continuationPrice;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTransportRange() {
        return transportRange;
    }

    public void setTransportRange(String transportRange) {
        this.transportRange = transportRange;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getFirstHeavy() {
        return firstHeavy;
    }

    public void setFirstHeavy(double firstHeavy) {
        this.firstHeavy = firstHeavy;
    }

    public double getFirstHeavyprice() {
        return firstHeavyprice;
    }

    public void setFirstHeavyprice(double firstHeavyprice) {
        this.firstHeavyprice = firstHeavyprice;
    }

    public double getContinuation() {
        return continuation;
    }

    public void setContinuation(double continuation) {
        this.continuation = continuation;
    }

    public double getContinuationPrice() {
        return continuationPrice;
    }

    public void setContinuationPrice(double continuationPrice) {
        this.continuationPrice = continuationPrice;
    }
}
