package com.lorvenor.chapifa.bean;

/**
 * Shop advert reply of the daily-shops page; no first-commit code reads its fields.
 */
public class StoreAdBean {
}
