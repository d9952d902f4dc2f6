package com.lorvenor.chapifa.bean;

/**
 * Unread count of an account; no first-commit code reads its fields.
 */
public class UsersUnreadBean {
}
