package com.lorvenor.chapifa.bean;

/**
 * The result of a shop application that needs no payment.
 */
public class ApplyShopNoPayBean {
}
