package com.lorvenor.chapifa.bean;

/**
 * Group-buy details (fetchPintuanDetail); no field is read yet.
 */
public class PintuanDetailBean {
}
