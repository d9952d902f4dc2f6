package com.lorvenor.chapifa.common.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.application.ApiUrls;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the server (a POST to ApiUrls.appVersionUrl) for the latest version and,
 * when its version code is above the installed one, offers the update in a dialog whose button
 * opens the download address. The reply read is
 * {"code":0,"data":{"versioncode":N,"versionname":"..","content":"..","url":".."}}.
 */
public class UpdateChecker {

    private final Activity activity;
    private final View anchor;
    private final boolean showLatestTip;

    /**
     * @param anchor        a view of the screen; results are posted to the main thread through it
     * @param showLatestTip whether to say so in a toast when the app is already the latest
     */
    public UpdateChecker(Activity activity, View anchor, boolean showLatestTip) {
        this.activity = activity;
        this.anchor = anchor;
        this.showLatestTip = showLatestTip;
    }

    /** Starts the request in the background; nothing is shown when it fails. */
    public void check() {
        Request request = new Request.Builder()
                .url(ApiUrls.appVersionUrl)
                .post(new FormBody.Builder().build())
                .build();
        ApiService.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    return;
                }
                final VersionReply reply;
                try {
                    reply = new Gson().fromJson(body.string(), VersionReply.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (reply == null || reply.code != 0 || reply.data == null) {
                    return;
                }
                anchor.post(new Runnable() {
                    @Override
                    public void run() {
                        onVersion(reply.data);
                    }
                });
            }
        });
    }

    private void onVersion(final VersionInfo info) {
        if (activity.isFinishing()) {
            return;
        }
        if (info.versioncode <= installedVersionCode()) {
            if (showLatestTip) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本" + (TextUtils.isEmpty(info.versionname) ? "" : " " + info.versionname))
                .setMessage(info.content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownload(info.url);
                    }
                })
                .setNegativeButton("以后再说", null);
        builder.show();
    }

    private void openDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private long installedVersionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The server's reply. */
    private static class VersionReply {
        int code;
        VersionInfo data;
    }

    /** The latest version as the server describes it. */
    private static class VersionInfo {
        long versioncode;
        String versionname;
        String content;
        String url;
    }
}
