/*
 * Exercises MainActivity's jobs one per test, each on a fresh start from the sample data, with
 * answers set before startMain where a test needs them. Helpers tap bottom-bar items, read the
 * ViewPager page, take the next started screen and find a shown dialog by a view inside it. The
 * tests cover guest gating of tabs, moving tabs by the type extra and by EventBus events, and the
 * message badge. They also cover the new-user coupon, red packet codes read from the clipboard,
 * the notifications prompt, the update offer, deep links, the double back press and closing the
 * chat web socket on destroy.
 */
package com.lorvenor.chapifa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.RedPacketShare2Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** MainActivity's jobs, each from the start: tabs, tab moves, badge, coupon, red packet, the rest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        // Every test starts from the sample data alone. Answers are added per test before the
        // screen starts, since startup requests go out during startMain.
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Clicks the item view itself, so the bar's own selection handling runs as it would for a real
     * tap.
     */
    private static void tap(MainActivity main, int tab) {
        ((BottomNavigationViewEx) main.findViewById(R.id.bottombar)).getBottomNavigationItemView(tab).performClick();
    }

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem();
    }

    private static String nextScreen(MainActivity main) {
        // Takes the intent off the queue, so each call reports only a screen started since the
        // previous call; returns null when none was.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Dialogs are told apart by a view id that only they contain; returns the first shown match,
     * or null.
     */
    private static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }

    @Test
    public void tabsGateGuestsAndHomeRetapScrollsToTop() {
        MainActivity main = AppRun.startMain();
        AppBarLayout appBar = main.findViewById(R.id.appBarLayout);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        // Scrolls the app bar up 120 pixels so that re-tapping the home tab has an offset to
        // reset.
        behavior.setTopAndBottomOffset(-120);
        tap(main, 0);
        assertEquals(0, behavior.getTopAndBottomOffset());

        // Guest case: tabs 2 to 4 must each open LoginActivity and leave the page at 0.
        for (int tab = 2; tab <= 4; tab++) {
            tap(main, tab);
            assertEquals(LoginActivity.class.getName(), nextScreen(main));
            assertEquals(0, page(main));
        }
        // Tab 1 needs no login: it turns the page and starts no screen.
        tap(main, 1);
        assertEquals(1, page(main));
        assertNull(nextScreen(main));

        AppRun.logIn("7", "tk7");
        // Once logged in, tab n must show page n without starting any screen.
        for (int tab = 2; tab <= 4; tab++) {
            tap(main, tab);
            assertEquals(tab, page(main));
        }
        assertNull(nextScreen(main));
    }

    @Test
    public void typeExtraAndSwitchEventsMoveTheTabs() {
        AppRun.logIn("7", "tk7");
        // The type extra maps to pages as 4→4, 2→1, 3→2 and 1→0, so only types 1 to 3 land one
        // page lower. newIntent checks the same mapping on a screen that is already running.
        MainActivity main = AppRun.startMain(new Intent().putExtra("type", 4));
        assertEquals(4, page(main));
        AppRun.newIntent(new Intent().putExtra("type", 2));
        assertEquals(1, page(main));
        AppRun.newIntent(new Intent().putExtra("type", 3));
        assertEquals(2, page(main));
        AppRun.newIntent(new Intent().putExtra("type", 1));
        assertEquals(0, page(main));

        // Parallel arrays: event i must move the pager to pages[i], for example skip_2_shopcar to
        // 3 and even_main_msg to 2. The event name serves as the failure message.
        String[] events = {"skip_2_shopcar", "skip_2_message", "classify_set_select", "skip_2_me", "skip_2_home", "even_main_msg"};
        int[] pages = {3, 2, 1, 4, 0, 2};
        for (int i = 0; i < events.length; i++) {
            EventBus.getDefault().post(new MessageEvent(events[i]));
            assertEquals(events[i], pages[i], page(main));
        }
    }

    /**
     * Depth-first search for the first QBadgeView under the view; returns null if there is none.
     */
    private static QBadgeView tabBadge(View view) {
        if (view instanceof QBadgeView) return (QBadgeView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QBadgeView found = tabBadge(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The badge shows while it is opaque (hide(true) fades it out). */
    private static boolean drawn(QBadgeView badge) {
        // A zero count counts as not drawn, even while the badge is opaque.
        return badge.getAlpha() > 0f && badge.getBadgeNumber() != 0;
    }

    @Test
    public void messageBadgeFollowsTheUnreadCount() {
        AppRun.logIn("7", "tk7");
        // The unread count of 5 is set before startMain, because the screen asks getmsgcount while
        // starting.
        run.server.answer("getmsgcount", "{\"code\":0,\"msg\":\"ok\",\"data\":5}");
        run.server.answer("getfriends", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"rid\":\"r1\",\"nickname\":\"清风茶行\",\"msg\":\"在吗\",\"unreadcount\":2},"
                + "{\"rid\":\"r2\",\"nickname\":\"器物小铺\",\"msg\":\"发货了\",\"unreadcount\":1}]}}");
        MainActivity main = AppRun.startMain();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottombar);
        QBadgeView badge = tabBadge(bar);
        // Equal heights for the first and third tab items show that the badge does not stretch the
        // message tab.
        assertEquals(bar.getBottomNavigationItemView(0).getHeight(), bar.getBottomNavigationItemView(2).getHeight());
        assertEquals(5, badge.getBadgeNumber());
        assertTrue(drawn(badge));

        MessageEvent none = new MessageEvent("update_main_msg_count");
        none.setCount(0);
        EventBus.getDefault().post(none);
        // Half a second of looper time lets the fade from hide(true) finish before the alpha is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(drawn(badge));

        tap(main, 2);
        // Opening the messages tab loads getfriends. Its unread counts of 2 + 1 must give the
        // badge 3 and the tab title 消息(3).
        AppRun.waitUntil(() -> badge.getBadgeNumber() == 3);
        assertTrue(drawn(badge));
        assertTrue(AppRun.texts(main.findViewById(R.id.vp)).contains("消息(3)"));
    }

    @Test
    public void newUserCouponDialogIsClaimedAfterLogin() {
        run.server.answer("isgetnewusercoupon", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"isgetnewusercoupon\":true,\"amount\":20}}");
        MainActivity main = AppRun.startMain();
        // A guest is asked about with userid "0".
        assertEquals("0", run.server.lastForm("isgetnewusercoupon").get("userid"));
        Dialog coupon = dialogWith(R.id.tvAmount);
        assertTrue(coupon.isShowing());
        assertTrue(((TextView) coupon.findViewById(R.id.tvAmount)).getText().toString().contains("20"));

        // Claiming as a guest must open the login screen and send nothing.
        coupon.findViewById(R.id.imgLijiLingQu).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertEquals(0, run.server.count("getnewusercoupon"));

        AppRun.logIn("7", "tk7");
        // A refused claim (code 1) must show its msg as a toast and keep the dialog open for
        // another try.
        run.server.answer("getnewusercoupon", "{\"code\":1,\"msg\":\"已领取过\"}");
        coupon.findViewById(R.id.imgLijiLingQu).performClick();
        AppRun.waitUntil(() -> "已领取过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", run.server.lastForm("getnewusercoupon").get("userid"));
        assertTrue(coupon.isShowing());

        run.server.answer("getnewusercoupon", "{\"code\":0,\"msg\":\"领取成功\"}");
        coupon.findViewById(R.id.imgLijiLingQu).performClick();
        // Only a successful claim closes the dialog.
        AppRun.waitUntil(() -> !coupon.isShowing());
    }

    private static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's primary clip with plain text, which the screen is expected to
        // read when it starts or resumes.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Test
    public void redPacketCodeInClipboardOpensTheRedPacket() {
        AppRun.logIn("7", "tk7");
        run.server.answer("gethongbaoshow", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userid\":\"7\",\"nickname\":\"我\",\"title1\":\"恭喜发财\",\"title2\":\"8.8元\"}}");
        // The code is the part between CHAPIFAHB_ and the next underscore, here ab12.
        copy("口令CHAPIFAHB_ab12_复制打开");
        MainActivity main = AppRun.startMain();
        assertEquals("ab12", run.server.lastForm("gethongbaoshow").get("code"));
        // The packet's userid 7 is the logged-in user, so no open dialog must appear.
        assertNull("no dialog for the user's own packet", dialogWith(R.id.tv_red_packet_open));

        run.server.answer("gethongbaoshow", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userid\":\"9\",\"nickname\":\"清风茶行\",\"title1\":\"恭喜发财\",\"title2\":\"8.8元\"}}");
        copy("口令CHAPIFAHB_cd34_复制打开");
        // Resuming must read the clipboard again. This time the packet is from user 9, so the
        // dialog shows that user's nickname.
        AppRun.pauseAndResume();
        Dialog packet = dialogWith(R.id.tv_red_packet_open);
        assertTrue(packet.isShowing());
        assertTrue(AppRun.texts(packet.getWindow().getDecorView()).contains("清风茶行"));

        run.server.answer("gethongbao", "{\"code\":0,\"msg\":\"助力成功\",\"data\":{\"list\":[{\"nickname\":\"我\",\"cur_amount\":\"1.20\"}]}}");
        packet.findViewById(R.id.tv_red_packet_open).performClick();
        // Opening the packet sends gethongbao with the code and the user id, and it must close the
        // dialog. It must also start the share screen with a data extra.
        AppRun.waitUntil(() -> !packet.isShowing());
        assertEquals("cd34", run.server.lastForm("gethongbao").get("code"));
        assertEquals("7", run.server.lastForm("gethongbao").get("userid"));
        assertFalse(packet.isShowing());
        RedPacketShare2Activity share = AppRun.follow(main, RedPacketShare2Activity.class);
        assertTrue(share.getIntent().hasExtra("data"));
    }

    @Test
    public void emptyRedPacketCodeOrDeepLinkUrlIsIgnored() {
        AppRun.logIn("7", "tk7");
        // A code marker with nothing after it must send no gethongbaoshow request.
        copy("CHAPIFAHB_");
        MainActivity main = AppRun.startMain();
        assertTrue("the main screen is up", main.findViewById(R.id.bottombar).isShown());
        assertEquals("no red packet asked for", 0, run.server.count("gethongbaoshow"));
        assertNull(dialogWith(R.id.tv_red_packet_open));
        // Destroys the first screen before the second starts, so only one MainActivity listens on
        // EventBus.
        AppRun.finishAll();

        // Emptying the clipboard keeps the earlier marker from being read again on the second
        // start.
        copy("");
        // A deep link whose url parameter is empty must open nothing.
        MainActivity linked = AppRun.startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("chapifa://open?url=")));
        assertTrue("the main screen is up", linked.findViewById(R.id.bottombar).isShown());
        assertNull("nothing opened for an empty url", nextScreen(linked));
    }

    @Test
    public void notificationsPromptOpensTheAppSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, startup must show a confirm dialog whose OK opens this app's
        // details page in the system settings.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = AppRun.startMain();
        dialogWith(R.id.tv_confirm_ok).findViewById(R.id.tv_confirm_ok).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.lorvenor.chapifa"), settings.getData());
    }

    @Test
    public void updateCheckOffersANewerVersion() {
        // The answer's versioncode 2 must count as newer, so startup offers the update with its
        // content text.
        run.server.answer("appversion", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"versioncode\":2,\"versionname\":\"1.1\","
                + "\"content\":\"修复已知问题\",\"url\":\"https://dl.shop.example/app.apk\"}}");
        MainActivity main = AppRun.startMain();
        AlertDialog update = (AlertDialog) dialogWith(android.R.id.button1);
        assertTrue(AppRun.texts(update.getWindow().getDecorView()).contains("修复已知问题"));
        // The positive button must open the download url with ACTION_VIEW.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://dl.shop.example/app.apk", download.getDataString());
    }

    @Test
    public void deepLinkBackTwiceAndWebSocketClose() throws Exception {
        // The url query parameter of the deep link must become the web view's url extra.
        MainActivity main = AppRun.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("chapifa://open?url=https://m.shop.example/item/5")));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://m.shop.example/item/5", link.getStringExtra("url"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only shows a warning.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回退出"));
        // A second press within the window must show no new toast and must not finish the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("the second press moves the task back", 1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // After 2.1 seconds the window is over, so the next press warns again and the toast count
        // reaches 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());

        MockWebServer chat = new MockWebServer();
        final CountDownLatch closed = new CountDownLatch(1);
        // The server side answers a close frame with its own close and counts down, so the latch
        // shows that the client started the close.
        chat.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, null);
                closed.countDown();
            }
        }));
        chat.start();
        // Opens the client that the activity's onDestroy is expected to close.
        final WebSocketClient client = WebSocketManager.connect("ws://127.0.0.1:" + chat.getPort() + "/chat",
                new WebSocketClient.Listener() {
                    public void onOpen() { }
                    public void onMessage(String text) { }
                    public void onClosed(int code, String reason) { }
                    public void onFailure(Throwable t) { }
                });
        AppRun.waitUntil(client::isConnected);
        // Destroying the screens runs onDestroy, which must close the socket within five seconds.
        AppRun.finishAll();
        assertTrue("onDestroy closes the web socket", closed.await(5, TimeUnit.SECONDS));
        chat.shutdown();
    }
}
