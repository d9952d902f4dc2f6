/*
 * Covers the seller's product management screens, each reached through openManage as shop 5. The
 * first test checks the status tabs with their counts, filtering by a typed keyword, and replacing
 * a product's main picture: the picker returns a temp file, the file is uploaded to the sample
 * server's storage, and its path is posted. The second test edits product 101, checks the form's
 * validation toasts, saves, and then tries a share that fails. The third keeps a draft, reopens
 * it, saves it again and deletes it. The stop method clears the media and storage properties set
 * during the tests.
 */
package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.AddCommodityActivity;
import com.lorvenor.chapifa.me.CompileBabyActivity;
import com.lorvenor.chapifa.me.ShareShopActivity;
import com.lorvenor.chapifa.me.ShopDraftFragment;
import com.lorvenor.chapifa.me.ShopManageActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShopProductTest {
    /**
     * A fresh sample run per test, stopped in stop.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
        // Clearing the picture path and storage credentials keeps the first test's upload setup
        // out of later tests.
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
    }

    /**
     * Logs in as shop 5 and follows the product management menu entry; every test starts from the
     * screen this returns.
     */
    private ShopManageActivity openManage() {
        MainActivity main = Seller.start(run, 5);
        Seller.tapMenu(main, "商品管理");
        return AppRun.follow(main, ShopManageActivity.class);
    }

    /**
     * The list sits under the pager, so this returns the list of the page on show, which is the
     * first tab unless another is selected.
     */
    private static RecyclerView list(ShopManageActivity manage) {
        return (RecyclerView) manage.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
    }

    @Test
    public void productsAreListedSearchedAndGetANewMainPicture() throws Exception {
        ShopManageActivity manage = openManage();
        TabLayout tabs = manage.findViewById(R.id.tabLayout);
        // Each status tab shows its count in parentheses and the draft tab shows none. Waiting for
        // the exact text means that all four counts have loaded.
        AppRun.waitUntil(() -> AppRun.texts(tabs).equals("出售中(2) | 已下架(2) | 审核中(2) | 审核失败(2) | 草稿箱"));
        assertTrue(AppRun.texts(list(manage)).startsWith("明前龙井 250g | ¥ 168.00 | ¥ 158.00 | 下架商品"));
        assertEquals("5", run.server.lastForm("storeproducts").get("shopid"));
        // The title button is checked only for starting the add screen; the test then carries on
        // with the manage screen.
        manage.findViewById(R.id.title_bar_button).performClick();
        AppRun.follow(manage, AddCommodityActivity.class);

        ((EditText) manage.findViewById(R.id.ed_sousuo)).setText("普洱");
        AppRun.settle();
        AppRun.waitUntil(() -> AppRun.texts(tabs).equals("出售中(1) | 已下架(1) | 审核中(1) | 审核失败(1) | 草稿箱"));
        assertTrue(AppRun.texts(list(manage)).startsWith("古树普洱饼 | ¥ 320.00"));

        // The upload reads its storage credentials from these properties, and the sample server
        // accepts the values given here.
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        File picture = File.createTempFile("main", ".jpg");
        // The file's first two bytes are the JPEG start marker. The stored copy is compared byte
        // for byte against this file later.
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The picker screen returns the file named by this property.
        System.setProperty("chapifa.media", picture.getPath());
        RecyclerView rows = list(manage);
        // tv_2 on the first row of the filtered list acts on product 102, as the posted form
        // shows.
        rows.getChildAt(0).findViewById(R.id.tv_2).performClick();
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        // The picker is built from the intent the manage screen started, and its result is fed
        // back as though the user had picked the file.
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
        shadowOf(manage).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        AppRun.waitUntil(() -> run.server.count("updateproductpic") == 1);
        Map<String, String> form = run.server.lastForm("updateproductpic");
        assertEquals("102", form.get("prdid"));
        assertEquals("5", form.get("shopid"));
        // The posted path has the form upload/<digits>.jpg. Storage keeps the file under a path
        // ending in the same name, holding the same bytes.
        assertTrue(form.get("picurl"), form.get("picurl").matches("upload/\\d+\\.jpg"));
        String stored = run.server.storedPaths().get(0);
        assertTrue(stored, stored.endsWith(form.get("picurl")));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), run.server.stored(stored));
        AppRun.waitUntil(() -> "主图已更换".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aProductIsEditedByIdAndABadEntryRefused() {
        ShopManageActivity manage = openManage();
        // The edit screen is started with the row's product id as the id extra and loads that
        // product from the server.
        list(manage).getChildAt(0).findViewById(R.id.tvcompile).performClick();
        CompileBabyActivity edit = AppRun.follow(manage, CompileBabyActivity.class);
        assertEquals("101", edit.getIntent().getStringExtra("id"));
        assertEquals("101", run.server.lastForm("getstoreproductinfo").get("id"));
        AppRun.waitUntil(() -> AppRun.texts(edit.getWindow().getDecorView()).contains("绿茶"));
        String form = AppRun.texts(edit.getWindow().getDecorView());
        // The 9/35 counter is the name's length: four characters, a space and 250g make 9, out of
        // a limit of 35.
        assertTrue(form, form.contains("1/1 | 明前龙井 250g | 9/35 | 平台分类： | 绿茶 | 商品属性 | 店铺分类： | 市场价： | 198.00 | 店铺价： | 168.00 | 活动价： | 158.00 | 库存： | 40")
                && form.contains("商品描述： | 已编辑 | 运费模板： | 江浙沪包邮"));
        ((EditText) edit.findViewById(R.id.edShopName)).setText("");
        submit(edit);
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edShopName)).setText("明前龙井 特级");
        ((EditText) edit.findViewById(R.id.edit_weight)).setText("0");
        submit(edit);
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("addstoreproduct"));
        ((EditText) edit.findViewById(R.id.edit_weight)).setText("250");
        submit(edit);
        AppRun.waitUntil(() -> run.server.count("addstoreproduct") == 1);
        Map<String, String> sent = run.server.lastForm("addstoreproduct");
        assertEquals("101", sent.get("id"));
        assertEquals("明前龙井 特级", sent.get("productname"));
        // The typed 250 is sent as 250.0, so the weight is parsed as a decimal number before
        // posting.
        assertEquals("250.0", sent.get("unitweight"));
        // A successful save goes on to the share screen for the same product id.
        AppRun.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ShareShopActivity share = AppRun.follow(edit, ShareShopActivity.class);
        assertEquals("101", share.getIntent().getStringExtra("id"));

        // With an empty getshare reply, choosing the lin_wx entry shows a failure toast and closes
        // the popup, while still asking for product 101.
        run.server.answer("getshare", "");
        share.findViewById(R.id.tv_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.lin_wx).performClick();
        AppRun.waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", run.server.lastForm("getshare").get("id"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aDraftIsKeptReopenedAndDeleted() {
        ShopManageActivity manage = openManage();
        manage.findViewById(R.id.title_bar_button).performClick();
        // A name and a market price are enough for the draft button: it stores the draft, shows a
        // toast and finishes the add screen.
        AddCommodityActivity add = AppRun.follow(manage, AddCommodityActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("白毫银针");
        ((EditText) add.findViewById(R.id.et_marketprice)).setText("298");
        add.findViewById(R.id.tv_draft).performClick();
        assertEquals("已存入草稿箱", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The saved draft appears in the draft list only after the manage screen is paused and
        // resumed here.
        comeBackTo(manage);
        ((TabLayout) manage.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // The draft tab's fragment is found by the pager's switcher tag at position 4.
        View draftTab = manage.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":4").getView();
        RecyclerView drafts = draftTab.findViewById(R.id.recyclerView);
        // A draft's price shows as typed, ¥ 298, without the two decimals of the server-listed
        // products.
        AppRun.waitUntil(() -> AppRun.texts(drafts).startsWith("白毫银针 | ¥ 298 | "));

        drafts.getChildAt(0).findViewById(R.id.tvcompile).performClick();
        // Editing a draft reopens the add screen with the draft's fields filled in.
        AddCommodityActivity reopened = AppRun.follow(manage, AddCommodityActivity.class);
        assertEquals("白毫银针", ((EditText) reopened.findViewById(R.id.et_name)).getText().toString());
        ((EditText) reopened.findViewById(R.id.et_marketprice)).setText("268");
        reopened.findViewById(R.id.tv_draft).performClick();
        comeBackTo(manage);
        AppRun.waitUntil(() -> AppRun.texts(drafts).startsWith("白毫银针 | ¥ 268 | "));
        // Saving the reopened draft replaces it, so the list still holds one entry, now showing
        // 268.
        assertEquals(1, drafts.getAdapter().getItemCount());

        // tv_4 deletes the draft from both the list and the stored drafts that loadDrafts reads.
        drafts.getChildAt(0).findViewById(R.id.tv_4).performClick();
        AppRun.settle();
        assertEquals(0, drafts.getAdapter().getItemCount());
        assertTrue(ShopDraftFragment.loadDrafts(manage).isEmpty());
    }

    /** The screen comes back to the front after the one it started has closed. */
    private static void comeBackTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // Lets the work posted during the resume run before the caller checks the list.
        AppRun.settle();
    }

    private static void submit(CompileBabyActivity edit) {
        // Runs one second of the main looper's scheduled work before each press of next, so every
        // submit starts from the same settled state.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        edit.findViewById(R.id.tv_next).performClick();
    }
}
