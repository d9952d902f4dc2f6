package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;

/**
 * The "分享有赏" entry of the Me page's buyer menu. No menu list holds that label, so nothing opens
 * it today; it is kept to its title.
 */
public class InviteActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected String getTitleText() {
        return "分享有赏";
    }
}
