/*
 * Drives a product from the home list through its detail screen and the SKU dialog into the cart,
 * and checks what reaches the server's add-cart form. Both tests start from HomeRun.serve with a
 * logged-in user, tap the first product of HomeProductsFragment's list and follow the detail
 * screen that tap starts. The dialog is then found by its "sku" tag and its rows through
 * SkuFragment. Each test keeps its run in a field so the shared @After can stop it.
 */
package com.lorvenor.chapifa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.SkuDialogFragment;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProductToCartTest {
    private AppRun run;

    /**
     * Stops the server and destroys every started screen, so no screen stays registered with
     * EventBus into the next test.
     */
    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void productFromTheHomeListGoesToTheCartWithThePickedSkuCounts() throws Exception {
        run = HomeRun.serve();
        AppRun.logIn("7", "tok");
        MainActivity main = AppRun.startMain();

        RecyclerView list = HomeRun.find(main, HomeProductsFragment.class).getView().findViewById(R.id.rv_list);
        list.getChildAt(0).performClick();
        ProductdetailsActivity detail = AppRun.follow(main, ProductdetailsActivity.class);
        // The detail screen asks GetProduct for id 11, the only product in the getproductstype
        // answer that HomeRun serves.
        assertEquals("11", run.server.lastForm("GetProduct").get("id"));
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("西湖龙井") && shown.contains("杭州"));

        detail.findViewById(R.id.tv_addcar).performClick();
        AppRun.settle();
        SkuDialogFragment dialog = (SkuDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sku");
        RecyclerView rows = HomeRun.find(detail, SkuFragment.class).getView().findViewById(R.id.recyclerView);
        View add = rows.getChildAt(0).findViewById(R.id.iv_pop_add);
        // Worked count: two taps on the first row's add give 2, and the appended letter must leave
        // that at 2. One tap on the second row gives 1, so the dialog must show 3 in all, and the
        // form later carries num 3 with goods_num 2 for good 101.
        add.performClick();
        add.performClick();
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_pop_count)).getText().append("a");
        rows.getChildAt(1).findViewById(R.id.iv_pop_add).performClick();
        String picked = AppRun.texts(dialog.getView());
        assertTrue(picked, picked.contains("共 3 盒") && picked.contains("55"));
        dialog.getView().findViewById(R.id.tv_pop_addcar).performClick();
        // The request arrives asynchronously, so the test waits until the server has counted it
        // rather than settling a fixed number of rounds.
        AppRun.waitUntil(() -> run.server.count("add-cart") == 1);

        Map<String, String> form = run.server.lastForm("add-cart");
        assertEquals("3", form.get("num"));
        assertEquals("tok", form.get("token"));
        // Shop id 88 and good ids 101 and 102 are not in HomeRun's answers; they come from the
        // sample data.
        assertEquals("88", form.get("shopid"));
        assertTrue(form.get("goodsid"), form.get("goodsid").contains("\"good_id\":\"101\",\"goods_num\":2"));
    }

    @Test
    public void buyNowRefusesNoCountAndKeepsTheDialogOnARefusedAddThenOpensTheCart() throws Exception {
        run = HomeRun.serve();
        AppRun.logIn("7", "tok");
        MainActivity main = AppRun.startMain();
        RecyclerView list = HomeRun.find(main, HomeProductsFragment.class).getView().findViewById(R.id.rv_list);
        list.getChildAt(0).performClick();
        ProductdetailsActivity detail = AppRun.follow(main, ProductdetailsActivity.class);
        AppRun.waitUntil(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("西湖龙井"));

        detail.findViewById(R.id.tv_buy).performClick();
        AppRun.settle();
        SkuDialogFragment dialog = (SkuDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sku");
        dialog.getView().findViewById(R.id.tv_pop_buynow).performClick();
        // With no row counted, buy now must refuse with a toast before sending any request.
        assertEquals("商品数量不能为0", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = HomeRun.find(detail, SkuFragment.class).getView().findViewById(R.id.recyclerView);
        rows.getChildAt(1).findViewById(R.id.iv_pop_add).performClick();
        // The next add-cart answers with a non-zero code; the dialog must stay added and no screen
        // may start.
        run.server.answer("add-cart", "{\"code\":1,\"msg\":\"库存不足\"}");
        dialog.getView().findViewById(R.id.tv_pop_buynow).performClick();
        AppRun.waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(detail).peekNextStartedActivity());

        run.server.answer("add-cart", "{\"code\":0,\"msg\":\"已加入购物车\"}");
        dialog.getView().findViewById(R.id.tv_pop_buynow).performClick();
        // The count is 2 because the refused request reached the server too.
        AppRun.waitUntil(() -> run.server.count("add-cart") == 2);
        Map<String, String> form = run.server.lastForm("add-cart");
        // Buy now sends actiontype 2, and the goods list starts with the one counted row: good 102
        // with 1.
        assertEquals("2", form.get("actiontype"));
        assertTrue(form.get("goodsid"), form.get("goodsid").startsWith("[{\"good_id\":\"102\",\"goods_num\":1,"));

        AppRun.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        DetailShoppingCartActivity cart = AppRun.follow(detail, DetailShoppingCartActivity.class);
        // The cart screen loads its own shop list, and the shop name it must show comes from the
        // sample data.
        AppRun.waitUntil(() -> AppRun.texts(cart.getWindow().getDecorView()).contains("青山茶行"));
    }
}
