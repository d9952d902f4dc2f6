package com.lorvenor.chapifa.bean;

/**
 * The result of a shop application.
 */
public class AppyShopBean {
}
