package com.lorvenor.chapifa.common.listener;

/**
 * Callbacks of a share started through ShareHelper.
 */
public interface ShareListener {
    /** A share target was tapped; gives the share type. */
    void onShareStart(String type);

    void onShareSuccess();

    /** A finished share's result text. */
    void onShareResult(String result);

    void onShareCancel();

    void onShareError(String error);
}
