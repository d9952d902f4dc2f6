/*
 * Signs the user in by one of two modes that share one login button. smsMode decides which panel
 * is visible and which endpoint login posts to. Password mode sends account and password. SMS mode
 * sends the mobile number and the code, which sendCode asks the server to send beforehand. Both
 * requests end in LoginCallback, which shows the server message. On code 0 with a data object, it
 * stores the token, account and user id in UserUtils and closes the screen.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Login: account and password, or phone and SMS code (the code is sent through login_msg). On
 * success the user id, token and account are kept in UserUtils and the screen closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText accountEdit, passwordEdit, phoneEdit, codeEdit;
    private View accountPanel, smsPanel;
    private TextView switchText;
    /**
     * False at start, so the password panel shows first. Only a tap on tv_switch flips it.
     */
    private boolean smsMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleText() {
        return "登录";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        accountPanel = findViewById(R.id.ly_account);
        smsPanel = findViewById(R.id.ly_sms);
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        switchText = findViewById(R.id.tv_switch);
        findViewById(R.id.tv_send_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        switchText.setOnClickListener(this);
        // Applies the starting mode to both panels and to the switch label.
        showMode();
    }

    private void showMode() {
        accountPanel.setVisibility(smsMode ? View.GONE : View.VISIBLE);
        smsPanel.setVisibility(smsMode ? View.VISIBLE : View.GONE);
        // The label names the other mode, the one a tap switches to.
        switchText.setText(smsMode ? "密码登录" : "验证码登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                smsMode = !smsMode;
                showMode();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.btn_login:
                login();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        // Only an empty number is refused here. Its format is left to the server to judge.
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        OkHttpUtils.post().url(ApiUrls.loginMsgUrl)
                .addParams("mobile", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The server's msg is shown whether sending worked or not. A reply
                            // that is not JSON is only printed as a stack trace.
                            ToastUtils.show(new JSONObject(response).optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void login() {
        // The phone number in SMS mode and the typed account otherwise. LoginCallback keeps it as
        // a fallback.
        final String account;
        if (smsMode) {
            account = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入手机号和验证码");
                return;
            }
            OkHttpUtils.post().url(ApiUrls.loginSmsUrl)
                    .addParams("mobile", account)
                    .addParams("code", code)
                    .build()
                    .execute(new LoginCallback(account));
        } else {
            account = accountEdit.getText().toString().trim();
            // The password is trimmed as well, so spaces at either end are never sent.
            String password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入账号和密码");
                return;
            }
            OkHttpUtils.post().url(ApiUrls.loginAccountUrl)
                    .addParams("account", account)
                    .addParams("password", password)
                    .build()
                    .execute(new LoginCallback(account));
        }
    }

    /** Keeps the user the server answers with (code 0) and closes the screen. */
    private class LoginCallback extends StringCallback {
        /**
         * The value the user typed, used when the reply carries no account.
         */
        private final String account;

        LoginCallback(String account) {
            this.account = account;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.show("网络异常");
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                // The message is shown before the code is checked, so both success and failure
                // toast it.
                ToastUtils.show(json.optString("msg"));
                JSONObject data = json.optJSONObject("data");
                // A missing code counts as -1, which is failure. On failure, or when data is
                // absent, nothing is stored and the screen stays open.
                if (json.optInt("code", -1) != 0 || data == null) {
                    return;
                }
                UserUtils.setToken(data.optString("token"));
                // For example, an SMS login whose reply has no "account" key stores the typed
                // phone number as the account.
                UserUtils.setAccount(data.optString("account", account));
                UserUtils.setUserId(data.optString("userid"));
                // Closing returns to the screen that opened login.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
