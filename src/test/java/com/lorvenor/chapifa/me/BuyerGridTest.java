/*
 * Drives each buyer entry on the Me tab under Robolectric and checks both the screen it opens and
 * the request the fake server recorded. Every test gets a fresh harness from start and opens the
 * tab through MeTab.open, which logs in user 7 with token tok7. It then clicks an entry by its
 * text or view id, and AppRun.follow yields the screen that was started. Assertions read the
 * laid-out texts of that screen and the last form the server received for a named call. Some tests
 * queue their own server answers before clicking, which switches the branch the screen takes.
 */
package com.lorvenor.chapifa.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.CollectShopActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The buyer's entries on the Me tab, each opening its screen with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class BuyerGridTest {
    /**
     * Harness with the sample server; created in start and stopped in stop, so no test sees
     * another's state.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Lays the whole window out at full height before reading, so rows below the visible area are
     * included in the texts.
     */
    private static String texts(Activity activity) {
        return AppRun.texts(MeTab.unrolled(activity.getWindow().getDecorView()));
    }

    @Test
    public void favouritesFavouriteShopsAndFootprintsShowTheirLists() {
        MeTab tab = MeTab.open();
        tab.tap("我的收藏");
        // follow is handed the main activity because that is where the tab's click started the new
        // screen.
        assertTrue(texts(AppRun.follow(tab.main, MyCollectionActivity.class)).contains("明前龙井 250g"));
        tab.me.getView().findViewById(R.id.ly_favorite_shop).performClick();
        assertTrue(texts(AppRun.follow(tab.main, CollectShopActivity.class)).contains("西湖茶庄"));
        tab.me.getView().findViewById(R.id.ly_foot_step).performClick();
        assertTrue(texts(AppRun.follow(tab.main, FootPrintActivity.class)).contains("武夷大红袍"));
        // The footprint request carries user id 7, the user that MeTab.open logged in.
        assertEquals("7", run.server.lastForm("getfootprint").get("userid"));
    }

    @Test
    public void addressesAndReviewsShowTheirLists() {
        MeTab tab = MeTab.open();
        tab.tap("收货地址");
        assertTrue(texts(AppRun.follow(tab.main, AddressActivity.class)).contains("李明  13800001111"));
        tab.tap("我的评价");
        assertTrue(texts(AppRun.follow(tab.main, MyCommodotyActivity.class)).contains("香气清高，回甘好"));
    }

    @Test
    public void couponsListAndTheGiftBannerClaimTheNewUserCoupon() {
        MeTab tab = MeTab.open();
        tab.tap("我的优惠");
        assertTrue(texts(AppRun.follow(tab.main, UserCouponActivity.class)).contains("全场通用券"));

        // With isgetnewusercoupon true, the banner shows a claim dialog instead of opening the
        // coupon list.
        run.server.answer("isgetnewusercoupon", "{\"code\":0,\"data\":{\"isgetnewusercoupon\":true,\"amount\":30}}");
        run.server.answer("getnewusercoupon", "{\"code\":0,\"msg\":\"领取成功\",\"data\":{}}");
        tab.me.getView().findViewById(R.id.iv_coupon).performClick();
        // Lets the check request and its callback run before the dialog is looked up.
        AppRun.settle();
        // getLatestDialog returns the most recent dialog shown, which is the claim dialog opened
        // by the banner.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgLijiLingQu).performClick();
        AppRun.settle();
        assertEquals("7", run.server.lastForm("getnewusercoupon").get("userid"));
        // The toast repeats the msg field of the getnewusercoupon answer queued above.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // The same banner, answered false this time, skips the dialog and goes to the full coupon
        // list.
        run.server.answer("isgetnewusercoupon", "{\"code\":0,\"data\":{\"isgetnewusercoupon\":false}}");
        tab.me.getView().findViewById(R.id.iv_coupon).performClick();
        AppRun.settle();
        assertTrue(texts(AppRun.follow(tab.main, AllCouponsListActivity.class)).contains("全场通用券"));
    }

    @Test
    public void pointsShowTheCountModulesTasksAndAchievements() {
        MeTab tab = MeTab.open();
        tab.tap("玩赚积分");
        String texts = texts(AppRun.follow(tab.main, PlayIntegralActivity.class));
        // Passing texts as the message prints the whole page when any of the four parts is
        // missing.
        assertTrue(texts, texts.contains("我的积分  480") && texts.contains("积分商城") && texts.contains("每日签到")
                && texts.contains("品茶达人"));
    }

    @Test
    public void serviceChatOpensWithItsExtrasAndTheEarlierMessages() {
        MeTab tab = MeTab.open();
        tab.tap("客服中心");
        // peek leaves the intent queued, so follow below can still start the chat from it.
        Intent next = shadowOf(tab.main).peekNextStartedActivity();
        // Joins the six extras with "|" so one assertion covers them all: shopid 0, toUserId 7,
        // type 1, the name, isService true and serviceType 1.
        assertEquals("0|7|1|茶友李明|true|1", next.getStringExtra("shopid") + "|" + next.getStringExtra("toUserId") + "|"
                + next.getStringExtra("type") + "|" + next.getStringExtra("name") + "|"
                + next.getBooleanExtra("isService", false) + "|" + next.getIntExtra("serviceType", 0));
        ChatActivity chat = AppRun.follow(tab.main, ChatActivity.class);
        String texts = texts(chat);
        assertTrue(texts, texts.contains("请问什么时候发货？") && texts.contains("今天下午发出"));
        // The read-status update sends the user id under the key rid.
        assertEquals("7", run.server.lastForm("updatemsgreadstatusbyno").get("rid"));

        ((EditText) chat.findViewById(R.id.et_msg)).setText("顺丰能到吗");
        // The click sits inside the condition, so send is clicked again on each poll until the
        // fake server has recorded at least one socket text.
        AppRun.waitUntil(() -> {
            chat.findViewById(R.id.btn_send).performClick();
            return !run.server.socketTexts().isEmpty();
        });
        // The first socket text is JSON carrying the typed words in its content field.
        assertTrue(run.server.socketTexts().get(0).contains("\"content\":\"顺丰能到吗\""));
        // An incoming message pushed from user 9001 must appear in the chat list under the service
        // label.
        run.server.sendOverSockets("{\"fromuserid\":\"9001\",\"content\":\"能到，放心\"}");
        AppRun.waitUntil(() -> texts(chat).contains("客服 | 能到，放心"));
    }

    @Test
    public void feedbackRefusesAnEmptyOpinionAndSendsAFilledOne() {
        MeTab tab = MeTab.open();
        tab.me.getView().findViewById(R.id.ly_feedback).performClick();
        FeedbackActivity feedback = AppRun.follow(tab.main, FeedbackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        AppRun.settle();
        // An empty opinion only raises a toast; lastForm being null proves no addfeedback request
        // went out.
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertNull(run.server.lastForm("addfeedback"));
        ((EditText) feedback.findViewById(R.id.et_opinion)).setText("希望多上新茶");
        feedback.findViewById(R.id.btn_submit).performClick();
        AppRun.settle();
        assertEquals("希望多上新茶", run.server.lastForm("addfeedback").get("opinion"));
        // A sent opinion closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsShowTheHeadPictureAndLeadToProfileAndSafety() {
        MeTab tab = MeTab.open();
        tab.me.getView().findViewById(R.id.img_setting).performClick();
        // Settings receives the head picture path from the user data as the headurl extra.
        assertEquals("/img/head7.png", shadowOf(tab.main).peekNextStartedActivity().getStringExtra("headurl"));
        SettingActivity settings = AppRun.follow(tab.main, SettingActivity.class);
        settings.findViewById(R.id.tv_safety).performClick();
        // getNextStartedActivity removes the intent it returns, and the started class must be the
        // safety screen.
        assertEquals(UserSafetyActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void praiseOffersTheInstalledMarketsOrSaysThereIsNone() {
        MeTab tab = MeTab.open();
        tab.me.getView().findViewById(R.id.ly_praise).performClick();
        // With no market app installed, the praise entry only shows a toast.
        assertEquals("应用市场不存在", ShadowToast.getTextOfLatestToast());

        // Builds a fake market app; the package manager will return it for a market view intent
        // with the default category.
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.name = "Market";
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.applicationInfo = new ApplicationInfo();
        market.activityInfo.applicationInfo.packageName = "com.example.market";
        market.activityInfo.applicationInfo.nonLocalizedLabel = "茶市场";
        shadowOf(tab.main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=")).addCategory(Intent.CATEGORY_DEFAULT), market);
        tab.me.getView().findViewById(R.id.ly_praise).performClick();
        AppRun.settle();
        // The market chooser is a DialogFragment added to the Me fragment's child fragment manager
        // under the tag market_dialog.
        DialogFragment dialog = (DialogFragment) tab.me.getChildFragmentManager().findFragmentByTag("market_dialog");
        // The chooser lists the fake market by its label.
        assertTrue(AppRun.texts(MeTab.unrolled(dialog.getDialog().getWindow().getDecorView())).contains("茶市场"));
    }

    @Test
    public void redPacketOpensToItsAmountAndTheRecords() throws Exception {
        MeTab tab = MeTab.open();
        tab.me.getView().findViewById(R.id.ly_hongbao).performClick();
        // Opening the red packet in its dialog sends gethongbao and then starts the details
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_red_packet_open).performClick();
        AppRun.settle();
        assertEquals("7", run.server.lastForm("gethongbao").get("userid"));
        HongBaoDetailsActivity details = AppRun.follow(tab.main, HongBaoDetailsActivity.class);
        // The amount is shown with the unit appended after a space.
        assertEquals("1.88 元", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
        details.findViewById(R.id.btn_list).performClick();
        // The record list is followed from details, because the details screen is the one that
        // started it.
        assertTrue(texts(AppRun.follow(details, HongBaoListActivity.class)).contains("每日红包"));
    }
}
