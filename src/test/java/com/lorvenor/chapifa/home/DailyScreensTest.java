/*
 * Opens the daily-new, daily good shops and hot list screens on top of a started MainActivity,
 * using HomeRun's answers plus the sample data, waits for their lists to fill, and taps items to
 * see which screen each tap would start. open starts the app before the screen, and follow creates
 * the screen from the intent MainActivity recorded. next only reads the recorded intent, so the
 * target screen is never created.
 */
package com.lorvenor.chapifa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily-new, daily good shops and hot list screens, which no link of the app opens yet. */
@RunWith(RobolectricTestRunner.class)
public class DailyScreensTest {
    private AppRun run;

    /**
     * run is set only inside open, and each test calls open before this runs.
     */
    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** Starts the app, then the screen. */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        main.startActivity(new Intent(main, type));
        return AppRun.follow(main, type);
    }

    private static String next(Activity from, String extra) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The short class name is relative to the app package, as in .me.ShopHomeActivity, and the
        // extra follows after a space, so one string checks both.
        return next.getComponent().getShortClassName() + " " + next.getExtras().get(extra);
    }

    @Test
    public void dailyNewListsCategoryProductsAndOpensTheProductOrItsShop() throws Exception {
        DailyNewActivity daily = open(DailyNewActivity.class);
        View screen = daily.getWindow().getDecorView();
        HomeRun.tap(screen, "茶叶");
        AppRun.waitUntil(() -> AppRun.texts(screen).contains("新茶"));
        // Tapping the category tab sends its colId 3, from the getcategorylist answer, as
        // categoryid.
        assertEquals("3", run.server.lastForm("getdailynew").get("categoryid"));
        assertTrue(AppRun.texts(screen).contains("茶铺 >"));
        HomeRun.tap(screen, "茶铺 >");
        assertEquals(".me.ShopHomeActivity s9", next(daily, "shopNo"));
        HomeRun.tap(screen, "新茶");
        assertEquals(".home.ProductdetailsActivity 51", next(daily, "id"));
    }

    @Test
    public void dailyGoodShopsListsTheShopsOfATabAndTheSearchOpensAShop() throws Exception {
        DailyGoodShopsActivity shops = open(DailyGoodShopsActivity.class);
        View screen = shops.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(screen).contains("老茶铺"));
        // The first tab of shops is requested with tabid 1 before any tap.
        assertEquals("1", run.server.lastForm("getstorelist").get("tabid"));
        HomeRun.tap(screen, "老茶铺");
        assertEquals(".me.ShopHomeActivity s7", next(shops, "shopNo"));
        // The search box opens SearchDailyActivity; typing a keyword and tapping search makes it
        // list the shop from the sample data.
        shops.findViewById(R.id.lin_sousuo).performClick();
        SearchDailyActivity search = AppRun.follow(shops, SearchDailyActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("茶");
        search.findViewById(R.id.tv_search).performClick();
        View found = search.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(found).contains("老茶铺"));
        HomeRun.tap(found, "老茶铺");
        assertEquals(".me.ShopHomeActivity s7", next(search, "shopNo"));
    }

    @Test
    public void hotListShowsTheHotProductsAndOpensOne() throws Exception {
        HotListActivity hot = open(HotListActivity.class);
        View screen = hot.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(screen).contains("普洱"));
        HomeRun.tap(screen, "普洱");
        assertEquals(".home.ProductdetailsActivity 71", next(hot, "id"));
    }
}
