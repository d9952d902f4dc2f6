package com.lorvenor.chapifa.bean;

/**
 * After-sale data of the user; no first-commit code reads its fields.
 */
public class UserAfterSaleDataBean {
}
