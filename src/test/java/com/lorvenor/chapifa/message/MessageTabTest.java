/*
 * Checks the message tab with a canned friend list of one shop conversation. The test logs in as
 * user 7, opens the tab, pins the conversation (which triggers a second friend-list request), then
 * opens the chat and leaves it through the back arrow.
 */
package com.lorvenor.chapifa.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import com.lorvenor.chapifa.message.IM.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab's conversations: pin and open. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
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
    public void aConversationIsPinnedAndOpens() {
        // The login must happen before main starts, since the friend list and the pin request are
        // made for user 7.
        AppRun.logIn("7", "tk7");
        // The canned reply gives one conversation, rid 12, with a nickname, a separate shop name
        // and 2 unread messages.
        run.server.answer("getfriends", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"rid\":\"12\",\"nickname\":\"清风茶行\",\"shopName\":\"清风茶行旗舰店\",\"msg\":\"在吗\",\"unreadcount\":2}]}}");
        MainActivity main = AppRun.startMain();
        ((BottomNavigationViewEx) main.findViewById(R.id.bottombar)).getBottomNavigationItemView(2).performClick();
        AppRun.waitUntil(() -> run.server.count("getfriends") > 0);
        AppRun.settle();
        View list = null;
        // The tab's view is taken from the MessageFragment2 instance among the main screen's
        // fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment2) list = fragment.getView();
        }
        // Gives the list a real 1080 by 1920 size before its pin button is clicked.
        layOut(list);
        list.findViewById(R.id.tv_top).performClick();
        // Pinning is followed by a second friend-list request; the pin itself posts the
        // conversation's rid and the user's id.
        AppRun.waitUntil(() -> run.server.count("getfriends") > 1);
        assertEquals("12|7", run.server.lastForm("topfriends").get("rid") + "|" + run.server.lastForm("topfriends").get("userid"));

        list.findViewById(R.id.ly_parent).performClick();
        ChatActivity chat = AppRun.follow(main, ChatActivity.class);
        assertEquals("12", run.server.lastForm("getmessage").get("rid"));
        // The chat's title shows the shop name rather than the nickname.
        assertEquals("清风茶行旗舰店", ((TextView) chat.findViewById(R.id.title_bar_title)).getText().toString());
        // Exactly one back arrow is counted once the chat window is laid out, and pressing it
        // finishes the chat.
        assertEquals(1, AppRun.backArrows(layOut(chat.getWindow().getDecorView())));
        chat.findViewById(R.id.title_bar_back).performClick();
        assertTrue(chat.isFinishing());
    }

    /**
     * Measures the view at exactly 1080 by 1920 and lays it out at the origin, then returns it so
     * calls can be chained.
     */
    private static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
