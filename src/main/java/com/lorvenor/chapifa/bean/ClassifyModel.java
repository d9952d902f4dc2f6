package com.lorvenor.chapifa.bean;

/**
 * The article categories.
 */
public class ClassifyModel {
}
