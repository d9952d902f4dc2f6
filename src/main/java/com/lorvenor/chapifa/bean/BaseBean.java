package com.lorvenor.chapifa.bean;

/**
 * The payload of a server reply whose content the app does not read (only code and msg of the
 * envelope).
 */
public class BaseBean {
}
