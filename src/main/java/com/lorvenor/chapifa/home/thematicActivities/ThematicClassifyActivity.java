/*
 * Shows one column of a platform activity: the "colTitle" extra is the page title, and
 * ThematicGoodsFragment lists that column's goods as list rows (itemType 1, not nested), with the
 * back icon closing the page.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;

/**
 * One column of a platform activity: its title and its goods (ThematicGoodsFragment as list rows).
 */
public class ThematicClassifyActivity extends BaseActivity {

    public static Intent newIntent(Context context, int activityId, int cid, String colTitle) {
        return new Intent(context, ThematicClassifyActivity.class)
                .putExtra("activityId", activityId)
                .putExtra("cid", cid)
                .putExtra("colTitle", colTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_titled_fragment_host;
    }

    @Override
    protected String getTitleText() {
        // getTitleText returns null when the extra is absent.
        return getIntent().getStringExtra("colTitle");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This layout's back icon closes the page.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding the fragment only on a fresh start keeps recreation from adding a second copy
        // over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ThematicGoodsFragment.newInstance(getIntent().getIntExtra("cid", 0),
                            getIntent().getIntExtra("activityId", 0), 1, false))
                    .commit();
        }
    }
}
