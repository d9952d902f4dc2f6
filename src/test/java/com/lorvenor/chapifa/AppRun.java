package com.lorvenor.chapifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.common.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: the server stand-in with the sample data of stubs/server/data, a logged-in user,
 * MainActivity launched as Android would, and waiting for what requests post back.
 */
public final class AppRun {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    public final StubServer server;

    private AppRun(StubServer server) {
        this.server = server;
    }

    public static AppRun withSampleData() throws IOException {
        return new AppRun(new StubServer().start().answerFrom(new File("stubs/server/data")));
    }

    /** Destroys the screens the run started (so they leave EventBus) and stops the stand-in. */
    public void stop() throws IOException {
        finishAll();
        server.shutdown();
    }

    /** Destroys the screens started so far, as Android does when they close. */
    public static void finishAll() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        STARTED.clear();
    }

    public static void logIn(String userId, String token) {
        UserUtils.setUserId(userId);
        UserUtils.setToken(token);
    }

    /**
     * Forgets the last tap of the double-tap guard: it is static, and Robolectric starts each test's
     * clock at the same time, so a tap of an earlier test would count as this test's first tap.
     */
    static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MainActivity startMain() {
        return startMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** MainActivity launched by the intent (e.g. a deep link or the "type" extra). */
    public static MainActivity startMain(Intent launch) {
        forgetLastTap();
        return start(Robolectric.buildActivity(MainActivity.class, launch));
    }

    /** Hands the intent to the last MainActivity started, as Android does for a running one. */
    public static void newIntent(Intent intent) {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (STARTED.get(i).get() instanceof MainActivity) {
                STARTED.get(i).newIntent(intent);
                settle();
                return;
            }
        }
        throw new IllegalStateException("no MainActivity started");
    }

    /** Pauses and resumes the last screen started (as leaving and coming back to the app). */
    public static void pauseAndResume() {
        STARTED.get(STARTED.size() - 1).pause().resume();
        settle();
    }

    private static <T extends Activity> T start(ActivityController<T> controller) {
        STARTED.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Lets the requests in flight come back and the main looper run what they posted. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            pause();
            ShadowLooper.idleMainLooper();
        }
    }

    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            pause();
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The screen that the activity started last, created as Android would from its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(Robolectric.buildActivity(type, next));
    }

    /** The texts of the visible text views under root, in order, joined by " | ". */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** The texts of the text views under root that are on screen now (shown, inside the window). */
    public static String shownTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out, true);
        return out.toString();
    }

    /** The back arrows shown on a laid-out screen: the title bar's and a layout's own. */
    public static int backArrows(View view) {
        if (!view.isShown()) return 0;
        int arrows = (view.getId() == R.id.title_bar_back || view.getId() == R.id.img_back) && view instanceof ImageView
                && ((ImageView) view).getDrawable() != null && view.getWidth() > 0 ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            arrows += backArrows(((ViewGroup) view).getChildAt(i));
        }
        return arrows;
    }

    private static void collect(View view, StringBuilder out) {
        collect(view, out, false);
    }

    private static void collect(View view, StringBuilder out, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (onScreen && (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, onScreen);
            }
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
