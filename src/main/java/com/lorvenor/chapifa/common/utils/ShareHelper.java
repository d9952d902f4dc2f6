package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.view.View;

import com.lorvenor.chapifa.common.listener.ShareListener;
import com.lorvenor.chapifa.common.view.SharePopupWindow;

/**
 * Shares to WeChat from a screen: shows the friend/Moments popup for a share type and its data
 * and tells the ShareListener when a share starts. WeChat's own answer (success, cancel, error)
 * reaches an app only through a wxapi.WXEntryActivity, which this app does not have.
 */
public class ShareHelper {

    private final WXShare wxShare;
    private final SharePopupWindow sharePopupWindow;
    private ShareListener shareListener;
    private String shareType;

    public ShareHelper(Context context) {
        wxShare = new WXShare(context);
        sharePopupWindow = new SharePopupWindow(context);
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.onShareClick() {
            @Override
            public void shareClick() {
                if (shareListener != null) {
                    shareListener.onShareStart(shareType);
                }
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Opens the share popup at the bottom of the anchor's window for the given type and data
     * (type "5" takes a JSON share description; other types an id the server resolves).
     */
    public void share(View anchor, String type, String data) {
        shareType = type;
        sharePopupWindow.setData(wxShare, type, data);
        sharePopupWindow.show(anchor);
    }

    /** Closes the popup and frees the WeChat API; call from the screen's onDestroy. */
    public void release() {
        sharePopupWindow.dismiss();
        wxShare.release();
        shareListener = null;
    }
}
