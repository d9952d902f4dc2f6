package com.lorvenor.chapifa.bean;

/**
 * Chat message data; the callers read none of its fields.
 */
public class GetMsgMsgBean {
}
