package com.lorvenor.chapifa.me;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;

/**
 * Test helper for the Me tab: a logged-in buyer starts the app and taps the tab; taps go to the
 * view that shows a given text.
 */
final class MeTab {
    final MainActivity main;
    final MeFragment me;

    private MeTab(MainActivity main, MeFragment me) {
        this.main = main;
        this.me = me;
    }

    static MeTab open() {
        AppRun.logIn("7", "tok7");
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.me).performClick();
        AppRun.settle();
        MeFragment me = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) me = (MeFragment) fragment;
        }
        assertNotNull(me);
        return new MeTab(main, me);
    }

    String texts() {
        return AppRun.texts(unrolled(me.getView()));
    }

    /** Lays the page out at full height, as scrolling through it would show every row. */
    static View unrolled(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /** Taps the clickable view around the text view showing text under root. */
    static void tap(View root, String text) {
        View view = find(unrolled(root), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.settle();
    }

    void tap(String text) {
        tap(me.getView(), text);
    }

    private static View find(View view, String text) {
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
