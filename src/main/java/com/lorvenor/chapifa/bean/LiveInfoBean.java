package com.lorvenor.chapifa.bean;

/**
 * Basic information of a live room; the callers read none of its fields.
 */
public class LiveInfoBean {
}
