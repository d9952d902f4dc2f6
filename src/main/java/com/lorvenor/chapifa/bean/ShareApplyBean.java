package com.lorvenor.chapifa.bean;

/**
 * Share apply answer (fetchShareApply); no field is read yet.
 */
public class ShareApplyBean {
}
