/*
 * Checks how scanned text is handled from the home tab and how the web page screen behaves. The
 * scan helper fakes the scanner round trip: it grants the camera permissions, taps the scan
 * button, checks that the scanner screen was asked for and hands the result back as codedContent.
 * openNoticePage starts the app on HomeRun.serve and follows the notice "more" link into
 * AboutUsWebViewActivity. Its WebView and client are then driven through Robolectric's shadow.
 */
package com.lorvenor.chapifa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** Scanning from the home tab (web login, other addresses, on a category tab) and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndWebPageTest {
    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
        // The scanned text is kept in a system property, so it is cleared after each test to keep
        // it from reaching the next one.
        System.clearProperty("chapifa.scan");
    }

    /** Taps the scan button of the tab strip and hands the scanner's text back to the screen. */
    private static void scan(MainActivity main, String text) {
        // Both permissions are granted before the tap, and the test then expects the tap to start
        // the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("chapifa.scan", text);
        HomeRun.find(main, HomeMainFragment.class).getView().findViewById(R.id.iv_header_left).performClick();
        // getNextStartedActivity also takes the intent off the queue, so later follow calls see
        // only the screens that the result starts.
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The result is delivered with the same intent that started the scanner, so it matches the
        // request the screen made.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
        AppRun.settle();
    }

    /** Opens the web page from the home tab's notice "more" link. */
    private AboutUsWebViewActivity openNoticePage() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        // rel_moreurl is the notice's "more" link; the page it opens is the more_url of HomeRun's
        // apphome answer.
        HomeRun.find(main, HomeFragment.class).getView().findViewById(R.id.rel_moreurl).performClick();
        return AppRun.follow(main, AboutUsWebViewActivity.class);
    }

    @Test
    public void scannedWebLoginCodeIsConfirmedOnTheConfirmScreen() throws Exception {
        run = HomeRun.serve();
        AppRun.logIn("7", "tok");
        MainActivity main = AppRun.startMain();
        // A code on the address named by the chapifa.server property must not be sent to
        // apploginscan. The next scan, on another host, must be sent, and its guid g42 is what the
        // form carries.
        scan(main, System.getProperty("chapifa.server") + "/scan?guid=g41");
        AppRun.settle();
        assertEquals(0, run.server.count("apploginscan"));
        scan(main, "https://api.shop.example/scan?guid=g42");
        AppRun.waitUntil(() -> run.server.count("apploginscan") == 1);
        assertEquals("g42", run.server.lastForm("apploginscan").get("guid"));

        AppRun.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmLoginActivity confirm = AppRun.follow(main, ConfirmLoginActivity.class);
        // The confirm screen gets an address that ends in the scanned guid and the logged-in user
        // id 7.
        assertTrue(confirm.getIntent().getStringExtra("url").endsWith("&guid=g42&uid=7"));
        confirm.findViewById(R.id.tvQueRen).performClick();
        // Confirming must send apploginscanbyid exactly once and close the screen.
        AppRun.waitUntil(confirm::isFinishing);
        assertEquals(1, run.server.count("apploginscanbyid"));
    }

    @Test
    public void otherScannedAddressOpensInTheWebView() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        // Runs without a login: an address that is not a login code opens the web view on that
        // address unchanged.
        scan(main, "http://shop.test/goods/9");
        AboutUsWebViewActivity web = AppRun.follow(main, AboutUsWebViewActivity.class);
        WebView view = web.findViewById(R.id.mWebView);
        assertEquals("http://shop.test/goods/9", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void scanOnACategoryTabIsHandledAsOnTheHomePage() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        // 茶叶 is the tab of the only category in HomeRun's getcategorylist answer. Scanning from
        // that tab must still open the web view, with the scanned address as its url extra.
        HomeRun.tap(HomeRun.find(main, HomeMainFragment.class).getView(), "茶叶");
        scan(main, "http://shop.test/goods/9");
        assertEquals("http://shop.test/goods/9", AppRun.follow(main, AboutUsWebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void noticeMoreOpensThePageWhoseShareInfoComesThroughTheBridge() throws Exception {
        AboutUsWebViewActivity web = openNoticePage();
        WebView page = web.findViewById(R.id.mWebView);
        assertEquals("http://shop.test/notice", shadowOf(page).getLastLoadedUrl());

        View share = web.findViewById(R.id.iv_share);
        // The page is expected to register its JavaScript interface under the name local_obj.
        AboutUsWebViewActivity.JsBridge bridge = (AboutUsWebViewActivity.JsBridge) shadowOf(page).getJavascriptInterface("local_obj");
        // The share info from the first bridge call must leave the share button hidden, and
        // tapping the button anyway must only toast a failure.
        bridge.getAppShareInfo("%7B%7D");
        AppRun.settle();
        assertEquals(View.GONE, share.getVisibility());
        share.performClick();
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        // The share info from the second call must make the button visible.
        bridge.getAppShareInfo("%7B%22title%22%3A%22%E6%96%B0%E8%8C%B6%22%7D");
        AppRun.settle();
        assertEquals(View.VISIBLE, share.getVisibility());
    }

    @Test
    public void aLoadedPageShowsItsTitleAndAFollowedLinkGetsTheCloseControl() throws Exception {
        AboutUsWebViewActivity web = openNoticePage();
        WebView page = web.findViewById(R.id.mWebView);
        // the stand-in web view gives a page its address as title
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://shop.test/notice");
        assertEquals("http://shop.test/notice", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The close control stays hidden on the first page, which has no history.
        View close = web.findViewById(R.id.img_back_cha);
        assertEquals(View.GONE, close.getVisibility());
        page.loadUrl("http://shop.test/notice/2");
        // canGoBack is set before the second onPageFinished, so that call sees a page the user can
        // go back from and must show the close control.
        shadowOf(page).setCanGoBack(true);
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://shop.test/notice/2");
        assertEquals("http://shop.test/notice/2", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, close.getVisibility());
        // Tapping close must finish the whole screen, not just step back within the page.
        close.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void appLinkInTheWebPageIsHandedToTheAppWhichOpensItsAddress() throws Exception {
        AboutUsWebViewActivity web = openNoticePage();
        WebView page = web.findViewById(R.id.mWebView);
        Uri link = Uri.parse("yg://open?url=http://shop.test/goods/12");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        Intent handOff = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertEquals(link, handOff.getData());
        assertEquals(MainActivity.class.getName(),
                web.getPackageManager().resolveActivity(handOff, 0).activityInfo.name);
        // Launched with that intent, MainActivity must open the web view on the link's url query
        // parameter.
        MainActivity linked = AppRun.startMain(handOff);
        assertEquals("http://shop.test/goods/12", AppRun.follow(linked, AboutUsWebViewActivity.class).getIntent().getStringExtra("url"));
    }
}
