package com.lorvenor.chapifa.bean;

/**
 * One picture of the product form: base64str holds its uploaded path.
 */
public class Base64strModel {
    private String base64str;

    public Base64strModel() {
    }

    public Base64strModel(String base64str) {
        this.base64str = base64str;
    }

    public String getBase64str() {
        return base64str;
    }

    public void setBase64str(String base64str) {
        this.base64str = base64str;
    }
}
