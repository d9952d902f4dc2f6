package com.lorvenor.chapifa.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;

/**
 * Base of the screens that give their layout and set-up through hooks: onCreate sets the layout
 * the screen names (getLayoutId, getLayoutRes or getLayoutResId), runs the set-up hooks, shows
 * getTitleText in tv_title when the layout has one, and then runs the view hooks. The title-bar
 * hooks the screens override are kept here as plain defaults. loadingDialog closes when a request
 * ends (showLoadingComplete).
 */
public abstract class BaseActivity extends com.lorvenor.chapifa.common.application.BaseActivity {
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        int layout = getLayoutId() != 0 ? getLayoutId() : getLayoutRes() != 0 ? getLayoutRes() : getLayoutResId();
        if (layout != 0) setContentView(layout);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        init(savedInstanceState);
        initActivity(savedInstanceState);
        onInitData(savedInstanceState);
        initData(savedInstanceState);
        TextView title = findViewById(R.id.tv_title);
        if (title != null && !TextUtils.isEmpty(getTitleText())) title.setText(getTitleText());
        TextView right = findViewById(R.id.tv_right_button);
        if (right != null && hasRightButton()) {
            right.setText(getRightButtonText());
            right.setOnClickListener(this::onAddClick);
        }
        View root = findViewById(android.R.id.content);
        onViewCreated(root);
        onViewReady(root);
        onTitleBarBind(root);
    }

    /** A finished request also closes the loading dialog. */
    @Override
    public void showLoadingComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroy();
    }

    protected int getLayoutId() { return 0; }
    protected int getLayoutRes() { return 0; }
    protected int getLayoutResId() { return 0; }
    protected String getTitleText() { return null; }

    protected void initView(Bundle savedInstanceState) { }
    protected void initViews(Bundle savedInstanceState) { }
    protected void init(Bundle savedInstanceState) { }
    protected void initActivity(Bundle savedInstanceState) { }
    protected void onInitData(Bundle savedInstanceState) { }
    protected void initData(Bundle savedInstanceState) { }
    protected void onViewCreated(View view) { }
    protected void onViewReady(View view) { }
    protected void onTitleBarBind(View titleBarView) { }

    // Title-bar hooks: the screens give these values; this base draws no bar of its own.
    protected int getTitleRes() { return 0; }
    protected int getTitleMode() { return 0; }
    protected int getTitleBarMode() { return 0; }
    protected int getTitleBarStyle() { return 0; }
    protected int getTitleBarType() { return 0; }
    protected int getTitleBarHeight() { return 0; }
    protected int getTitleBarColor() { return 0; }
    protected int getTitleBarBackground() { return 0; }
    protected int getTitleBackground() { return 0; }
    protected int getToolbarMode() { return 0; }
    protected int getToolbarBackground() { return 0; }
    protected int getTopBarBackground() { return 0; }
    protected int getHeaderBackground() { return 0; }
    protected int getTopBgResId() { return 0; }
    protected int getBarStyle() { return 0; }
    protected int getTopInset() { return 0; }
    protected int getStatusBarColor() { return 0; }
    protected int getBackgroundRes() { return 0; }
    protected int getBackgroundColor() { return 0; }
    protected int getBackIconRes() { return 0; }
    protected int getLeftIcon() { return 0; }
    protected int getLeftIconRes() { return 0; }
    protected int getLeftIconResId() { return 0; }
    protected int getRightIcon() { return 0; }
    protected int getRightIconRes() { return 0; }
    protected int getRightIconResId() { return 0; }
    protected int getSecondRightIcon() { return 0; }
    protected int getMenuRes() { return 0; }
    protected String getRightButtonText() { return null; }
    protected boolean hasRightButton() { return false; }
    protected boolean isRightIconVisible() { return false; }
    protected boolean isSecondRightIconVisible() { return false; }
    protected boolean isShowBack() { return true; }
    protected boolean isShowDivider() { return false; }
    protected boolean isTitleBarDividerVisible() { return false; }
    protected boolean isShowTitleBar() { return true; }
    protected boolean isTitleBarEnabled() { return true; }
    protected boolean shouldShowTitleBar() { return true; }
    protected boolean useImmersiveBar() { return false; }
    protected boolean isSwipeBackEnabled() { return false; }
    protected void onAddClick(View v) { }
    protected void onRightIconClick(View toolbar) { }
    protected void onSecondRightIconClick(View toolbar) { }
}
