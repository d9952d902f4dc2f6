package com.lorvenor.chapifa.common.view.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorvenor.chapifa.R;

/**
 * The app's load-more row: a spinner with "loading", a tap-to-retry line and a "no more" line,
 * from R.layout.view_custom_load_more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
