package com.lorvenor.chapifa.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;

/**
 * Base of the screens that give their layout and set-up through hooks: onCreate sets the layout
 * the screen names (getLayoutId, getLayoutRes or getLayoutResId), runs the set-up hooks, and then
 * runs the view hooks. A screen with a title gets a title bar
 * above its layout, drawn from the title-bar hooks it overrides: back, title, up to two right icons
 * and a right button. loadingDialog closes when a request ends (showLoadingComplete).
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
        bindTitleBar();
        View root = findViewById(android.R.id.content);
        onViewCreated(root);
        onViewReady(root);
        onTitleBarBind(root);
    }

    /** Puts the screen's layout under a title bar, shown once the screen has set up its title. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.layout_title_page);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.title_page_content), true);
    }

    /** Draws the title bar from the title-bar hooks; a screen without a title keeps it hidden. */
    private void bindTitleBar() {
        View bar = findViewById(R.id.title_bar);
        if (bar == null) return;
        bar.setVisibility(TextUtils.isEmpty(getTitleText()) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.title_bar_title)).setText(getTitleText());
        int background = firstOf(getToolbarBackground(), getTitleBarBackground(), getTitleBackground(), getTitleRes());
        if (background != 0) bar.setBackgroundResource(background);
        ImageView back = findViewById(R.id.title_bar_back);
        back.setVisibility(isShowBack() ? View.VISIBLE : View.GONE);
        int backIcon = firstOf(getLeftIcon(), getLeftIconRes(), getLeftIconResId(), getBackIconRes());
        if (backIcon != 0) back.setImageResource(backIcon);
        back.setOnClickListener(v -> finish());
        bindIcon(bar, R.id.title_bar_right, firstOf(getRightIcon(), getRightIconRes(), getRightIconResId()),
                isRightIconVisible(), v -> onRightIconClick(bar));
        bindIcon(bar, R.id.title_bar_second, getSecondRightIcon(), isSecondRightIconVisible(),
                v -> onSecondRightIconClick(bar));
        TextView button = findViewById(R.id.title_bar_button);
        button.setVisibility(hasRightButton() ? View.VISIBLE : View.GONE);
        button.setText(getRightButtonText());
        button.setOnClickListener(this::onAddClick);
    }

    private void bindIcon(View bar, int id, int icon, boolean visible, View.OnClickListener listener) {
        ImageView view = bar.findViewById(id);
        view.setVisibility(icon != 0 || visible ? View.VISIBLE : View.GONE);
        if (icon != 0) view.setImageResource(icon);
        view.setOnClickListener(listener);
    }

    private static int firstOf(int... values) {
        for (int value : values) {
            if (value != 0) return value;
        }
        return 0;
    }

    /** Receives the OSS key of a picture once it is stored. */
    public interface PictureStored {
        void onStored(String key);
    }

    /**
     * Uploads a picked file to the OSS upload folder behind the loading dialog; on the main thread
     * the key goes to stored once the file is there, or "图片上传失败！" shows.
     */
    protected void uploadPicture(String path, PictureStored stored) {
        OssUploader uploader = new OssUploader(this);
        long time = uploader.getTime();
        int random = uploader.getRandom();
        String suffix = uploader.getSuffix(path);
        String key = uploader.buildObjectKey(uploader.getFolder(uploader.defaultDir), time, random, suffix);
        loadingDialog.show();
        uploader.setUploadProgressListener(progress -> runOnUiThread(() -> {
            if (progress == 100) {
                loadingDialog.dismiss();
                stored.onStored(key);
            } else if (progress == -1) {
                loadingDialog.dismiss();
                ToastUtils.show("图片上传失败！");
            }
        }));
        uploader.upload(uploader.defaultDir, path, time, random, suffix);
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

    // Title-bar hooks: the screens give these values; setContentView draws the bar from those it uses.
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
