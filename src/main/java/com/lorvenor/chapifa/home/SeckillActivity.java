/*
 * Flash-sale product list loaded once in initData. The request sends the "prid" extra (empty when
 * absent) and the user id. A reply with code 0 goes through onSeckillProductsLoaded, which
 * replaces the adapter's data. Of the other SeckillView callbacks, the tab callback does nothing
 * and the more callback appends non-null lists.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.common.adapter.SeckillAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.SeckillView;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Seckill (flash sale) list: the seckill products (the home block's product ids come in the "prid"
 * extra); a product opens its detail.
 */
public class SeckillActivity extends BaseActivity implements SeckillView {
    private SeckillAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_titled_list;
    }

    @Override
    protected String getTitleText() {
        return "限时秒杀";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SeckillAdapter(this, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(SeckillActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra becomes an empty string below, so the request is still sent.
        String prid = getIntent().getStringExtra("prid");
        OkHttpUtils.post().url(ApiUrls.msProductsUrl)
                .addParams("prid", prid == null ? "" : prid)
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseResponse<List<SeckillProductListBean>> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<List<SeckillProductListBean>>>() { }.getType());
                            // A reply with a non-zero code leaves the list as it was and shows no
                            // message.
                            if (bean != null && bean.getCode() == 0) {
                                onSeckillProductsLoaded(bean.getData());
                            }
                        } catch (RuntimeException e) {
                            // Malformed JSON surfaces from Gson as a RuntimeException and only
                            // shows the unknown-error message.
                            showUnknownException();
                        }
                    }
                });
    }

    @Override
    public void onSeckillProductsLoaded(List<SeckillProductListBean> data) {
        // Replaces the whole list; a null list from the reply goes straight to the adapter.
        adapter.setNewData(data);
    }

    @Override
    public void onSeckillTabsLoaded(List<SeckillTabBean> data) {
    }

    @Override
    public void onSeckillMoreLoaded(List<SeckillProductListBean> data) {
        // Null pages are skipped; non-null ones are appended after the current items.
        if (data != null) {
            adapter.addData(data);
        }
    }
}
