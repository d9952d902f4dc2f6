package com.lorvenor.chapifa.bean;

/**
 * An advertising slot offered to the shop.
 */
public class AdListBean {
}
