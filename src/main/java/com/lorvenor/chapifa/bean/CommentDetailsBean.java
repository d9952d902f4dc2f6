package com.lorvenor.chapifa.bean;

/**
 * One comment with its details.
 */
public class CommentDetailsBean {
}
