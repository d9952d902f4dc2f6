package com.lorvenor.chapifa.bean;

/**
 * One group booking of the list; the callers read none of its fields.
 */
public class GroupBookListBean {
}
