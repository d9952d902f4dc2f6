/*
 * Pages through the products endpoint with the intent's product id and type, 20 rows a request.
 * Results feed a two-column SearchResultAdapter with the cart hidden. The page field drives both
 * the request and how results merge: page 1 replaces the data, later pages append, and the
 * load-more listener advances it before each request. A failed request steps the page back, so the
 * next load more retries the same page.
 */
package com.lorvenor.chapifa.me;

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
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.adapter.SearchResultAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * "找相似" (type "1") or "猜你喜欢" (type "2") for a product: the found products in a two-column
 * grid, 20 a page with load more; a product opens its detail.
 */
public class FindSimilarActivity extends BaseActivity {
    /**
     * Also the last-page threshold: fewer rows than this ends load more.
     */
    private static final int PAGE_SIZE = 20;
    private SearchResultAdapter adapter;
    /**
     * Starts at 1; only load more increments it, and only a failed request beyond page 1
     * decrements it.
     */
    private int page = 1;

    public static Intent newIntent(Context context, int position, String title, String productId, String type) {
        return new Intent(context, FindSimilarActivity.class)
                .putExtra("position", position)
                .putExtra("title", title)
                .putExtra("productId", productId)
                .putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_titled_list;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back button of the shared titled list layout closes the screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SearchResultAdapter(this);
        adapter.setShowCart(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(FindSimilarActivity.this, ProductdetailsActivity.class);
                // Reads from the adapter's data at the tapped position, which includes appended
                // pages.
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before load(), which reads the field; e.g. after page 1 the next
                // request asks for page 2.
                page++;
                load();
            }
        }, recyclerView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        load();
    }

    private void load() {
        OkHttpUtils.post().url(ApiUrls.productsUrl)
                .addParams("productid", String.valueOf(getIntent().getStringExtra("productId")))
                .addParams("type", String.valueOf(getIntent().getStringExtra("type")))
                .addParams("page", page + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolling back keeps the page in step with the loaded data; e.g. a failed
                        // page 3 returns to 2, so the retry asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        List<HomeProductsModel.ListBean> list = null;
                        try {
                            BaseResponse<HomeProductsModel> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<HomeProductsModel>>() { }.getType());
                            if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                list = bean.getData().getList();
                            }
                        } catch (RuntimeException e) {
                            showUnknownException();
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        for (HomeProductsModel.ListBean item : list) {
                            item.setItemType(2);
                        }
                        // On page 1 an empty result replaces the list with nothing, so a failed
                        // first load shows no rows.
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // A short page, e.g. 12 of 20, ends paging. A full 20 keeps load more
                        // open, so a total that is an exact multiple of 20 needs one more empty
                        // request to end.
                        if (list.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }
}
