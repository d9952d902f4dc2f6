package com.lorvenor.chapifa.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments: inflates getLayoutId, hands the view to the set-up hooks, and runs the
 * lazy-load hooks (lazyLoad, onLazyLoad, loadData) once, when the fragment is first visible. The
 * BaseView hooks do nothing here.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected LoadingDialog loadingDialog;
    private boolean viewReady;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
        initView(view);
        init(view);
        viewReady = true;
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewReady && !loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
            onLazyLoad();
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initView(View view) { }
    protected void init(View view) { }
    protected void lazyLoad() { }
    protected void onLazyLoad() { }
    protected void loadData() { }

    // Header and title hooks: the fragments give these values; this base draws no bar of its own.
    protected int getTitleRes() { return 0; }
    protected int getTitleBarHeight() { return 0; }
    protected int getTopBarStyle() { return 0; }
    protected int getHeaderLayoutId() { return 0; }
    protected int getHeaderMode() { return 0; }
    protected int getPageMode() { return 0; }
    protected int getStatusType() { return 0; }

    /** A finished request also closes the loading dialog. */
    @Override
    public void showLoadingComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showNetworkException() { }

    @Override
    public void showUnknownException() { }

    @Override
    public void showDataException(String msg) { }

    @Override
    public void Relogin(String msg) { }
}
