package com.lorvenor.chapifa.bean;

/**
 * A menu entry of a thematic activity; no first-commit code reads its fields.
 */
public class ThematicMenuBean {
}
