package com.lorvenor.chapifa.bean;

/**
 * The headline list; the callers read none of its fields.
 */
public class HeadLineListBean {
}
