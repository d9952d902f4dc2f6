package com.lorvenor.chapifa.bean;

/**
 * The articles the user collected.
 */
public class CollectArticleModel {
}
