/*
 * Drives the seller's product edit screen under Robolectric through each sub-screen it opens, and
 * checks what comes back into the form and what the final submit posts. Before each test the user
 * is the seller of shop 5 on the product management list. Each test installs canned server answers
 * for the request names it needs, then opens the editor on the first listed product. Sub-screens
 * are reached with follow, pushed through their validation toasts, and their result is handed back
 * to the editor by hand. The form is then submitted once and the posted fields are compared with
 * expected strings.
 */
package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.AddProductSetPriceActivity;
import com.lorvenor.chapifa.me.AddsaleRessActivity;
import com.lorvenor.chapifa.me.BianjiAttributeActivity;
import com.lorvenor.chapifa.me.BidManagmentActivity;
import com.lorvenor.chapifa.me.CompileBabyActivity;
import com.lorvenor.chapifa.me.CompileBabyDescriptionActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.ShopFenLei.ShopFenLeiAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.three.ThreeAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.tow.TowAActivity;
import com.lorvenor.chapifa.me.ShopManageActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The sub-editors of a product (CompileBabyActivity), each opened from the edit form and sent back into it. */
@RunWith(RobolectricTestRunner.class)
public class ProductEditorsTest {
    /**
     * Fake app environment with its canned server, built fresh for each test and stopped in
     * stop().
     */
    private AppRun run;
    /**
     * Product management screen reached in start(); openEditor taps into it, so every test starts
     * here.
     */
    private ShopManageActivity manage;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
        // Shop id 5 makes the user a seller, so Seller.start sets role mode 2.
        MainActivity main = Seller.start(run, 5);
        // The grid label is the product management entry.
        Seller.tapMenu(main, "商品管理");
        manage = AppRun.follow(main, ShopManageActivity.class);
    }

    @After
    public void stop() throws Exception {
        // The picture test sets the media and storage-credential properties; clearing them here
        // keeps them from leaking into a later test in the same JVM.
        run.stop();
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
    }

    /** Edits the first product on sale, as the seller taps its edit button. */
    private CompileBabyActivity openEditor() {
        ((RecyclerView) manage.findViewById(R.id.viewPager).findViewById(R.id.recyclerView))
                .getChildAt(0).findViewById(R.id.tvcompile).performClick();
        CompileBabyActivity edit = AppRun.follow(manage, CompileBabyActivity.class);
        // Waits until the editor shows text from the loaded product, so later reads of the form
        // see server data and not empty fields.
        AppRun.waitUntil(() -> AppRun.texts(edit.getWindow().getDecorView()).contains("绿茶"));
        return edit;
    }

    @Test
    public void platformCategoriesOfTwoOrThreeLevelsAreChosen() {
        // A depth of 2 in this answer opens the two-column chooser; tapping a first-level name
        // fills the second column with that group's children.
        run.server.answer("getcategorylist", "{\"code\":0,\"data\":{\"deep\":2,\"list\":["
                + "{\"colTitle\":\"茶叶\",\"list\":[{\"colId\":\"21\",\"colTitle\":\"绿茶\"},{\"colId\":\"22\",\"colTitle\":\"红茶\"}]},"
                + "{\"colTitle\":\"茶具\",\"list\":[{\"colId\":\"31\",\"colTitle\":\"茶壶\"}]}]}}");
        CompileBabyActivity edit = openEditor();
        edit.findViewById(R.id.rel_pingtaifenlei).performClick();
        TowAActivity two = AppRun.follow(edit, TowAActivity.class);
        tap(two.findViewById(R.id.rv_a), "茶叶");
        // The second column holds only the tapped group's children, in answer order.
        assertEquals("绿茶 | 红茶", AppRun.texts(two.findViewById(R.id.rv_b)));
        tap(two.findViewById(R.id.rv_b), "红茶");
        // Picking a leaf closes the chooser at once; settle lets the editor take in the choice
        // before the form is read.
        assertTrue(two.isFinishing());
        AppRun.settle();
        assertEquals("红茶", ((TextView) edit.findViewById(R.id.columnName)).getText().toString());
        // Only checks that the shop category row opens its own chooser; that screen is left open.
        edit.findViewById(R.id.rel_shopfenlei).performClick();
        AppRun.follow(edit, ShopFenLeiAActivity.class);

        // The answer is replaced before the editor is reopened, so the new editor fetches depth 3
        // and gets the three-column chooser.
        run.server.answer("getcategorylist", "{\"code\":0,\"data\":{\"deep\":3,\"list\":["
                + "{\"colTitle\":\"茶叶\",\"list\":[{\"colTitle\":\"绿茶\",\"list\":[{\"colId\":\"211\",\"colTitle\":\"龙井\"},"
                + "{\"colId\":\"212\",\"colTitle\":\"碧螺春\"}]}]}]}}");
        // Reopens from the product list still behind, which gives a fresh editor.
        CompileBabyActivity again = openEditor();
        again.findViewById(R.id.rel_pingtaifenlei).performClick();
        ThreeAActivity three = AppRun.follow(again, ThreeAActivity.class);
        tap(three.findViewById(R.id.rv_a), "茶叶");
        tap(three.findViewById(R.id.rv_b), "绿茶");
        assertEquals("龙井 | 碧螺春", AppRun.texts(three.findViewById(R.id.rv_c)));
        tap(three.findViewById(R.id.rv_c), "碧螺春");
        AppRun.settle();
        assertEquals("碧螺春", ((TextView) again.findViewById(R.id.columnName)).getText().toString());
        // The colId of the chosen leaf, 212, is sent as columnid; this is the test's only submit,
        // which matches submit's wait for exactly one request.
        assertEquals("212", submit(again).get("columnid"));
    }

    @Test
    public void priceTiersAndTheAfterSalesAddressComeBackIntoTheForm() {
        // One after-sales address is served, so the list has exactly one row to tap.
        run.server.answer("getshopasaddresslist", "{\"code\":0,\"data\":[{\"id\":8,\"consignee\":\"王芳\","
                + "\"mobile\":\"13700000000\",\"areaname\":\"浙江省杭州市\",\"address\":\"梅家坞88号\"}]}");
        CompileBabyActivity edit = openEditor();
        edit.findViewById(R.id.rel_shouhoudizhi).performClick();
        // Peeked, not taken, so follow can still find the started screen; returnResult needs this
        // same intent to answer the request.
        Intent addressRequest = shadowOf(edit).peekNextStartedActivityForResult().intent;
        AddsaleRessActivity addresses = AppRun.follow(edit, AddsaleRessActivity.class);
        // The address list is requested with shop id 5 and type 1.
        assertEquals("5 | 1", run.server.lastForm("getshopasaddresslist").get("shopid") + " | "
                + run.server.lastForm("getshopasaddresslist").get("type"));
        RecyclerView addressRows = addresses.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> addressRows.getChildCount() == 1);
        addressRows.getChildAt(0).findViewById(R.id.lin_item).performClick();
        returnResult(edit, addressRequest, addresses);
        // Shown as consignee, then mobile, then area and street joined with no space between them.
        assertEquals("王芳 13700000000 浙江省杭州市梅家坞88号",
                ((TextView) edit.findViewById(R.id.tvShouhoudizhi)).getText().toString());

        edit.findViewById(R.id.tv_bid_managment).performClick();
        Intent tiersRequest = shadowOf(edit).peekNextStartedActivityForResult().intent;
        BidManagmentActivity tiers = AppRun.follow(edit, BidManagmentActivity.class);
        // The unit label shows the loaded product's unit, because the test sets none.
        assertEquals("单位：盒", ((TextView) tiers.findViewById(R.id.tv_unit)).getText().toString());
        RecyclerView rows = tiers.findViewById(R.id.recyclerView);
        tiers.findViewById(R.id.tv_add).performClick();
        AppRun.settle();
        tiers.findViewById(R.id.tv_save).performClick();
        // With an empty second tier, save fails on its minimum count first, and once the count is
        // filled it fails on the price: the fields are checked in that order.
        assertEquals("请输入区间2的起订量", ShadowToast.getTextOfLatestToast());
        ((EditText) Seller.row(rows, 1).findViewById(R.id.edit_count)).setText("1");
        tiers.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入区间2的价格", ShadowToast.getTextOfLatestToast());
        ((EditText) Seller.row(rows, 1).findViewById(R.id.edit_price)).setText("150");
        tiers.findViewById(R.id.tv_save).performClick();
        // A count of 1 is not above tier 1's minimum of 1, so minimum counts must strictly
        // increase; 10 passes.
        assertEquals("区间2的起订量须大于上一区间", ShadowToast.getTextOfLatestToast());
        ((EditText) Seller.row(rows, 1).findViewById(R.id.edit_count)).setText("10");
        // The first add makes a third row; the second add is refused with the at-most-three-tiers
        // toast.
        tiers.findViewById(R.id.tv_add).performClick();
        tiers.findViewById(R.id.tv_add).performClick();
        assertEquals("最多添加3个区间", ShadowToast.getTextOfLatestToast());
        // Deletes the empty third row so save checks only the two filled tiers.
        Seller.row(rows, 2).findViewById(R.id.tv_delete).performClick();
        AppRun.settle();
        tiers.findViewById(R.id.tv_save).performClick();
        assertTrue(tiers.isFinishing());
        returnResult(edit, tiersRequest, tiers);
        // Tier 1 is never edited, so its price 168 and activity price 158 come from the loaded
        // product. Its desc becomes 1-9 because the next tier starts at 10, and the last tier
        // reads ≥10. The new tier's activity price is sent as 0.0.
        assertEquals("[{\"price\":168.0,\"activityprice\":158.0,\"min_buycount\":1,\"desc\":\"1-9单价：168.0元\"},"
                + "{\"price\":150.0,\"activityprice\":0.0,\"min_buycount\":10,\"desc\":\"≥10单价：150.0元\"}]",
                submit(edit).get("pricelist"));
    }

    @Test
    public void quoteAndSaleSettingsComeBackIntoTheForm() {
        // Two units are served; choose(1) on the sale-unit picker later selects the second one, 箱.
        run.server.answer("getunit", "{\"code\":0,\"data\":[{\"name\":\"盒\"},{\"name\":\"箱\"}]}");
        CompileBabyActivity edit = openEditor();
        // Waits until the server has seen the editor's two unit requests, then settles so their
        // answers are applied.
        AppRun.waitUntil(() -> run.server.count("getunit") == 2);
        AppRun.settle();
        edit.findViewById(R.id.tv_set_price).performClick();
        Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
        AddProductSetPriceActivity price = AppRun.follow(edit, AddProductSetPriceActivity.class);
        // The defaults shown when the price screen opens.
        assertEquals("按产品数量报价 | 普通售卖", ((TextView) price.findViewById(R.id.tv_type_price)).getText()
                + " | " + ((TextView) price.findViewById(R.id.tv_type_sale)).getText());
        price.findViewById(R.id.tv_type_price).performClick();
        // Choosing the second quote type makes a minimum order count required on save.
        choose(1);
        price.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入起订量", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.edit_min_count)).setText("5");
        price.findViewById(R.id.tv_type_sale).performClick();
        // Choosing the second sale type then requires an equivalent quantity, which is checked on
        // save.
        choose(1);
        price.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择对等数量", ShadowToast.getTextOfLatestToast());
        // The sale unit and the equal count together make up that quantity.
        price.findViewById(R.id.tv_sale_unit).performClick();
        choose(1);
        ((EditText) price.findViewById(R.id.edit_equal)).setText("12");
        price.findViewById(R.id.tv_save).performClick();
        assertTrue(price.isFinishing());
        returnResult(edit, request, price);
        Map<String, String> sent = submit(edit);
        // The second quote type is sent as price_type 2 and the second sale type as sale_type 1,
        // with the second unit 箱 and the typed 12 and 5.
        assertEquals("2 | 1 | 箱 | 12 | 5", sent.get("price_type") + " | " + sent.get("sale_type") + " | "
                + sent.get("sale_unit") + " | " + sent.get("sale_num") + " | " + sent.get("minbuynum"));
    }

    @Test
    public void descriptionPicturesAndAttributesComeBackIntoTheForm() throws Exception {
        // Attribute 5 is free text (input type 0); attribute 6 is a choice (input type 1) among
        // its comma-separated values.
        run.server.answer("getproductattr", "{\"code\":0,\"data\":["
                + "{\"attr_id\":5,\"attr_name\":\"产地\",\"attr_type\":\"1\",\"attr_input_type\":\"0\"},"
                + "{\"attr_id\":6,\"attr_name\":\"等级\",\"attr_type\":\"1\",\"attr_input_type\":\"1\",\"attr_values\":\"特级,一级\"}]}");
        CompileBabyActivity edit = openEditor();
        // Attributes are fetched once, for the category of the loaded product.
        AppRun.waitUntil(() -> run.server.count("getproductattr") == 1);
        AppRun.settle();
        assertEquals("12", run.server.lastForm("getproductattr").get("columnid"));
        edit.findViewById(R.id.rel_shuxing).performClick();
        BianjiAttributeActivity attributes = AppRun.follow(edit, BianjiAttributeActivity.class);
        RecyclerView items = attributes.findViewById(R.id.recyclerView);
        // The SKU is prefilled from the loaded product.
        assertEquals("LJ-250", ((EditText) attributes.findViewById(R.id.et_sku)).getText().toString());
        attributes.findViewById(R.id.tv_save).performClick();
        // Save names the first empty attribute in list order: origin first, then grade.
        assertEquals("请填写产地", ShadowToast.getTextOfLatestToast());
        ((EditText) items.getChildAt(0).findViewById(R.id.mEditText)).setText("云南");
        attributes.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写等级", ShadowToast.getTextOfLatestToast());
        items.getChildAt(1).findViewById(R.id.rel_1).performClick();
        // Index 1 of the grade values 特级,一级 is 一级, and it shows at the end of the row texts.
        choose(1);
        assertTrue(AppRun.texts(items), AppRun.texts(items).endsWith("等级 | 一级"));
        ((EditText) attributes.findViewById(R.id.et_sku)).setText("LJ-250-A");
        attributes.findViewById(R.id.tv_save).performClick();
        assertTrue(attributes.isFinishing());
        AppRun.settle();

        // Upload credentials for the storage client; stop() clears them.
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        File picture = File.createTempFile("detail", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 4, 5, 6});
        // The upload below is compared with this file's bytes, so the pick is expected to yield
        // this file.
        System.setProperty("chapifa.media", picture.getPath());
        edit.findViewById(R.id.rel_miaoshu).performClick();
        CompileBabyDescriptionActivity description = AppRun.follow(edit, CompileBabyDescriptionActivity.class);
        RecyclerView pictures = description.findViewById(R.id.recyclerView);
        // The product already has one description picture.
        assertEquals(1, pictures.getAdapter().getItemCount());
        description.findViewById(R.id.tv_add).performClick();
        // getNext takes the picker request off the queue, unlike peek.
        Intent pick = shadowOf(description).getNextStartedActivityForResult().intent;
        // The picker is built and set up only to read the result it sets, which is then handed to
        // the description screen.
        ShadowActivity gallery = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
        shadowOf(description).receiveResult(pick, gallery.getResultCode(), gallery.getResultIntent());
        AppRun.settle();
        // Moving the new second picture up puts it before the existing one, as the order of the
        // sent content_pic confirms.
        pictures.getChildAt(1).findViewById(R.id.tvShangYi).performClick();
        description.findViewById(R.id.tv_save).performClick();
        // Save uploads the picture and reports success with a toast, which is waited for.
        AppRun.waitUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String uploaded = run.server.storedPaths().get(0);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), run.server.stored(uploaded));

        Map<String, String> sent = submit(edit);
        // The sent key is the stored path from its upload/ segment on, so .../upload/a.jpg is sent
        // as upload/a.jpg.
        String key = uploaded.substring(uploaded.indexOf("upload/"));
        assertEquals("[{\"base64str\":\"" + key + "\"},{\"base64str\":\"p/101-d.jpg\"}]", sent.get("content_pic"));
        // Attribute ids are sent as strings, each paired with its typed or chosen value, in list
        // order.
        assertEquals("[{\"attr_id\":\"5\",\"attr_value\":\"云南\"},{\"attr_id\":\"6\",\"attr_value\":\"一级\"}]", sent.get("attr_id"));
        assertEquals("LJ-250-A", sent.get("sku"));
    }

    @Test
    public void theSavedTextOfAnAttributeShowsInItsField() throws Exception {
        // The path is relative, so the test must run with the project root as its working
        // directory.
        String info = new String(Files.readAllBytes(new File("stubs/server/data/getstoreproductinfo.json").toPath()), "UTF-8");
        // Only an exact empty attr_values array is replaced; a file without one is served
        // unchanged.
        run.server.answer("getstoreproductinfo", info.replace("\"attr_values\":[]",
                "\"attr_values\":[{\"attr_id\":5,\"attr_value\":\"云南\"}]"));
        // Attribute 7 has no saved value, so its field must stay empty while attribute 5 shows its
        // saved text.
        run.server.answer("getproductattr", "{\"code\":0,\"data\":["
                + "{\"attr_id\":5,\"attr_name\":\"产地\",\"attr_type\":\"1\",\"attr_input_type\":\"0\"},"
                + "{\"attr_id\":7,\"attr_name\":\"包装\",\"attr_type\":\"0\",\"attr_input_type\":\"0\"}]}");
        CompileBabyActivity edit = openEditor();
        AppRun.waitUntil(() -> run.server.count("getproductattr") == 1);
        AppRun.settle();
        edit.findViewById(R.id.rel_shuxing).performClick();
        BianjiAttributeActivity attributes = AppRun.follow(edit, BianjiAttributeActivity.class);
        RecyclerView items = attributes.findViewById(R.id.recyclerView);
        assertEquals("云南 | ", ((EditText) items.getChildAt(0).findViewById(R.id.mEditText)).getText() + " | "
                + ((EditText) items.getChildAt(1).findViewById(R.id.mEditText)).getText());
    }

    /** Chooses the entry at index in the picker dialog shown last. */
    private static void choose(int index) {
        // The latest alert dialog's view is cast to NumberPicker; any other view throws
        // ClassCastException.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(index);
        // Setting the value does not confirm the choice; only the positive button applies it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    /** Taps the row of a category list whose name is name. */
    private static void tap(RecyclerView list, String name) {
        // A row matches only when its whole text equals name, so a row with extra text is skipped;
        // the click goes to the row's tvName child.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.texts(row).equals(name)) {
                row.findViewById(R.id.tvName).performClick();
                AppRun.settle();
                return;
            }
        }
        // Fails with the list's texts so the mismatch is visible.
        throw new AssertionError("no " + name + " in " + AppRun.texts(list));
    }

    /** Hands the result the closed screen set back to the screen that started it for a result. */
    private static void returnResult(Activity to, Intent request, Activity from) {
        // The opener must receive the very intent it started with, so its result handling sees its
        // own request.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }

    /** Submits the edit form and returns what the server got. */
    private Map<String, String> submit(CompileBabyActivity edit) {
        // Runs main-looper work due within the next second before the tap, so delayed updates from
        // the sub-screens are already applied.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        edit.findViewById(R.id.tv_next).performClick();
        // The wait is for exactly one request, so each test may submit only once.
        AppRun.waitUntil(() -> run.server.count("addstoreproduct") == 1);
        return run.server.lastForm("addstoreproduct");
    }
}
