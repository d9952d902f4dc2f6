package com.lorvenor.chapifa.common.config;

/**
 * App-wide constants.
 */
public class Constants {
    /**
     * Marks a shared red packet in copied text, which reads KEY_code_rest: the code is the part
     * between the first and the second underscore, so the key itself holds no underscore.
     */
    public static final String RED_PACKET_KEY = "CHAPIFAHB";
}
