/*
 * Runs a two-column category picker. Tapping a first-level row fills the second column with its
 * children, and a tap there is the pick. The pick broadcasts that entry's id and title and
 * finishes. The first column comes from the serialized "list" extra, and a missing extra gives an
 * empty list.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.tow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.adapter.TowAAdapter;
import com.lorvenor.chapifa.common.adapter.TowBAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a platform category from two levels ("list" extra); the pick goes back to
 * CompileBabyActivity as the "com.cn.addcommodity" broadcast with its id and title.
 */
public class TowAActivity extends BaseActivity {

    /**
     * Top-level categories from the extra.
     */
    private TowAAdapter firstAdapter;
    /**
     * Children of the selected first-level row; a tap here is the final choice.
     */
    private TowBAdapter secondAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_pick;
    }

    @Override
    protected String getTitleText() {
        return "平台分类";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        List<TwoGetcategorylistModel.DataBean.ListBeanX> list = (List<TwoGetcategorylistModel.DataBean.ListBeanX>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        RecyclerView first = findViewById(R.id.rv_a);
        RecyclerView second = findViewById(R.id.rv_b);
        first.setLayoutManager(new LinearLayoutManager(this));
        second.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new TowAAdapter(R.layout.item_category_name, list, this);
        // The second column starts empty until a first-level row is tapped.
        secondAdapter = new TowBAdapter(R.layout.item_category_name, new ArrayList<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean>(), this);
        first.setAdapter(firstAdapter);
        second.setAdapter(secondAdapter);
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                firstAdapter.setSelectedPosition(position);
                // The old highlight is cleared because its index belonged to the previous child
                // list.
                secondAdapter.setSelectedPosition(-1);
                List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> children = firstAdapter.getData().get(position).getList();
                // Null children show as an empty column instead of being passed to the adapter.
                secondAdapter.setNewData(children == null ? new ArrayList<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean>() : children);
            }
        });
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter's current data, which is the child list set
                // by the last first-level tap.
                TwoGetcategorylistModel.DataBean.ListBeanX.ListBean bean = secondAdapter.getData().get(position);
                secondAdapter.setSelectedPosition(position);
                Intent intent = new Intent("com.cn.addcommodity");
                intent.putExtra("id", bean.getColId());
                intent.putExtra("title", bean.getColTitle());
                // The action matches the three-level picker, so the same receiver takes the id and
                // title from either screen. The activity finishes after sending.
                sendBroadcast(intent);
                finish();
            }
        });
    }
}
