package com.lorvenor.chapifa.bean;

/**
 * The items waiting for the user's comment, one page.
 */
public class CommitItemBean {
}
