package com.lorvenor.chapifa.common.view.Redpacketanim;

/**
 * Reports the red-packet dialog's two buttons.
 */
public interface OnRedPacketDialogClickListener {
    void onCloseClick();

    void onOpenClick();
}
