/*
 * Opens a video's comments from the video tab and checks the comment sheet. Its list comes from
 * getvideocomments, and sending goes through followuser only when the text is not empty. The sheet
 * is a PopupWindow, reached as the latest one Robolectric has recorded.
 */
package com.lorvenor.chapifa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest {
    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void commentsShowAndAnEmptyCommentIsRefused() throws Exception {
        run = HomeRun.serve();
        AppRun.logIn("7", "tok");
        MainActivity main = AppRun.startMain();
        HomeRun.tap(main.getWindow().getDecorView(), "视频");
        // Taps the label of the video's comment count; the video it belongs to has id 31 in the
        // sample data.
        HomeRun.tap(main.getWindow().getDecorView(), "评论 1");
        assertEquals("31", run.server.lastForm("getvideocomments").get("videoid"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        String shown = AppRun.texts(sheet);
        assertTrue(shown, shown.contains("阿青") && shown.contains("好茶"));

        EditText edit = sheet.findViewById(R.id.edit_content);
        // Sending empty text must show a toast and send nothing.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("据说写评论的人最走心哦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("followuser"));
        edit.setText("香");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil(() -> run.server.count("followuser") == 1);
        Map<String, String> sent = run.server.lastForm("followuser");
        // The three fields are joined into one string so that a mismatch shows all of them at
        // once.
        assertEquals("香 | 7 | tok", sent.get("content") + " | " + sent.get("userid") + " | " + sent.get("token"));
    }
}
