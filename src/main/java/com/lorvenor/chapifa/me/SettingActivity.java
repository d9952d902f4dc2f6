/*
 * Shows the buyer's head picture from the "headurl" extra and opens the profile or the
 * account-safety screen. The activity is the click listener for both rows, and onClick tells them
 * apart by view id.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

/**
 * Buyer settings (设置): shows the head picture passed as "headurl" and leads to the profile and
 * account-safety screens.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String headUrl = getIntent().getStringExtra("headurl");
        // A missing extra becomes "" before the image URL is built, and img_head_moren is passed
        // as the placeholder.
        ImageLoader.loadWithPlaceholder(this, ImageUrlUtils.getImageUrl(headUrl == null ? "" : headUrl),
                (ImageView) findViewById(R.id.iv_head), R.drawable.img_head_moren);
        findViewById(R.id.tv_user_data).setOnClickListener(this);
        findViewById(R.id.tv_safety).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two rows does nothing.
        if (v.getId() == R.id.tv_user_data) {
            startActivity(new Intent(this, UserDataActivity.class));
        } else if (v.getId() == R.id.tv_safety) {
            startActivity(new Intent(this, UserSafetyActivity.class));
        }
    }
}
