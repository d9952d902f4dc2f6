package com.lorvenor.chapifa.bean;

/**
 * A page of the user's orders; no first-commit code reads its fields.
 */
public class UserOrderBean {
}
