/*
 * Drives CategoryPresenter against a StubServer started fresh before each test and records, in
 * order, which CategoryView hooks fire. waitFor sleeps and idles the main looper until a hook name
 * appears, because the reply comes back on another thread and is handed to the main looper. The
 * tests cover a good reply delivered on the main thread, an unreadable reply and a server that no
 * longer listens.
 */
package com.lorvenor.chapifa.common.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.callback.CategoryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PresenterThroughServerTest {
    private StubServer server;
    private final List<String> calls = new ArrayList<>();
    private ClassifyBean categories;
    private Thread callbackThread;

    /**
     * Each hook appends its name, so the list order shows which hooks ran and that the completion
     * hook follows the error hook.
     */
    private final CategoryView view = new CategoryView() {
        @Override
        public void getCategorylist(ClassifyBean classifyBean) {
            categories = classifyBean;
            // Kept so the first test can assert that the callback ran on the main looper's thread.
            callbackThread = Thread.currentThread();
            calls.add("categories");
        }

        @Override
        public void showLoadingComplete() {
            calls.add("complete");
        }

        @Override
        public void showNetworkException() {
            calls.add("network");
        }

        @Override
        public void showUnknownException() {
            calls.add("unknown");
        }

        @Override
        public void showDataException(String msg) {
            calls.add("data");
        }

        @Override
        public void Relogin(String msg) {
            calls.add("relogin");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void waitFor(String call) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains(call) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Work posted to the main looper runs here, between sleeps, so the callbacks get a
            // chance to run before the deadline.
            ShadowLooper.idleMainLooper();
        }
        // The message shows every hook recorded so far when the expected one never came.
        assertTrue(calls.toString(), calls.contains(call));
    }

    @Test
    public void categoriesComeFromTheServerToTheViewOnTheMainThread() throws Exception {
        server.answer("getcategorylist",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"deep\":1,\"list\":[{\"colId\":3,\"colTitle\":\"茶叶\"}]}}");

        new CategoryPresenter(view).loadCategories();
        waitFor("complete");

        assertEquals(1, server.count("getcategorylist"));
        assertNotNull(categories);
        assertEquals("茶叶", categories.getList().get(0).getColTitle());
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
    }

    @Test
    public void unreadableRepliesAndUnreachableServersReachTheErrorHooks() throws Exception {
        server.answer("getcategorylist", "<html>busy</html>");
        new CategoryPresenter(view).loadCategories();
        waitFor("data");
        assertEquals("[data, complete]", calls.toString());

        calls.clear();
        // The address property is saved before shutdown and set back after it, so the next request
        // goes to the old address, where nothing listens now.
        String stopped = System.getProperty("chapifa.server");
        server.shutdown();
        System.setProperty("chapifa.server", stopped);
        new CategoryPresenter(view).loadCategories();
        waitFor("network");
        assertEquals("[network, complete]", calls.toString());
        // A new server is started so the @After shutdown has a running server to stop.
        server = new StubServer().start();
    }
}
