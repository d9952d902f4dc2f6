/*
 * Hosts ThematicListFragment in fl_content for the "activityId" extra, which reads as 0 when
 * absent.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;

/**
 * A platform activity's page: hosts ThematicListFragment for the activity id extra (position and
 * productIds come along from the openers).
 */
public class ThematicActivitiesMainActivity extends BaseActivity {

    public static Intent newIntent(Context context, int activityId, int position, String productIds) {
        return new Intent(context, ThematicActivitiesMainActivity.class)
                .putExtra("activityId", activityId)
                .putExtra("position", position)
                .putExtra("productIds", productIds);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Adding the fragment only on a fresh start stops recreation from stacking a second copy
        // on top of the one restored by the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ThematicListFragment.newInstance(getIntent().getIntExtra("activityId", 0), ""))
                    .commit();
        }
    }
}
