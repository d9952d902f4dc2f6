package com.lorvenor.chapifa.bean;

/**
 * Reply to an advert order; no first-commit code reads its fields.
 */
public class SubmitAdOrderBean {
}
