/*
 * Shows every category in a four-column grid and the page of the picked category below it.
 * initViews builds the grid and the presenter, initData asks for the categories, and
 * getCategorylist fills the grid, saves deep and opens a page; a grid tap opens that cell's page
 * the same way.
 */
package com.lorvenor.chapifa.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.adapter.MainClassifyGridAdapter;
import com.lorvenor.chapifa.common.callback.CategoryView;
import com.lorvenor.chapifa.common.presenter.CategoryPresenter;
import com.lorvenor.chapifa.home.HomeClassifyFragment;

import java.util.List;

/**
 * All categories: a grid of the categories from CategoryPresenter; the picked one (at first the
 * one at the "position" extra) shows its page (HomeClassifyFragment) below the grid.
 */
public class MainClassifyActivity extends BaseActivity implements CategoryView {
    private MainClassifyGridAdapter gridAdapter;
    private CategoryPresenter presenter;
    /**
     * Comes from the last category reply and is handed to every page; it stays 0 until that reply
     * arrives.
     */
    private int deep;

    public static Intent newIntent(Context context, int position) {
        return new Intent(context, MainClassifyActivity.class).putExtra("position", position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_classify;
    }

    @Override
    protected String getTitleText() {
        return "全部分类";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvClassify = findViewById(R.id.rv_classify);
        rvClassify.setLayoutManager(new GridLayoutManager(this, 4));
        gridAdapter = new MainClassifyGridAdapter(this);
        rvClassify.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCategory(position);
            }
        });
        presenter = new CategoryPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadCategories();
    }

    /**
     * Does nothing for a position outside the grid's data, e.g. position 5 with 3 categories, or
     * any position while the grid is still empty.
     */
    private void showCategory(int position) {
        List<ClassifyBean.ListBeanXX> list = gridAdapter.getData();
        if (position < 0 || position >= list.size()) {
            return;
        }
        // The page gets the picked colId, the whole list as JSON, the position and deep, and
        // replace drops the previous page; commitAllowingStateLoss lets this run even after the
        // state was saved, but the page is then lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_classify, HomeClassifyFragment.newInstance(list.get(position).getColId(),
                        new Gson().toJson(list), position, deep))
                .commitAllowingStateLoss();
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        if (classifyBean == null) {
            return;
        }
        deep = classifyBean.getDeep();
        gridAdapter.setNewData(classifyBean.getList());
        // Falls back to 0 when the extra is missing; a position past the end of the new list shows
        // no page.
        showCategory(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
