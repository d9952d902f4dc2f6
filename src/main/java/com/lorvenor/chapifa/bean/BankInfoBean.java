package com.lorvenor.chapifa.bean;

/**
 * A bank the user can bind a card of.
 */
public class BankInfoBean {
}
