/*
 * Shows a vertical list of hot products inside a MeScrollView whose header fades in as the page
 * scrolls. initView creates a HotListPresenter and starts loading, and the products come back
 * through onSearchProductsLoaded. The scroll listener maps the scroll offset onto the title icon's
 * alpha and the title bar's background. The back button leaves, and the more button shows a
 * CartPopup.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.common.adapter.SearchHotAdapter;
import com.lorvenor.chapifa.common.callback.SearchLikeView;
import com.lorvenor.chapifa.common.presenter.HotListPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.view.MeScrollView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HotListActivity extends BaseActivity implements View.OnClickListener, SearchLikeView {

    private RecyclerView recyclerView;
    private SearchHotAdapter adapter;
    private ImageView titleIcon;
    private LinearLayout titleBar;

    private int scrollThreshold;

    private CartPopup cartPopup;

    private HotListPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, HotListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_list;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getMenuRes() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        presenter = new HotListPresenter(this);

        // The fade distance is 200dp minus 50dp minus the status bar height. For example, at
        // density 3 with a 72px status bar: 600 - 150 - 72 = 378px.
        scrollThreshold = QMUIDisplayHelper.dp2px(this, 200) - QMUIDisplayHelper.dp2px(this, 50) - QMUIDisplayHelper.getStatusBarHeight(this);

        recyclerView = findViewById(R.id.rv_hot);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new SearchHotAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getData is typed, so no cast is needed before reading the id.
                HomeProductsModel.ListBean data = HotListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(HotListActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });

        // Shown before the hot list request starts.
        loadingDialog.show();
        presenter.loadHotList();

        titleIcon = findViewById(R.id.iv_title);
        titleBar = findViewById(R.id.ly_top);

        MeScrollView scrollView = findViewById(R.id.scrollview);
        scrollView.setOnScrollListener(new MeScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // At 0 or above the top the icon is hidden and the bar is transparent. Past the
                // threshold the icon is fully opaque and the gradient background is set.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    titleIcon.setAlpha(0.0F);
                    titleBar.setBackgroundResource(R.color.transparent);
                } else if (scrollY > 0 && scrollY < scrollThreshold) { //滑动过程中渐变 透明度01切换
                    titleBar.setVisibility(View.VISIBLE);
                    // With a threshold of 378, scrollY 189 gives 189 / 378 = 0.5 alpha. In this
                    // range the background is left as it was.
                    float scale = (float) scrollY / scrollThreshold;
                    titleIcon.setAlpha(scale);
                } else {
                    titleIcon.setAlpha(1.0F);
                    titleBar.setBackgroundResource(R.drawable.shape_gradient_hot_title_bg);
                }

            }
        });

        findViewById(R.id.iv_back).setOnClickListener(this);

        findViewById(R.id.iv_more).setOnClickListener(this);
        // Created once here, and shown from onClick when the more button is tapped.
        cartPopup = new CartPopup(this, recyclerView, 1);
    }

    @Override
    public void onSearchLikeLoaded(List<SearchLikeModel> data) {

    }

    @Override
    public void onSearchProductsLoaded(List<HomeProductsModel.ListBean> list) {
        // A null or empty list changes nothing, so the list keeps its layout visibility and any
        // earlier data.
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The check covers destruction before initView has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                if (cartPopup != null) {
                    cartPopup.show();
                }
                break;
        }
    }
}
