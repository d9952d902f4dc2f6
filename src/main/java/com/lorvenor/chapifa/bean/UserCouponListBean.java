package com.lorvenor.chapifa.bean;

/**
 * A coupon of the user; no first-commit code reads its fields.
 */
public class UserCouponListBean {
}
