package com.lorvenor.chapifa.bean;

/**
 * Detail of a withdrawal; no first-commit code reads its fields.
 */
public class WithDrawDetalBean {
}
