package com.lorvenor.chapifa.bean;

/**
 * Shop information reply; no first-commit code reads its fields.
 */
public class ShopInfoBean {
}
