package com.lorvenor.chapifa.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;

import java.io.IOException;

/** The home tab's answers of the server stand-in, and finding its pages among the fragments. */
final class HomeRun {
    static final String OK = "{\"code\":0,\"msg\":\"ok\",\"data\":";

    private HomeRun() {
    }

    /** The stand-in with a category, a feed with a notice and a seckill product, and one product a list. */
    static AppRun serve() throws IOException {
        AppRun run = AppRun.withSampleData();
        run.server.answer("getcategorylist", OK + "{\"deep\":1,\"list\":[{\"colId\":3,\"colTitle\":\"茶叶\"}]}}")
                .answer("apphome", OK + "{\"noticetitle\":\"公告\",\"noticelist\":{\"more_url\":\"http://shop.test/notice\","
                        + "\"list\":[{\"title\":\"新品上架\"}]},\"ban_list\":[{\"adid\":4,\"adurl\":\"http://shop.test/page?action=author\",\"admemo\":\"春茶\"}],"
                        + "\"xianshi\":[{\"id\":7,\"productname\":\"秒杀红茶\",\"subtitle\":\"限时\",\"price\":9.5,\"buycount\":3}]}}")
                .answer("getproductstype", OK + "{\"list\":[{\"id\":11,\"productname\":\"西湖龙井\",\"memberprice\":12.5}]}}")
                .answer("getmsgcount", OK + "2}");
        return run;
    }

    /** Taps the first visible text under root that reads text (its nearest clickable holder). */
    static void tap(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.isClickable()) view = (View) view.getParent();
        if (view == null) throw new AssertionError("nothing to tap reads " + text);
        view.performClick();
        AppRun.settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first fragment of the type under the activity, searching the child fragments too. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
