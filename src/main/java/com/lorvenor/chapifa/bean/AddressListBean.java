package com.lorvenor.chapifa.bean;

/**
 * A delivery address of the user (list of the address screen).
 */
public class AddressListBean {
}
