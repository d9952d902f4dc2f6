package com.lorvenor.chapifa.seller;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserUtils;

import org.robolectric.shadows.ShadowDialog;

/** Test steps of a seller: the Me tab in seller mode with the stand-in's shop, taps by text. */
final class Seller {
    /** The shop's products in these tests (the sample data's are the product-management ones). */
    static final String PRODUCTS = "{\"code\": 0, \"msg\": \"\", \"data\": {\"list\": [{\"id\": 41, \"productname\": \"Longjing 250g\", \"picurl\": \"\", \"memberprice\": \"90\", \"activityprice\": \"75\", \"buycount\": 12}]}}";

    /** The user of these tests has shop 5 (the sample data's user has none). */
    static final String USER = "{\"code\":0,\"msg\":\"\",\"data\":{\"userid\":\"7\",\"username\":\"Mira\",\"fav_count\":2,\"fav_shop_count\":1,\"zuji\":3,\"rank_points\":40, \"shop\":{\"shopId\":5},\"menu\":[],\"noticelist\":{\"more_url\":\"\",\"list\":[]}}}";

    private Seller() {
    }

    /** Logs in a user whose shop is id 5, starts the app and opens the Me tab (seller mode). */
    static MainActivity startOnMeTab() {
        AppRun.logIn("7", "tok");
        UserUtils.setShopId(5);
        UserUtils.setRoleMode("2");
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.me).performClick();
        AppRun.settle();
        return main;
    }

    /** Taps the visible text as a person would: the nearest clickable view holding it. */
    static void tap(View root, String text) {
        View found = find(layOut(root), text);
        assertNotNull("no \"" + text + "\" in " + AppRun.texts(root), found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        AppRun.settle();
    }

    /** Taps the view with the id (the first one under root, e.g. in the first row of a list). */
    static void tapId(View root, int id) {
        View view = layOut(root).findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        AppRun.settle();
    }

    static void tapId(Activity activity, int id) {
        tapId(activity.getWindow().getDecorView(), id);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The texts of the screen, laid out on a tall phone screen so lists show their rows. */
    static String texts(Activity activity) {
        return AppRun.texts(layOut(activity.getWindow().getDecorView()));
    }

    /** The texts of the dialog shown last. */
    static String dialogTexts() {
        assertNotNull("no dialog", ShadowDialog.getLatestDialog());
        return AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static View layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return root;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
