/*
 * Tests two seller setup flows under Robolectric with the sample server and shop 5. The first
 * edits a weight-based freight template, the second picks and prices a product's specs and sends
 * them back to the product. Each test first hits validation toasts that block the save, and the
 * server count stays at zero for every refused save that is checked. Each test then saves and
 * inspects the JSON the server received.
 */
package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.AddPrciespceActivity;
import com.lorvenor.chapifa.me.AddSpecActivity;
import com.lorvenor.chapifa.me.ComSpecActivity;
import com.lorvenor.chapifa.me.CompileBabyActivity;
import com.lorvenor.chapifa.me.NewTemplateActivity;
import com.lorvenor.chapifa.me.ShopManageActivity;
import com.lorvenor.chapifa.me.TemplateOfFreightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SpecAndFreightTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void aFreightTemplateIsEditedAndABadWeightRefused() {
        MainActivity main = Seller.start(run, 5);
        Seller.tapMenu(main, "运费模板");
        // The sample shop has two templates, each with an edit button.
        TemplateOfFreightActivity templates = AppRun.follow(main, TemplateOfFreightActivity.class);
        RecyclerView rows = templates.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> AppRun.texts(rows).equals("江浙沪包邮 | 编辑 | 偏远地区加价 | 编辑"));
        rows.getChildAt(0).findViewById(R.id.tvBianji).performClick();
        NewTemplateActivity edit = AppRun.follow(templates, NewTemplateActivity.class);
        // The first template is loaded by its id, 3.
        assertEquals("3", run.server.lastForm("getshopyunfeimubaninfo").get("id"));
        AppRun.waitUntil(() -> AppRun.texts(edit.getWindow().getDecorView()).contains("浙江省"));
        String form = AppRun.texts(edit.getWindow().getDecorView());
        // The form loads as weight based: first 1.0 kg for 8.0, then 2.0 for each further 1.0 kg.
        assertTrue(form, form.contains("江浙沪包邮 | 发货地址： | 浙江省 | 计费方式： | 按重量计费 | 首重(kg) | 1.0 | 首费(元) | 8.0 | 续重(kg) | 1.0 | 续费(元) | 2.0"));
        ((EditText) edit.findViewById(R.id.edit_default)).setText("100");
        edit.findViewById(R.id.tvSave).performClick();
        assertEquals("首重不能≥100", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_default)).setText("2");
        RecyclerView regions = edit.findViewById(R.id.mRecyclerView);
        ((EditText) regions.getChildAt(0).findViewById(R.id.edit_default)).setText(".");
        ((EditText) edit.findViewById(R.id.edit_default_free)).setText("八元");
        edit.findViewById(R.id.tvSave).performClick();
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("updateshopyunfeimuban"));
        ((EditText) edit.findViewById(R.id.edit_default_free)).setText("8.0");
        edit.findViewById(R.id.tvSave).performClick();
        AppRun.waitUntil(() -> run.server.count("updateshopyunfeimuban") == 1);
        String saved = run.server.lastForm("updateshopyunfeimuban").get("req");
        // The typed 2 is sent as the decimal 2.0 in firstHeavy.
        assertTrue(saved, saved.contains("\"firstHeavy\":2.0"));
        // A rule's regions are sent as one name with the region names joined by |.
        assertTrue(saved, saved.contains("\"name\":\"新疆维吾尔自治区|西藏自治区\""));
    }

    @Test
    public void specsArePickedPricedAndSentBackToTheProduct() {
        MainActivity main = Seller.start(run, 5);
        Seller.tapMenu(main, "商品管理");
        ShopManageActivity manage = AppRun.follow(main, ShopManageActivity.class);
        ((RecyclerView) manage.findViewById(R.id.viewPager).findViewById(R.id.recyclerView))
                .getChildAt(0).findViewById(R.id.tvcompile).performClick();
        CompileBabyActivity product = AppRun.follow(manage, CompileBabyActivity.class);
        // The spec row leads to the product's current specs, and its edit button leads to the
        // chooser of spec groups.
        product.findViewById(R.id.rel_guige).performClick();
        ComSpecActivity current = AppRun.follow(product, ComSpecActivity.class);
        current.findViewById(R.id.tv_edit).performClick();
        AddSpecActivity choose = AppRun.follow(current, AddSpecActivity.class);
        RecyclerView groups = choose.findViewById(R.id.mRecyclerView);
        // The sample shop offers two groups, each with expand and edit controls.
        AppRun.waitUntil(() -> AppRun.texts(groups).equals("重量 | 展开 | 编辑 | 包装 | 展开 | 编辑"));
        choose.findViewById(R.id.tvQueDing).performClick();
        // Confirming with no group checked is refused with a toast.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        groups.getChildAt(0).findViewById(R.id.mCheckBox).performClick();
        choose.findViewById(R.id.tvQueDing).performClick();
        AddPrciespceActivity price = AppRun.follow(choose, AddPrciespceActivity.class);
        LinearLayout rows = price.findViewById(R.id.ly_rows);
        // Only the value labels show as text, so the price and stock fields are empty when the
        // screen opens.
        assertEquals("250g | 500g", AppRun.texts(rows));
        price.findViewById(R.id.tvQueDing).performClick();
        // The first empty value is named in the refusal, here 250g.
        assertEquals("请填写250g的价格和库存", ShadowToast.getTextOfLatestToast());
        // Each value takes four children: a label, a price field, a second label and a stock
        // field. Row 0 gets price 100 and row 1 gets 110, each with stock 20.
        for (int row = 0; row < rows.getChildCount() / 4; row++) {
            ((EditText) rows.getChildAt(row * 4 + 1)).setText("1" + row + "0");
            ((EditText) rows.getChildAt(row * 4 + 3)).setText("20");
        }
        price.findViewById(R.id.tvQueDing).performClick();
        // Confirming returns the priced specs to the product screen, and its next button then
        // posts them.
        AppRun.settle();
        product.findViewById(R.id.tv_next).performClick();
        AppRun.waitUntil(() -> run.server.count("addstoreproduct") == 1);
        Map<String, String> sent = run.server.lastForm("addstoreproduct");
        // Only the checked weight group, id 1, is sent. The price 110 is the second row's, 500g,
        // with its stock of 20.
        assertEquals("[{\"spec_id\":\"1\",\"spec_name\":\"重量\"}]", sent.get("spec"));
        assertTrue(sent.get("spec_values"), sent.get("spec_values").contains("\"price\":\"110\",\"spec_props\""));
        assertTrue(sent.get("spec_values"), sent.get("spec_values").contains("\"spec_values\":\"500g\",\"storage\":\"20\""));
    }
}
