package com.lorvenor.chapifa.bean;

/**
 * One page of the live room list; the callers read none of its fields.
 */
public class LiveListBean {
}
