/*
 * Product search screen that shows a hot list before the first search and paged keyword results
 * after it. Search history is kept in the "search" SharedPreferences file as one newline-joined
 * string, loaded in initViews and rewritten by search(). search() resets the page and calls
 * loadProducts. The load-more listener advances the page and calls the same method, and the
 * callback rolls the page back on failure. The hot list arrives through onSearchProductsLoaded,
 * which only shows it while no keyword is set, so search results are never overwritten by it.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.common.adapter.SearchLishiAdapter;
import com.lorvenor.chapifa.common.adapter.SearchResultAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.SearchLikeView;
import com.lorvenor.chapifa.common.presenter.HotListPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Product search: a keyword box with the search history, the hot list before the first search and
 * the found products after it (20 a page, more on scrolling); a product opens its detail, the shop
 * name its shop.
 */
public class SearchActivity extends BaseActivity implements SearchLikeView, View.OnClickListener {
    /**
     * Kept as a string because it is sent as a form parameter; showProducts parses it back to an
     * int to detect the last page.
     */
    private static final String PAGE_SIZE = "20";
    private EditText etSearch;
    private SearchLishiAdapter historyAdapter;
    private SearchResultAdapter resultAdapter;
    /**
     * Most recent first and shared by reference with historyAdapter, so every change must be
     * followed by notifyDataSetChanged; search() removes an earlier copy before inserting, so a
     * searched term appears once.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * Stays empty until the first non-blank search; an empty keyword means the screen is in
     * hot-list mode and paging is closed.
     */
    private String keyword = "";
    /**
     * One-based page of the current keyword; page 1 replaces the grid, later pages append to it.
     */
    private int page = 1;
    private HotListPresenter hotListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        String saved = getSharedPreferences("search", Context.MODE_PRIVATE).getString("history", "");
        if (!TextUtils.isEmpty(saved)) {
            // addAll copies the split terms into the mutable ArrayList, so search() can later
            // remove and insert in it.
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new SearchLishiAdapter(R.layout.item_search_history, history, this);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history term puts it in the box and searches again, which also moves
                // it to the front of the history.
                etSearch.setText(history.get(position));
                search();
            }
        });

        RecyclerView rvResult = findViewById(R.id.rv_result);
        rvResult.setLayoutManager(new GridLayoutManager(this, 2));
        resultAdapter = new SearchResultAdapter(this);
        rvResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openProduct(resultAdapter.getData().get(position));
            }
        });
        resultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeProductsModel.ListBean item = resultAdapter.getData().get(position);
                // The cart icon opens the product detail just like a tap on the card; any other
                // child view opens the shop by its shop number.
                if (view.getId() == R.id.img_gouwuche) {
                    openProduct(item);
                } else {
                    Intent intent = new Intent(SearchActivity.this, ShopHomeActivity.class);
                    intent.putExtra("shopNo", item.getShopno());
                    startActivity(intent);
                }
            }
        });
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Hot-list mode has no paged request behind it, so the load-more footer is closed
                // at once.
                if (TextUtils.isEmpty(keyword)) {
                    resultAdapter.loadMoreEnd();
                } else {
                    // The page is advanced before the request; loadProducts' failure paths step it
                    // back so a retry asks for the same page.
                    page++;
                    loadProducts();
                }
            }
        }, rvResult);
        // Created after resultAdapter exists, because its hot-list reply goes to
        // onSearchProductsLoaded, which writes to that adapter.
        hotListPresenter = new HotListPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hotListPresenter.loadHotList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            search();
        }
    }

    private void openProduct(HomeProductsModel.ListBean item) {
        Intent intent = new Intent(this, ProductdetailsActivity.class);
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }

    private void search() {
        // Trimmed so a blank entry counts as empty and only shows a toast.
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        keyword = text;
        // Remove then insert at 0 moves a repeated term to the front: with [tea, cup, pot],
        // searching cup gives [cup, tea, pot].
        history.remove(text);
        history.add(0, text);
        historyAdapter.notifyDataSetChanged();
        // The whole list is joined with newlines and saved each time, so it reads back in the same
        // order in initViews.
        getSharedPreferences("search", Context.MODE_PRIVATE).edit().putString("history", TextUtils.join("\n", history)).apply();
        // A new keyword always restarts at page 1, so showProducts replaces the old results.
        page = 1;
        loadProducts();
    }

    private void loadProducts() {
        // The keyword and page of this request are captured so the callbacks can tell whether a
        // newer search or page has started since then.
        final String requestKeyword = keyword;
        final int requestPage = page;
        OkHttpUtils.post().url(ApiUrls.productsUrl)
                .addParams("keyword", keyword)
                .addParams("page", page + "")
                .addParams("pagesize", PAGE_SIZE)
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Drops stale replies: if page 2 of "tea" fails after a new search for
                        // "cup" reset the page to 1, this returns without touching the "cup"
                        // state.
                        if (requestPage != page || !requestKeyword.equals(keyword)) {
                            return;
                        }
                        // Undoes the load-more increment; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        resultAdapter.loadMoreFail();
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (requestPage != page || !requestKeyword.equals(keyword)) {
                            return;
                        }
                        BaseResponse<HomeProductsModel> bean;
                        try {
                            // Gson reports malformed JSON as a RuntimeException, which is handled
                            // like an unknown error with the same page rollback.
                            bean = new Gson().fromJson(response, new TypeToken<BaseResponse<HomeProductsModel>>() { }.getType());
                        } catch (RuntimeException e) {
                            if (page > 1) {
                                page--;
                            }
                            resultAdapter.loadMoreFail();
                            showUnknownException();
                            return;
                        }
                        // A null body, null data or null list all become null here, which
                        // showProducts turns into an empty list that ends paging.
                        List<HomeProductsModel.ListBean> list = bean == null || bean.getData() == null ? null : bean.getData().getList();
                        // Only the first page replaces the grid; later pages are appended.
                        showProducts(list, page == 1);
                    }
                });
    }

    /**
     * Shared by keyword results and the hot list, which always comes in as a first page.
     */
    private void showProducts(List<HomeProductsModel.ListBean> list, boolean first) {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (HomeProductsModel.ListBean item : list) {
            // Every item is tagged with item type 2 before it reaches the adapter.
            item.setItemType(2);
        }
        if (first) {
            resultAdapter.setNewData(list);
        } else {
            resultAdapter.addData(list);
        }
        // A page shorter than PAGE_SIZE is the last one: 13 items close paging, while exactly 20
        // keep it open, and an empty next page then closes it.
        if (list.size() < Integer.parseInt(PAGE_SIZE)) {
            resultAdapter.loadMoreEnd();
        } else {
            resultAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSearchProductsLoaded(List<HomeProductsModel.ListBean> data) {
        // Ignored once a keyword is set, so a late hot-list reply cannot replace search results.
        if (TextUtils.isEmpty(keyword)) {
            showProducts(data, true);
        }
    }

    @Override
    public void onSearchLikeLoaded(List<SearchLikeModel> data) {
    }

    @Override
    protected void onDestroy() {
        hotListPresenter.detachView();
        super.onDestroy();
    }
}
