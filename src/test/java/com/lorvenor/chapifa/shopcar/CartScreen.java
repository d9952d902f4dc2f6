package com.lorvenor.chapifa.shopcar;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.adapter.ShoppingAdapter;

import java.util.ArrayList;
import java.util.List;

/** The cart tab as a logged-in user reaches it from the start: MainActivity, then the 进货单 tab. */
final class CartScreen {
    final MainActivity main;
    final View root;

    CartScreen() {
        AppRun.logIn("7", "tok");
        main = AppRun.startMain();
        main.findViewById(R.id.shop).performClick();
        AppRun.settle();
        View view = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) view = fragment.getView();
        }
        root = view;
    }

    /** Lays the view out tall enough that every row of the nested lists is bound. */
    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    /** The n-th shown view with the id under root, in screen order. */
    static View nth(View root, int id, int n) {
        List<View> found = new ArrayList<>();
        collect(laidOut(root), id, found);
        return found.get(n);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id || id == View.NO_ID) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The row of the i-th shop in the cart list. */
    View shop(int i) {
        for (int n = 0; ; n++) {
            RecyclerView list = (RecyclerView) nth(root, R.id.mRecyclerView, n);
            if (list.getAdapter() instanceof ShoppingAdapter) return list.getChildAt(i);
        }
    }

    void tap(int id) {
        nth(root, id, 0).performClick();
        AppRun.settle();
    }

    /** Taps the shown text view that reads exactly this, as a person would. */
    void tap(String label) {
        List<View> found = new ArrayList<>();
        collect(laidOut(root), View.NO_ID, found);
        for (View view : found) {
            if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
                view.performClick();
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + texts());
    }

    String text(int id) {
        return ((TextView) nth(root, id, 0)).getText().toString();
    }

    String texts() {
        return AppRun.texts(laidOut(root));
    }
}
