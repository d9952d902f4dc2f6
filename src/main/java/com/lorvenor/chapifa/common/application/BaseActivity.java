/*
 * Common base for the app's activities. On creation it locks the screen to portrait, registers the
 * activity with ActivityStack, and starts the push agent, but only when a user is logged in. Every
 * setContentView call applies the status-bar styling before the layout is inflated. The BaseView
 * callbacks have empty bodies, so a subclass overrides only the ones it needs. Analytics hears of
 * each resume and pause, and the toolbar home button closes the screen.
 */
package com.lorvenor.chapifa.common.application;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.StatusBarUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaseActivity extends PermissionActivity implements BaseView {
    @Override
    public void showLoadingComplete() {

    }

    @Override
    public void showNetworkException() {

    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void showDataException(String msg) {

    }

    @Override
    public void Relogin(String msg) {

    }

    @Override
    public void setContentView(int layoutResID) {
        // Runs before super.setContentView so the bar colour and fitsSystemWindows padding are in
        // place for any layout set this way, including through subclasses that call super.
        ImmersionBar.with(this).statusBarColor(R.color.AppBg).fitsSystemWindows(true).init();
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserUtils.isLogin()) {
            PushAgent.getInstance(getApplicationContext()).onAppStart();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registration happens on every creation, after the orientation lock.
        ActivityStack.getInstance().addActivity(this);

    }

    /**
     * Call after setContentView; the layout must hold a TextView with id tv_title, or the cast or
     * null lookup throws.
     */
    public void setToolbarTitle(String st) {
        ((TextView) findViewById(R.id.tv_title)).setText(st);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Makes the status bar translucent with dark icons, then sizes the zhuangtailan spacer to the
     * bar's pixel height so content starts below it. The spacer must exist in the current layout,
     * or getLayoutParams throws NullPointerException.
     */
    public void adjustStatusBarHeight() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setDarkStatusIcon(this);
        int statusBarHeight2 = StatusBarUtils.getStatusBarHeight(this);

        RelativeLayout zhuangtailan = findViewById(R.id.zhuangtailan);
        ViewGroup.LayoutParams layoutParams = zhuangtailan.getLayoutParams();
        layoutParams.height = statusBarHeight2;
        zhuangtailan.setLayoutParams(layoutParams);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, but super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep this paired with MobclickAgent.onPause so the analytics SDK sees matching start and
        // end calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
