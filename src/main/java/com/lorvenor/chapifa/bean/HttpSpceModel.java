package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * One spec name of a product; the list goes to the spec editor in an Intent.
 */
public class HttpSpceModel implements Serializable {
    private String spec_name;
    private String spec_id;

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }
}
