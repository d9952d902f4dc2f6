package com.lorvenor.chapifa.bean;

/**
 * Orders waiting for a comment; no first-commit code reads its fields.
 */
public class WaitCommnetBean {
}
