package com.lorvenor.chapifa.bean;

/**
 * Group booking data; the callers read none of its fields.
 */
public class GroupBookingBean {
}
