/*
 * Extends BaseActivity to forward onActivityResult to every fragment its support FragmentManager
 * holds, and from each, depth-first, through all their child fragments. This lets a nested
 * fragment receive a result even when the activity started the request. Status bar, analytics and
 * home-button handling all come from BaseActivity.
 */
package com.lorvenor.chapifa.common.application;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MenuItem;

import java.util.List;

public class MyBaseFragmentActivity extends BaseActivity {
    private String TAG = "MyBaseFragmentActivity";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager manager = getSupportFragmentManager();
        // getFragments() is read again on each pass, so the loop walks the current list. A null
        // slot is logged with the request code in hex and then skipped.
        for(int i = 0; i < manager.getFragments().size(); i++){
            Fragment fragment = manager.getFragments().get(i);
            if(fragment == null){
                Log.w(TAG, "Activity result no fragment exists for index: 0x"+ Integer.toHexString(requestCode));
            } else
                dispatchActivityResult(fragment, requestCode, resultCode, data);
        }
    }

    // Forwards the result to the fragment and, recursively, to all of its child fragments
    private void  dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // The parent gets the result before its children, so each level sees it ahead of the
        // fragments nested in it.
        fragment.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "MyBaseFragmentActivity");
        List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
        // A child manager can return a null list; this guard stops recursion there instead of
        // throwing.
        if (null != fragmentList) {
            for (Fragment childFragment : fragmentList) {
                if (null != childFragment) {
                    dispatchActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
        if (null == fragmentList) {
            Log.e(TAG, "MyBaseFragmentActivity1111");
        }

    }


    @Override
    public void setContentView(int layoutResID) {
        // Only delegates, so BaseActivity's status-bar setup still runs.
        super.setContentView(layoutResID);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
