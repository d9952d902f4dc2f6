/*
 * Logs in from the bottom tabs that demand a user, first checking what is sent and what UserUtils
 * keeps afterwards. start queues answers for account login, SMS login and code sending, then
 * starts MainActivity without logging in. Tapping tab 2, 3 or 4 therefore opens LoginActivity,
 * which openFromTab follows. A successful login finishes the screen and lets the same tab switch
 * the pager. A refused login keeps the screen open, leaves the user id empty and keeps the pager
 * on item 0.
 */
package com.lorvenor.chapifa.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Logging in from a gated tab: by account and password, by SMS code, and a refused login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
        // Account login answers user 7 with token tk7; SMS login answers user 8 with tk8, so each
        // test can tell which path stored the user.
        run.server.answer("login_account", "{\"code\":0,\"msg\":\"登录成功\",\"data\":{\"userid\":\"7\",\"token\":\"tk7\",\"account\":\"chaye\"}}");
        run.server.answer("login_sms", "{\"code\":0,\"msg\":\"登录成功\",\"data\":{\"userid\":\"8\",\"token\":\"tk8\"}}");
        run.server.answer("login_msg", "{\"code\":0,\"msg\":\"验证码已发送\"}");
        // No AppRun.logIn call comes first, so the gated tabs lead to login.
        main = AppRun.startMain();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * tab is the index of the bottom navigation item; the click on it must start LoginActivity
     * from main.
     */
    private LoginActivity openFromTab(int tab) {
        ((BottomNavigationViewEx) main.findViewById(R.id.bottombar)).getBottomNavigationItemView(tab).performClick();
        return AppRun.follow(main, LoginActivity.class);
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginKeepsTheUserAndOpensTheGate() {
        LoginActivity login = openFromTab(4);
        // The exact texts of the fresh page are pinned, so any additional visible text on the page
        // fails this check.
        assertEquals("登录 | 登录 | 验证码登录", AppRun.texts(login.getWindow().getDecorView()));
        type(login, R.id.et_account, "chaye");
        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.btn_login).performClick();
        // The login answer arrives asynchronously, so the test waits until the screen finishes
        // instead of settling once.
        AppRun.waitUntil(login::isFinishing);
        Map<String, String> form = run.server.lastForm("login_account");
        assertEquals("chaye", form.get("account"));
        assertEquals("secret", form.get("password"));
        // The user id and token come from the data field of the login_account answer.
        assertEquals("7", UserUtils.getUserId());
        assertEquals("tk7", UserUtils.getToken());

        ((BottomNavigationViewEx) main.findViewById(R.id.bottombar)).getBottomNavigationItemView(4).performClick();
        // Once logged in, the same tab selects pager item 4 rather than opening login again.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void smsLoginSendsTheCodeAndKeepsTheUser() {
        LoginActivity login = openFromTab(3);
        // tv_switch moves the page to SMS mode, where et_phone and et_code are used instead of
        // account and password.
        login.findViewById(R.id.tv_switch).performClick();
        type(login, R.id.et_phone, "13800000000");
        login.findViewById(R.id.tv_send_code).performClick();
        // The toast text is the msg of the queued login_msg answer, so seeing it means the code
        // request was answered.
        AppRun.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", run.server.lastForm("login_msg").get("mobile"));

        type(login, R.id.et_code, "2468");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(login::isFinishing);
        assertEquals("2468", run.server.lastForm("login_sms").get("code"));
        assertEquals("8", UserUtils.getUserId());
        assertEquals("tk8", UserUtils.getToken());
    }

    @Test
    public void failedLoginIsRefused() {
        LoginActivity login = openFromTab(2);
        login.findViewById(R.id.btn_login).performClick();
        // Empty account and password are refused before any request, which the zero count
        // confirms.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("login_account"));

        // Replaces the queued answer with code 1, which the screen treats as a refusal and reports
        // by its msg.
        run.server.answer("login_account", "{\"code\":1,\"msg\":\"密码错误\"}");
        type(login, R.id.et_account, "chaye");
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No user is stored, and getUserId returns an empty string.
        assertEquals("", UserUtils.getUserId());
        ((BottomNavigationViewEx) main.findViewById(R.id.bottombar)).getBottomNavigationItemView(2).performClick();
        // The gated tab still does not switch the pager, which stays on item 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }
}
