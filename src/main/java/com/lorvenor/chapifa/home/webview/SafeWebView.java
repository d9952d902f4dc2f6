package com.lorvenor.chapifa.home.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The in-app web view: a WebView without the platform's own script bridges, so a page reaches only
 * the interfaces the screen adds itself.
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
        removeBuiltInBridges();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeBuiltInBridges();
    }

    /** Called once before the first page loads; nothing needs preparing for this view. */
    public static void init(Context context) {
    }

    private void removeBuiltInBridges() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
