/*
 * Shows the recommended goods of the selected stores in a three-column grid, loaded once in
 * initData. The request sends the "type" extra, empty when absent. A reply with code 0 goes
 * through onStrictRecommendLoaded, which replaces the grid data. The other StrictRecommendView
 * callbacks have empty bodies here. Tapping a good opens its detail by id.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.StrictSelectTopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.StrictRecommendView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Selected stores ("严选好店" on the home feed): the recommended goods of the selected stores in a
 * three-column grid; a good opens its detail.
 */
public class StoresForActivity extends BaseActivity implements StrictRecommendView {
    private StrictSelectTopAdapter adapter;

    /**
     * Starting the screen through this method sets the "type" extra that initData sends.
     */
    public static Intent newIntent(Context context, String type) {
        return new Intent(context, StoresForActivity.class).putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_titled_list;
    }

    @Override
    protected String getTitleText() {
        return "严选好店";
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
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new StrictSelectTopAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The adapter's data is cast back to the recommendation bean it was filled with.
                StrictRecommendBean bean = (StrictRecommendBean) adapter.getData().get(position);
                Intent intent = new Intent(StoresForActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        OkHttpUtils.post().url(ApiUrls.storesUrl)
                .addParams("type", type == null ? "" : type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseResponse<List<StrictRecommendBean>> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<List<StrictRecommendBean>>>() { }.getType());
                            // A reply with a non-zero code leaves the grid unchanged and shows no
                            // message.
                            if (bean != null && bean.getCode() == 0) {
                                onStrictRecommendLoaded(bean.getData());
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
    public void onStrictRecommendLoaded(List<StrictRecommendBean> data) {
        // Replaces the whole grid each time; there is no paging on this screen.
        adapter.setNewData(data);
    }

    @Override
    public void onStrictPointLoaded(PointRegistBean data) {
    }

    @Override
    public void onStrictOpResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStrictOp2Result(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStrictActivitiesLoaded(HomeActivitisListBean data) {
    }
}
