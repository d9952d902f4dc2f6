package com.lorvenor.chapifa.bean;

/**
 * The shop's finance data; the callers read none of its fields.
 */
public class FinanceBean {
}
