package com.lorvenor.chapifa.bean;

/**
 * A page of videos; no first-commit code reads its fields.
 */
public class VideoListBean {
}
