package com.lorvenor.chapifa.bean;

/**
 * Chat history messages; the callers read none of its fields.
 */
public class HistoryMsgBean {
}
