package com.lorvenor.chapifa.bean;

/**
 * A product shown for commenting.
 */
public class CommodityModel {
}
