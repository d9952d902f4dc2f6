package com.lorvenor.chapifa.bean;

/**
 * One goods entry of the live room goods list; the callers read none of its fields.
 */
public class LiveGoodsBean {
}
