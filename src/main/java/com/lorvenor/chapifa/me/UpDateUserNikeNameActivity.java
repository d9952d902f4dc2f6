/*
 * Lets the user edit their nickname. The field is pre-filled from the "name" intent extra, the
 * delete button empties it, and the save button trims the text, rejects an empty result and posts
 * it. submitNickname sends userid and nickname as a form to ApiUrls.updateUserInfoUrl. On a JSON
 * reply with code 0 it stores the nickname through UserUtils and closes the screen; otherwise it
 * shows the server's errmsg.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppInfoUtils;
import com.lorvenor.chapifa.common.utils.LoadingUtils;
import com.lorvenor.chapifa.common.utils.LogUtils2;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户昵称
 */

public class UpDateUserNikeNameActivity extends BaseActivity implements View.OnClickListener {

    private EditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_date_user_nike_name;
    }


    @Override
    protected void onInitData(Bundle savedInstanceState) {
        initViews();

    }

    private void initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        etNickname = findViewById(R.id.tvName);
        etNickname = findViewById(R.id.tvName);
        // A missing extra becomes "", so setText and setSelection below never receive null.
        // setSelection(name.length()) puts the cursor after the last character, for example at
        // index 3 for "Tom".
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            name = "";
        }
        etNickname.setText(name);
        etNickname.setSelection(name.length());
        findViewById(R.id.tvSave).setOnClickListener(this);
        findViewById(R.id.img_delete).setOnClickListener(this);
        TextView tv_explain = findViewById(R.id.tv_explain);
        // The warning text names the app twice, using the name AppInfoUtils returns at runtime.
        tv_explain.setText("注意：与"+ AppInfoUtils.getAppName(this)+"业务或卖家品牌冲突的昵称，"+AppInfoUtils.getAppName(this)+"有权收回");
    }

    /**
     * 去掉字符串前面和后面的空格
     */
    public  String trimSpaces(String IP){//替换首尾空格
        // String.trim() drops every leading and trailing character up to U+0020, so "  Tom "
        // becomes "Tom". A null argument throws NullPointerException here.
        IP=IP.trim();
        while(IP.startsWith(" ")){
            IP=IP.substring(1,IP.length()).trim();
        }
        while(IP.endsWith(" ")){
            IP=IP.substring(0,IP.length()-1).trim();
        }
        return IP;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete: {
                etNickname.setText("");
                break;
            }
            case R.id.tvSave: {

                // For example, "   " trims to "", which shows the toast and returns before any
                // request is made.
                String trim = trimSpaces(etNickname.getText().toString());

                if (trim.length() == 0) {
                    ToastUtils2.show(UpDateUserNikeNameActivity.this, "请输入用户名");
                    return;
                }


                Log.e("trim","trim:"+trim);


                submitNickname(trim);
                break;
            }
        }
    }

    /**
     * Builds the form in a LinkedHashMap so userid and nickname keep their insertion order, then
     * posts it asynchronously. The callbacks below run when the request completes.
     */
    private void submitNickname(final String nickname) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("nickname", nickname);

        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(ApiUrls.updateUserInfoUrl);
        builder.params(params);
        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the error is only logged and the loading indicator
                // dismissed. The screen stays open with the text intact.
                LogUtils2.log(e.toString());
                LoadingUtils.dismiss();
            }

            public void handleResponse(String response, int id) {
                LogUtils2.log(response);
                LoadingUtils.dismiss();
                try {
                    // The reply must be JSON with an integer "code". A parse failure or a missing
                    // key throws JSONException, which is printed and leaves the screen unchanged.
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        // The locally cached nickname changes only after the server reports code
                        // 0; the activity then finishes.
                        UserUtils.setNickname(nickname);
                        finish();
                    } else {
                        ToastUtils2.show(UpDateUserNikeNameActivity.this, json.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * BaseActivity hooks for this screen: zero top inset, the title text, a white title bar and
     * the back arrow icon.
     */
    @Override
    protected int getTopInset() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "修改昵称";
    }

    @Override
    protected int getTitleBarColor() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.img_left_back;
    }


}
