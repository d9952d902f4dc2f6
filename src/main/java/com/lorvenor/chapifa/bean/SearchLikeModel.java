/*
 * Holds the keywords text of one suggestion; it stays null until setKeywords is called.
 */
package com.lorvenor.chapifa.bean;

/**
 * A search suggestion.
 */
public class SearchLikeModel {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
