/*
 * Hosts a WebView that loads either the intent's URL, falling back to the home URL when none is
 * given, or raw HTML passed in that same extra when isLoadLocal is set. Before the first load and
 * on each in-page navigation, links containing "action=author" send a logged-out user to login,
 * and links under the shop path get a code parameter carrying the encoded user id. Page JavaScript
 * reaches the activity through a bridge named local_obj, which can supply share data for the share
 * button. That data is cleared whenever a page finishes loading. Toolbar buttons handle back,
 * close, cart and share, and the lifecycle methods pause, resume and tear down the WebView.
 */
package com.lorvenor.chapifa.home.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.listener.ShareListener;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.LoginActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AboutUsWebViewActivity extends BaseActivity implements View.OnClickListener {

    private static boolean sLoaded;

    private ProgressBar progressBar;

    private ImageView backCloseButton;

    private ImageView cartButton;
    private CartPopup cartPopup;

    /**
     * The address currently in use. shouldOverrideUrlLoading overwrites it with each link followed
     * inside the page, and in local mode it holds HTML markup instead of an address.
     */
    private String url = "";
    /**
     * Defaults to 1 when the extra is missing, and is passed only to CartPopup.
     */
    private int showType;

    private SafeWebView webView;

    private ShareHelper shareHelper;
    /**
     * The decoded share payload the page supplies. An empty value, "undefined" or "{}" all count
     * as having nothing to share.
     */
    private String shareInfo;

    private ImageView shareButton;

    private boolean loadLocal;// url holds local html content instead of an address
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_web_view);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.img_back).setOnClickListener(this);
        backCloseButton = findViewById(R.id.img_back_cha);
        backCloseButton.setVisibility(View.GONE);
        backCloseButton.setOnClickListener(this);
        url = getIntent().getStringExtra("url");
        showType = getIntent().getIntExtra("showType",1);
        loadLocal = getIntent().getBooleanExtra("isLoadLocal",false);
        title = getIntent().getStringExtra("title");
        // A missing extra becomes the home URL, so the contains checks in loadContent never see
        // null.
        if (url == null){
            url = UserUtils.getHomeUrl();
        }
        loadContent();
    }

    private void loadContent() {
        webView = findViewById(R.id.mWebView);
        SafeWebView.init(getApplicationContext());
        // Settings come first, then the default clients, then setupClients, whose clients replace
        // the defaults.
        configureSettings();
        setDefaultClients();
        setupClients();
        // Pages that need authorization require a logged-in user
        if (url.contains("action=author") && UserUtils.getUserId().equals("")) {
            // The activity finishes and returns before anything loads, so the cart and share views
            // below are never set up in this case.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // Shop pages get the encoded user id appended as the code parameter
        if (url.contains(UserUtils.getShopUrlPath())) {
            String id  = UserUtils.getUserId();
            // An empty user id is replaced by a single space before encoding, so the code
            // parameter always has a value. For example, ".../shop/x" becomes
            // ".../shop/x?code=<encoded id>", and a URL that already has "?" gets "&code="
            // instead.
            String param = "code=" + PriceFormatter2.encodeUrl(TextUtils.isEmpty(id) ? " " : id);
            String realUrl = "";
            if (url.contains("?")){
                realUrl = url + "&" + param;
            }else {
                realUrl = url + "?" + param;
            }
            LogUtils.log("\u7f51\u5740encode", "url\uff1a" + realUrl);
            webView.loadUrl(realUrl);
        }else{
            if (loadLocal){
                setToolbarTitle(title);
                // The markup loads with an empty base URL. The toolbar title comes from the
                // intent, because onPageFinished leaves the title alone in local mode.
                webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
            }else {
                webView.loadUrl(url);
            }
        }
        LogUtils.log("\u7f51\u5740", "url\uff1a" + url);

        // onPageFinished touches cartButton and shareButton. Both are assigned here in the same
        // main-thread call, before any page callback can be delivered.
        cartButton = findViewById(R.id.img_gouwuche);
        cartButton.setOnClickListener(this);
        cartPopup = new CartPopup(this, findViewById(R.id.img_gouwuche),showType);

        shareHelper = new ShareHelper(this);
        shareHelper.setShareListener(new ShareListener() {
            @Override
            public void onShareSuccess() {
                ToastUtils2.show(getApplicationContext(), "\u5206\u4eab\u6210\u529f");
            }

            @Override
            public void onShareStart(String s) {

            }

            @Override
            public void onShareResult(String t) {

            }

            @Override
            public void onShareCancel() {
                ToastUtils2.show(getApplicationContext(), "\u5206\u4eab\u53d6\u6d88");
            }

            @Override
            public void onShareError(String t) {
                ToastUtils2.show(getApplicationContext(), "\u5206\u4eab\u5931\u8d25");
            }
        });
        shareButton = findViewById(R.id.iv_share);
        shareButton.setOnClickListener(this);
    }

    private void setupClients() {
        // Methods in JsBridge marked @JavascriptInterface become callable from page scripts under
        // the name local_obj.
        webView.addJavascriptInterface(new JsBridge(), "local_obj");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The toolbar title and the close button are updated only when the finished page
                // has a non-empty title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (!loadLocal){// local html keeps the title passed in
                        AboutUsWebViewActivity.this.setToolbarTitle(title);
                    }

                    if (backCloseButton != null) {
                        // The close button shows only while there is history to go back through.
                        // Without history, back already leaves the activity.
                        if (webView.canGoBack()) {
                            backCloseButton.setVisibility(View.VISIBLE);
                        } else {
                            backCloseButton.setVisibility(View.GONE);
                        }
                    }
                }

                // Share info is reset on every page; the page supplies it again through getAppShareInfo
                shareInfo = "";
                // The share button stays hidden until the newly loaded page calls getAppShareInfo.
                cartButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Holds the full link text, not just its scheme.
                String scheme = request.getUrl().toString();
                if (TextUtils.isEmpty(scheme)) {
                    return true;
                }
                // A logged-out user who follows an authorization link gets the login screen, the
                // WebView steps back if it can, and the navigation is cancelled.
                if (scheme.contains("action=author") && UserUtils.getUserId().equals("")) {
                    startActivity(new Intent(AboutUsWebViewActivity.this, LoginActivity.class));
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    return true;
                }
                // The url field is updated before the shop check. A shop link is loaded again with
                // the code parameter, and the original navigation is cancelled.
                url = request.getUrl().toString();
                if (url.contains(UserUtils.getShopUrlPath())) {
                    String id  = UserUtils.getUserId();
                    String param = "code=" + PriceFormatter2.encodeUrl(id.equals("") ? " " : id);
                    String realUrl = "";
                    if (url.contains("?")) {
                        realUrl = url + "&" + param;
                    }else {
                        realUrl = url + "?" + param;
                    }
                    LogUtils.log("\u62e6\u622a\u7f51\u5740", "url22\uff1a" + realUrl);
                    webView.loadUrl(realUrl);
                    return true;
                }
                // Non-http links are not loaded; the app's own yg:// scheme is handed over
                if ( !scheme.startsWith("http") &&  !scheme.startsWith("https")) {
                    if (scheme.contains("yg://") || scheme.contains("YG://")) {
                        PriceFormatter2.openScheme(AboutUsWebViewActivity.this, scheme);
                    }
                    return true;
                }

                // Returning false lets the WebView load ordinary http and https links itself.
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides at 100 and otherwise shows the current progress value.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
    }

    private void configureSettings() {
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        // Fixing text zoom at 100 keeps page text at its designed size regardless of the system
        // font scale.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Images load automatically only on KitKat and later, and a database path is set only on
        // older versions.
        webSettings.setLoadsImagesAutomatically(shouldLoadImages());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 bytes gives an 8 MiB application cache, stored under the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        if (!shouldLoadImages()) {
            webSettings.setDatabasePath(this.getDatabasePath("html").getPath());
        }
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        // An empty user-agent string makes the WebView use its default user agent.
        webSettings.setUserAgentString("");
        // File URLs may be opened, but scripts on file pages can read neither other file URLs nor
        // other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets https pages load some http content on Lollipop and later.
            webSettings.setMixedContentMode (WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Methods exposed to the page's JavaScript as "local_obj".
     */
    public class JsBridge {
        @JavascriptInterface
        public String getAndroidTime() {
            // Gives the page the device time as epoch milliseconds in string form.
            return String.valueOf(System.currentTimeMillis());
        }

        @JavascriptInterface
        public void getAppShareInfo(String info) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareButton.setVisibility(View.VISIBLE);
                }
            });

            try {
                shareInfo = URLDecoder.decode(info, "UTF-8");
                if (TextUtils.isEmpty(shareInfo) || shareInfo.equals("undefined") || shareInfo.equals("{}")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareButton.setVisibility(View.GONE);
                        }
                    });
                }
                LogUtils.log("\u5206\u4eab--shareInfo", (shareInfo + "-shareInfo:" + info));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareButton.setVisibility(View.GONE);
                    }
                });
            }
        }


    }

    /**
     * setupClients replaces this client. While it is active, every link is loaded in this same
     * WebView, and its other overrides only call super.
     */
    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onScaleChanged(WebView webView, float oldScale, float newScale) {
            super.onScaleChanged(webView, oldScale, newScale);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }


    /**
     * Each override only calls super. setupClients replaces this client right after it is set.
     */
    public class CustomChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    // Default clients, replaced right after by the ones set in setupClients
    private void setDefaultClients() {
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new CustomChromeClient());
    }

    private static boolean shouldLoadImages() {
        // True on KitKat and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The back button steps back through page history first and leaves the activity
                // only when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_back_cha:
                finish();
                break;
            case R.id.img_gouwuche:
                cartPopup.show();
                break;
            case R.id.iv_share:// shareInfo is supplied by the page through getAppShareInfo
                // Uses the same empty checks as the bridge, so a page that never supplied share
                // data shows a failure toast.
                if (TextUtils.isEmpty(shareInfo) || shareInfo.equals("undefined") || shareInfo.equals("{}")) {
                    ToastUtils.show("\u5206\u4eab\u5931\u8d25\uff01");
                    return;
                }
                shareHelper.share(shareButton, "5", shareInfo);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers and pauseTimers apply to every WebView in the process, not only to this
        // one.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When there is history, going back consumes the key. Otherwise the activity finishes
            // and the event still goes on to super.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading stops, history and cache are cleared, the page goes blank and child views
            // are removed before destroy. Below JELLY_BEAN_MR2 the bridge is removed explicitly
            // before that.
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webView.removeJavascriptInterface("local_obj");
            }
            webView.destroy();
        }
        // Cleared so the WebView is not used again after destroy.
        webView = null;
        if (shareHelper != null){
            shareHelper.release();
        }
    }

}
