package com.lorvenor.chapifa.bean;

/**
 * The products the user collected.
 */
public class CollectionModel {
}
