/*
 * Account safety screen with two rows, each of which opens another screen.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * Account safety (账户安全): real-name check (UserApproveActivity, for the logged-in user's id) and
 * the member-name change (UpdataUserNameActivity).
 */
public class UserSafetyActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_safety;
    }

    @Override
    protected String getTitleText() {
        return "账户安全";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.tv_approve).setOnClickListener(this);
        findViewById(R.id.tv_username).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_approve) {
            // UserUtils holds the id as a string. A null, empty or non-numeric value makes
            // parseInt throw, so it falls back to 0 and the approval screen still opens instead of
            // the tap crashing.
            int userId;
            try {
                userId = Integer.parseInt(UserUtils.getUserId());
            } catch (NumberFormatException e) {
                userId = 0;
            }
            startActivity(UserApproveActivity.createIntent(this, userId));
        } else if (v.getId() == R.id.tv_username) {
            startActivity(new Intent(this, UpdataUserNameActivity.class).putExtra("name", UserUtils.getRealName()));
        }
    }
}
