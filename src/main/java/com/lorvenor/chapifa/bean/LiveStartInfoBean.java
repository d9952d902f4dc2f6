package com.lorvenor.chapifa.bean;

/**
 * Information returned when a live broadcast starts; the callers read none of its fields.
 */
public class LiveStartInfoBean {
}
