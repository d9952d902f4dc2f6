package com.lorvenor.chapifa.bean;

/**
 * WeChat pay order reply; no first-commit code reads its fields.
 */
public class WxPayBean {
}
