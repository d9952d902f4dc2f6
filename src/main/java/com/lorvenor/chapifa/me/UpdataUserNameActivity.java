/*
 * Lets the user change their member name. The field is pre-filled from the "name" intent extra, a
 * delete button clears it, and save sends the text unless it is longer than 25 characters. The
 * request posts userid and username to ApiUrls.updateUserNameUrl. A JSON reply with code 0 stores
 * the name through UserUtils and finishes the activity, any other code shows errmsg, and a network
 * error shows a toast.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改会员名
 */

public class UpdataUserNameActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_user_name;
    }


    @Override
    protected void onInitData(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        etName = findViewById(R.id.tvName);
        // A missing extra is replaced by "" so that setSelection(name.length()) can place the
        // cursor at the end without a null check.
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            name = "";
        }
        etName.setText(name);
        etName.setSelection(name.length());
        findViewById(R.id.tvSave).setOnClickListener(this);
        findViewById(R.id.img_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete: {
                etName.setText("");
                break;
            }
            case R.id.tvSave: {
                // The text is sent as typed, without trimming, and only its length is checked. The
                // length is counted in UTF-16 chars, so 25 passes and 26 is refused with a toast,
                // while an empty field is still submitted.
                String inputStr = etName.getText().toString();
                if (inputStr.length() > 25) {
                    ToastUtils2.show(UpdataUserNameActivity.this, "最多25字符会员名");
                    return;
                }

                submitUsername(inputStr);
                break;
            }
        }
    }

    private void submitUsername(final String username) {

        // Posts the form asynchronously; the callback methods below run once the request finishes.
        OkHttpUtils.post()
                .url(ApiUrls.updateUserNameUrl)
                .addParams("userid", "" + UserUtils.getUserId())
                .addParams("username", username)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    // On a network error a toast is shown and the screen stays open.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(UpdataUserNameActivity.this, "修改失败，请检查网络");
                    }

                    public void handleResponse(String response, int id) {
                        Log.e("修改用户名","修改用户名："+response);
                        // A non-JSON reply, or one missing code or errmsg, throws JSONException,
                        // which is only printed, so the screen stays open with no message.
                        try {
                            JSONObject json = new JSONObject(response);
                            // UserUtils is updated only after the server accepts the change with
                            // code 0; finish() then returns to the previous screen.
                            if (json.getInt("code") == 0) {
                                UserUtils.setUserName(username);
                                finish();
                            } else {
                                ToastUtils2.show(UpdataUserNameActivity.this, json.getString("errmsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * BaseActivity hooks: no top inset, the title text, a white title bar and the back arrow icon.
     */
    @Override
    protected int getTopInset() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "修改会员名";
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
