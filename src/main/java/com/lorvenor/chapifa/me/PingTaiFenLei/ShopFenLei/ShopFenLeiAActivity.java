/*
 * Shows a two-column category list. The first column is the serialized "list" extra, and the
 * second holds the children of whichever first-level row was tapped. Each adapter keeps its own
 * selected position for highlighting. A leaf tap goes through pick, which broadcasts the title and
 * closes the screen.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.ShopFenLei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ShopDataModel;
import com.lorvenor.chapifa.common.adapter.ShopFenleiAAdapter;
import com.lorvenor.chapifa.common.adapter.ShopFenleiBAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the shop's own category ("list" extra, two levels); the pick goes back to
 * CompileBabyActivity as the "com.cn.shop.fenlei" broadcast with its title. A first-level entry
 * without children is picked directly.
 */
public class ShopFenLeiAActivity extends BaseActivity {

    /**
     * First column, holding the top-level categories from the extra.
     */
    private ShopFenleiAAdapter firstAdapter;
    /**
     * Second column. Its rows are swapped whenever another first-level row is tapped.
     */
    private ShopFenleiBAdapter secondAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_pick;
    }

    @Override
    protected String getTitleText() {
        return "店铺分类";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra becomes an empty list, so the adapters never receive null.
        List<ShopDataModel.DataBean.ListBeanX> list = (List<ShopDataModel.DataBean.ListBeanX>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        RecyclerView first = findViewById(R.id.rv_a);
        RecyclerView second = findViewById(R.id.rv_b);
        first.setLayoutManager(new LinearLayoutManager(this));
        second.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new ShopFenleiAAdapter(R.layout.item_category_name, list, this);
        // The second column starts empty until a first-level row is tapped.
        secondAdapter = new ShopFenleiBAdapter(R.layout.item_category_name, new ArrayList<ShopDataModel.DataBean.ListBeanX.ListBean>(), this);
        first.setAdapter(firstAdapter);
        second.setAdapter(secondAdapter);
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is set before the leaf test, so a first-level entry picked
                // directly is still marked.
                firstAdapter.setSelectedPosition(position);
                ShopDataModel.DataBean.ListBeanX bean = firstAdapter.getData().get(position);
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    pick(bean.getColTitle());
                    return;
                }
                // The old highlight index is cleared because it would point at a row of the
                // previous child list.
                secondAdapter.setSelectedPosition(-1);
                secondAdapter.setNewData(bean.getList());
            }
        });
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                secondAdapter.setSelectedPosition(position);
                // Only the title is sent back; no category id is passed on this path.
                pick(secondAdapter.getData().get(position).getColTitle());
            }
        });
    }

    /**
     * Returns the choice by broadcast, not by setResult, so only a receiver registered for this
     * action sees it. The screen finishes right after sending.
     */
    private void pick(String title) {
        Intent intent = new Intent("com.cn.shop.fenlei");
        intent.putExtra("title", title);
        sendBroadcast(intent);
        finish();
    }
}
