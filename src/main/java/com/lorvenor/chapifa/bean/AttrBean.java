package com.lorvenor.chapifa.bean;

/**
 * A product attribute offered by the server.
 */
public class AttrBean {
}
