package com.lorvenor.chapifa.bean;

/**
 * The shop annual fee offer shown when applying for a shop.
 */
public class AnnualFeeBean {
}
