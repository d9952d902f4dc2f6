/*
 * Binds home-feed adapters into a plain RecyclerView and reads the bound rows back. Each test
 * parses JSON with Gson into the model list, sets the adapter, forces a layout pass with layOut so
 * view holders exist, then inspects rows found by adapter position. The first test also records
 * child taps through the item-child listener; the second checks that each item type inflates its
 * own layout.
 */
package com.lorvenor.chapifa.common.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterReplacementTest {
    private Activity activity;
    private RecyclerView list;

    @Before
    public void showList() {
        // A bare Activity gives the list a window to attach to, so no app screen is involved.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    private void layOut() {
        // Nothing else lays the list out in the test, so it is measured and laid out by hand at
        // 1080 by 4000 pixels, tall enough to bind both rows; without this
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeBlocksBindTheirTextsAndReportChildTapsByDataPosition() {
        List<HomeModel.HomeztBean> blocks = new Gson().fromJson(
                "[{\"title\":\"新品\",\"biaoqian\":\"热\",\"list\":[{\"title\":\"绿茶\",\"subtitle\":\"明前\"}]},"
                        + "{\"title\":\"特价\",\"list\":[{\"title\":\"红茶\"},{\"title\":\"白茶\",\"subtitle\":\"老树\"}]}]",
                new TypeToken<List<HomeModel.HomeztBean>>() { }.getType());
        HomeModelAdapter adapter = new HomeModelAdapter(activity);
        final List<Integer> tapped = new ArrayList<>();
        // Each tap is stored as position times 1000 plus 1 for the right image, so a tap on row
        // 1's right image records 1001 and a tap on row 0's title records 0.
        adapter.setOnItemChildClickListener((a, view, position) -> tapped.add(position * 1000 + (view.getId() == R.id.iv_right_img ? 1 : 0)));
        list.setAdapter(adapter);
        adapter.setNewData(blocks);
        layOut();

        assertEquals("新品", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("明前", ((TextView) row(0).findViewById(R.id.tv_left_subtitle)).getText().toString());
        assertEquals("老树", ((TextView) row(1).findViewById(R.id.tv_right_subtitle)).getText().toString());
        // The second block has no biaoqian in its JSON, so its tag view is expected to be hidden.
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_tag).getVisibility());

        row(1).findViewById(R.id.iv_right_img).performClick();
        row(0).findViewById(R.id.ly_title).performClick();
        assertEquals("[1001, 0]", tapped.toString());
    }

    @Test
    public void multiTypeItemsBindIntoTheLayoutOfTheirType() {
        List<HomeModel.PifaBean.ListBeanX> items = new Gson().fromJson(
                "[{\"itemType\":1,\"buycount\":5,\"memberprice\":12.5,\"marketprice\":20},"
                        + "{\"itemType\":2,\"subtitle\":\"整箱批发\",\"bgcolor\":\"#ffeecc\"}]",
                new TypeToken<List<HomeModel.PifaBean.ListBeanX>>() { }.getType());
        list.setAdapter(new HomeItem2ModelAdapter(activity, items));
        layOut();

        assertEquals("已批5份", ((TextView) row(0).findViewById(R.id.tv_sale_count)).getText().toString());
        assertEquals("¥20.00", ((TextView) row(0).findViewById(R.id.tv_original_Price)).getText().toString());
        // A null lookup shows that the row was inflated from its own type's layout, which lacks
        // the other type's views.
        assertEquals(null, row(0).findViewById(R.id.ly_item_4));
        assertEquals("整箱批发", ((TextView) row(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(null, row(1).findViewById(R.id.tv_sale_count));
    }
}
