package com.lorvenor.chapifa.bean;

/**
 * Order statistics of the user; no first-commit code reads its fields.
 */
public class UuserOrderStjBean {
}
