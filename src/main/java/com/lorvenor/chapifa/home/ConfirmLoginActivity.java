/*
 * Shows a screen asking the signed-in user to approve using their account to log in somewhere
 * else, then sends that approval to a URL supplied by the launching Intent. The screen shows the
 * stored nickname and avatar, plus a message built from the current time and the app name. Confirm
 * posts to the URL and reads the JSON reply. Cancel just goes back. If the request fails or the
 * reply cannot be parsed, a generic server-error toast is shown and the screen closes.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.AppInfoUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.CircleImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmLoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView nameView, contentView;
    private CircleImageView avatarView;

    private String url = "";

    @Override
    protected int getToolbarMode() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This is read once, before the views are built, and confirmLogin later posts to whatever
        // value it holds.
        url = getIntent().getStringExtra("url");
        initViews();
    }

    private void initViews() {
        avatarView = findViewById(R.id.img);
        nameView = findViewById(R.id.name);
        contentView = findViewById(R.id.tv_context);

        nameView.setText(UserUtils.getNickname());
        // Gives the loader the image host, the stored avatar path, a default style and the
        // img_head_moren drawable to use as the fallback.
        OssImageLoader.load(this, avatarView,
                "https://img.shop.example/",
                UserUtils.getAvatar(), OssImageLoader.DEFAULT_STYLE,
                R.drawable.img_head_moren);

        // The time shown is when the screen was built, not when confirm is pressed.
        String time = DateUtils2.formatTimestamp(new Date().getTime());
        contentView.setText("你的帐号于" + time + "申请用于在" + AppInfoUtils.getAppName(this) + "作为帐号登录");

        findViewById(R.id.tvQueRen).setOnClickListener(this);
        findViewById(R.id.tvQuXiao).setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return "登录";
    }

    @Override
    protected int getToolbarBackground() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_login;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.img_left_back;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initViews reach this switch, and any other id does
        // nothing.
        switch (v.getId()) {

            case R.id.tvQuXiao:
                onBackPressed();
                break;

            case R.id.tvQueRen:
                confirmLogin();
                break;
        }
    }

    /**
     * 确认登录
     */
    public void confirmLogin() {
        Log.e("登录url", "登录url:" + url);

        // The request adds no parameters of its own, so everything the server needs must already
        // be in the url taken from the Intent.
        OkHttpUtils.post()//
                .url(url)//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request closes the screen, while a non-zero code from the
                        // server leaves it open.
                        ToastUtils2.show(ConfirmLoginActivity.this, "服务器异常");
                        ConfirmLoginActivity.this.finish();
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            Log.e("response", "登录response:" + response);
                            JSONObject ob = new JSONObject(response);
                            // If "code" is missing or not a number, getInt throws JSONException
                            // and the catch below handles it.
                            int code = ob.getInt("code");
                            // A missing "errmsg" key throws and is treated like a malformed
                            // response.
                            String errmsg = ob.getString("errmsg");
                            // Only code 0 closes the screen. Any other code leaves it open and
                            // shows the server's message.
                            if (code == 0) {
                                finish();
                            } else {
                                ToastUtils2.show(ConfirmLoginActivity.this, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(ConfirmLoginActivity.this, "服务器异常");
                            ConfirmLoginActivity.this.finish();
                        }
                    }

                });
    }


}
