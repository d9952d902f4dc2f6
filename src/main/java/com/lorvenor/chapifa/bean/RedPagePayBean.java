package com.lorvenor.chapifa.bean;

/**
 * Red packet spending records: the same list of time, amount and description as HongBaoListBean
 * (its ListBean is this one's).
 */
public class RedPagePayBean extends HongBaoListBean {
}
