package com.lorvenor.chapifa.bean;

/**
 * Group-buy order preview (fetchOrderSubmitPreview); no field is read yet.
 */
public class OrderSubmitPreviewBean {
}
