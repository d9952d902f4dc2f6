/*
 * Covers profile edits and the real-name check of the safety screen for user 7. The real-name test
 * points the chapifa.media property at a temporary photo and sets chapifa.oss credentials before
 * opening the tab, and stop clears all three afterwards. Every edit goes through save, which
 * types, clicks and settles, after which the test checks the toast or the form the fake server
 * recorded. The real-name form is refused until a valid ID number is entered and all six picture
 * slots are filled.
 */
package com.lorvenor.chapifa.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The buyer's profile (nickname, member name) and account safety (real-name check). */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSafetyTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        // System properties outlive the test, so they are cleared before any later test runs in
        // the same JVM.
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
        run.stop();
    }

    /**
     * Types text into the edit view, clicks the button and settles, so the request and its toast
     * are done before the caller asserts.
     */
    private static void save(Activity screen, int edit, String text, int button) {
        ((EditText) screen.findViewById(edit)).setText(text);
        screen.findViewById(button).performClick();
        AppRun.settle();
    }

    @Test
    public void profileChangesNicknameAndMemberNameAndRefusesAnEmptyNickname() {
        MeTab tab = MeTab.open();
        tab.tap("个人资料");
        UserDataActivity profile = AppRun.follow(tab.main, UserDataActivity.class);
        // Profile rows show label and value as one text, separated by two spaces, and tap has to
        // match that text exactly.
        MeTab.tap(profile.getWindow().getDecorView(), "昵称  爱喝茶的小李");
        UpDateUserNikeNameActivity nickname = AppRun.follow(profile, UpDateUserNikeNameActivity.class);
        // Sent count from before the blank attempt, to show that the attempt adds no request.
        int sent = run.server.count("updateuserinfo");
        // A nickname of only spaces counts as empty.
        save(nickname, R.id.tvName, "   ", R.id.tvSave);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, run.server.count("updateuserinfo"));
        save(nickname, R.id.tvName, " 茶香满园 ", R.id.tvSave);
        // The spaces around the new nickname are trimmed before it is sent.
        assertEquals("茶香满园", run.server.lastForm("updateuserinfo").get("nickname"));
        assertTrue(nickname.isFinishing());
        // The new nickname is also kept locally in UserUtils.
        assertEquals("茶香满园", UserUtils.getNickname());

        MeTab.tap(profile.getWindow().getDecorView(), "会员名  茶友李明");
        UpdataUserNameActivity member = AppRun.follow(profile, UpdataUserNameActivity.class);
        save(member, R.id.tvName, "李明茶友", R.id.tvSave);
        Map<String, String> form = run.server.lastForm("updateusername");
        // Joins user id and new member name, so one assertion covers both fields of the form.
        assertEquals("7|李明茶友", form.get("userid") + "|" + form.get("username"));
        assertTrue(member.isFinishing());
    }

    @Test
    public void realNameCheckRefusesABadIdNumberAndSendsSixUploadedPhotos() throws Exception {
        // Three bytes are enough for a photo file that the upload reads and sends.
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Points chapifa.media at the temporary photo before the tab opens.
        System.setProperty("chapifa.media", photo.getPath());
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        MeTab tab = MeTab.open();
        tab.tap("账户安全");
        UserSafetyActivity safety = AppRun.follow(tab.main, UserSafetyActivity.class);
        safety.findViewById(R.id.tv_approve).performClick();
        // The safety screen passes the user id as an int extra.
        assertEquals(7, shadowOf(safety).peekNextStartedActivity().getIntExtra("user_id", 0));
        UserApproveActivity approve = AppRun.follow(safety, UserApproveActivity.class);

        ((EditText) approve.findViewById(R.id.edit_person_name)).setText("李明");
        // The two ID numbers differ only in the last digit: this one is refused and the next one
        // passes.
        save(approve, R.id.edit_person_num, "330106199003071235", R.id.btn_upload);
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        save(approve, R.id.edit_person_num, "330106199003071236", R.id.btn_upload);
        // With a valid number, the next refusal is the missing front photo.
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        // The six picture slots, each uploaded once through the loop below.
        int[] slots = {R.id.ly_idcard_1, R.id.ly_idcard_2, R.id.ly_idcard_3, R.id.ly_img_mtz, R.id.ly_img_dnspz, R.id.ly_img_yyzz};
        for (int slot : slots) {
            approve.findViewById(slot).performClick();
            // getNextStartedActivityForResult returns the picker intent that the slot's click
            // started for a result.
            ShadowActivity.IntentForResult pick = shadowOf(approve).getNextStartedActivityForResult();
            // Runs the picker from that intent so it sets its result code and result intent.
            PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
            // Delivers the picker's result to the approve screen as if the picker had returned.
            shadowOf(approve).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            AppRun.waitUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast so the next slot's wait cannot pass on this slot's success message.
            ShadowToast.reset();
        }
        // Six uploads put six stored paths on the fake server, one for each slot.
        assertEquals(6, run.server.storedPaths().size());
        // Uploading pictures alone sends no form.
        assertNull(run.server.lastForm("updatepersoninfo"));
        approve.findViewById(R.id.btn_upload).performClick();
        AppRun.settle();
        Map<String, String> form = run.server.lastForm("updatepersoninfo");
        assertEquals("7|330106199003071236|李明", form.get("userid") + "|" + form.get("idcard") + "|" + form.get("realname"));
        // The form has nine fields; the three checked above plus six others.
        assertEquals(9, form.size());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
