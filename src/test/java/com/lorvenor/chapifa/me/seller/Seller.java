/*
 * Shared seller setup and lookups. start serves a user record with the given shop id, logs in,
 * stores the shop id and role, opens the Me tab and waits for it to load. Shop id 0 gives role
 * mode 1 and the open-a-shop prompt; any other id gives role mode 2 and the shop name. me finds
 * the Me fragment, which tapMenu and the tests then search.
 */
package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.MeFragment;

/** Starts the app as the seller of the stand-in's shop (or a user without one) on the Me tab. */
final class Seller {
    private Seller() {
    }

    static MainActivity start(AppRun run, int shopId) {
        run.server.answer("getuserinfo", "{\"code\":0,\"data\":{\"userid\":\"7\",\"username\":\"茶小二\","
                + "\"shop\":{\"shopId\":" + shopId + "},\"noticelist\":{}}}");
        AppRun.logIn("7", "tok");
        UserUtils.setShopId(shopId);
        UserUtils.setRoleMode(shopId == 0 ? "1" : "2");
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.me).performClick();
        AppRun.settle();
        // The awaited text tells the two modes apart, and shows the tab has its server data.
        AppRun.waitUntil(() -> AppRun.texts(me(main).getView()).contains(shopId == 0 ? "我要开店" : "云岭茶铺"));
        return main;
    }

    static MeFragment me(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) return (MeFragment) fragment;
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps the entry of the seller grid whose label is name. */
    static void tapMenu(MainActivity main, String name) {
        RecyclerView grid = me(main).getView().findViewById(R.id.shopRecyclerView);
        // Measuring and laying out at 1080x2000 makes the grid create its child views before they
        // are searched.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (AppRun.texts(item).equals(name)) {
                item.findViewById(R.id.lin_view).performClick();
                return;
            }
        }
        // Fails with the grid's texts listed.
        assertTrue("no " + name + " in " + AppRun.texts(grid), false);
    }

    /** The row of the list at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and settling give the row a bound view holder; without one the lookup returns
        // null.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
