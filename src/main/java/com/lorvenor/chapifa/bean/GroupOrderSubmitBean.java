package com.lorvenor.chapifa.bean;

/**
 * Reply to a group order submit; the callers read none of its fields.
 */
public class GroupOrderSubmitBean {
}
