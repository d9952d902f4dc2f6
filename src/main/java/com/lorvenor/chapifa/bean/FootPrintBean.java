package com.lorvenor.chapifa.bean;

/**
 * The user's browsing footprints; the callers read none of its fields.
 */
public class FootPrintBean {
}
