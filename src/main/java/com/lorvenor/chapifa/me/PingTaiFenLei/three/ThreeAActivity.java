/*
 * Runs a three-column category picker. Tapping a row fills the next column with that row's
 * children and resets the deeper columns. Only a tap in the third column is a pick, and it
 * broadcasts that entry's id and title and then finishes. The first column comes from the
 * serialized "list" extra; the other two columns start empty.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.common.adapter.ThreeAdapter;
import com.lorvenor.chapifa.common.adapter.ThreeBdapter;
import com.lorvenor.chapifa.common.adapter.ThreeCdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a platform category from three levels ("list" extra); the third-level pick goes back to
 * CompileBabyActivity as the "com.cn.addcommodity" broadcast with its id and title.
 */
public class ThreeAActivity extends BaseActivity {

    /**
     * Top-level categories from the extra.
     */
    private ThreeAdapter firstAdapter;
    /**
     * Children of the selected first-level row.
     */
    private ThreeBdapter secondAdapter;
    /**
     * Children of the selected second-level row; a tap here is the final choice.
     */
    private ThreeCdapter thirdAdapter;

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
        // A missing extra becomes an empty list, so the first column is simply blank.
        List<GetcategorylistModel.DataBean.ListBeanXX> list = (List<GetcategorylistModel.DataBean.ListBeanXX>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        RecyclerView first = findViewById(R.id.rv_a);
        RecyclerView second = findViewById(R.id.rv_b);
        RecyclerView third = findViewById(R.id.rv_c);
        first.setLayoutManager(new LinearLayoutManager(this));
        second.setLayoutManager(new LinearLayoutManager(this));
        third.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new ThreeAdapter(R.layout.item_category_name, list, this);
        secondAdapter = new ThreeBdapter(R.layout.item_category_name, new ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX>(), this);
        // Both lower columns start empty until a row above them is tapped.
        thirdAdapter = new ThreeCdapter(R.layout.item_category_name, new ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean>(), this);
        first.setAdapter(firstAdapter);
        second.setAdapter(secondAdapter);
        third.setAdapter(thirdAdapter);
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                firstAdapter.setSelectedPosition(position);
                // The second-column highlight is cleared because its old index would refer to the
                // previous child list.
                secondAdapter.setSelectedPosition(-1);
                List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX> children = firstAdapter.getData().get(position).getList();
                // Null children show as an empty column instead of being passed to the adapter.
                secondAdapter.setNewData(children == null ? new ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX>() : children);
                // The third column is emptied so it cannot keep rows from another branch; for
                // example, switching first-level rows leaves the third column blank until a
                // second-level tap.
                thirdAdapter.setNewData(new ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean>());
            }
        });
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                secondAdapter.setSelectedPosition(position);
                // The same reset happens one level down: the third-column highlight is cleared
                // before its rows are replaced.
                thirdAdapter.setSelectedPosition(-1);
                List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> children = secondAdapter.getData().get(position).getList();
                thirdAdapter.setNewData(children == null ? new ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean>() : children);
            }
        });
        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read before the highlight changes; both the id and the title of this
                // third-level entry go into the broadcast.
                GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean bean = thirdAdapter.getData().get(position);
                thirdAdapter.setSelectedPosition(position);
                Intent intent = new Intent("com.cn.addcommodity");
                intent.putExtra("id", bean.getColId());
                intent.putExtra("title", bean.getColTitle());
                // The action is shared with the two-level picker, so one receiver handles both.
                // The activity closes once the broadcast is sent.
                sendBroadcast(intent);
                finish();
            }
        });
    }
}
