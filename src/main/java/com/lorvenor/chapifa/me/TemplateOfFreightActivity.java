/*
 * templates is handed to TemplateAdapter at construction and refilled in place by the request in
 * onResume, so the adapter shows new rows after notifyDataSetChanged. Because onResume runs on the
 * first show and on every return, edits made in NewTemplateActivity appear without any result
 * handling. Only 编辑 among the row children is handled.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.TemplateModel;
import com.lorvenor.chapifa.common.adapter.TemplateAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The shop's freight templates (MeFragment "运费模板") through TemplateAdapter: 编辑 opens
 * NewTemplateActivity with the template's "id", 新建模板 opens it empty; the list reloads on return.
 */
public class TemplateOfFreightActivity extends BaseActivity {

    /**
     * Final and shared with the adapter, so it must be changed in place and never replaced.
     */
    private final List<TemplateModel.DataBean> templates = new ArrayList<>();
    private TemplateAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_of_freight;
    }

    @Override
    protected String getTitleText() {
        return "运费模板";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateAdapter(R.layout.item_template, templates, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.tvBianji) {
                    // The id passed is the tapped row's ID, read from the shared list at the
                    // clicked position.
                    startActivity(new Intent(TemplateOfFreightActivity.this, NewTemplateActivity.class)
                            .putExtra("id", templates.get(position).getID()));
                }
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TemplateOfFreightActivity.this, NewTemplateActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume with the shop id as a string.
        OkHttpUtils.post().url(ApiUrls.shopYunfeiMubanUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load keeps the rows already shown.
                Toast.makeText(getApplicationContext(), "运费模板加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                TemplateModel model = JSON.parseObject(response, TemplateModel.class);
                // A null model, a non-zero code or null data leaves the list unchanged, without
                // any message.
                if (model != null && model.getCode() == 0 && model.getData() != null) {
                    // Clear and then add, so repeated resumes do not duplicate rows.
                    templates.clear();
                    templates.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
