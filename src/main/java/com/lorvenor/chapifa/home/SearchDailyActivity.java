/*
 * Keyword search among the daily good shops, one unpaged request per search. search() posts the
 * trimmed keyword to the store list URL. The response handler keeps only shops that have at least
 * one shop info entry and a non-null product list, then replaces the adapter's data. The
 * child-click handler relies on that filter when it reads the first shop info and a product by
 * slot.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.lorvenor.chapifa.bean.DailyGoodShopListModel;
import com.lorvenor.chapifa.common.adapter.DailyGoodshopListAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Search among the daily good shops: a keyword box and the found shops; a shop opens its home, one
 * of its products that product's detail.
 */
public class SearchDailyActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;
    private DailyGoodshopListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_daily;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DailyGoodshopListAdapter(R.layout.item_daily_shop_search, this, 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The adapter's untyped data is cast back to the list bean it was filled with in
                // onResponse.
                DailyGoodShopListModel.DataBeanX.ListBean item = (DailyGoodShopListModel.DataBeanX.ListBean) adapter.getData().get(position);
                if (v.getId() == R.id.lin_shop) {
                    Intent intent = new Intent(SearchDailyActivity.this, ShopHomeActivity.class);
                    // onResponse keeps only items with a non-empty shop info list, so index 0
                    // exists here.
                    intent.putExtra("shopNo", item.getShopinfo().get(0).getShopno());
                    startActivity(intent);
                    return;
                }
                // Maps the product images to slots: the left image is product 0, the top image
                // product 1, and any other child view product 2.
                int index = v.getId() == R.id.img_left ? 0 : v.getId() == R.id.img_top ? 1 : 2;
                // Shops with fewer products ignore taps on the empty slots: with two products, the
                // slot-2 image has index 2, which is not below the size 2.
                if (item.getProlist() != null && index < item.getProlist().size()) {
                    Intent intent = new Intent(SearchDailyActivity.this, ProductdetailsActivity.class);
                    intent.putExtra("id", item.getProlist().get(index).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            // Trimmed so whitespace-only input is treated as empty and only shows a toast.
            search(etSearch.getText().toString().trim());
        }
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        OkHttpUtils.post().url(ApiUrls.storeListUrl)
                .addParams("keyword", keyword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Starts empty and is filled only on a successful parse, so every path
                        // below still replaces the shown list.
                        List<DailyGoodShopListModel.DataBeanX.ListBean> list = new ArrayList<>();
                        try {
                            BaseResponse<DailyGoodShopListModel.DataBeanX> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<DailyGoodShopListModel.DataBeanX>>() { }.getType());
                            // A non-zero code or missing data leaves the list empty, which clears
                            // the screen and shows the empty-result toast.
                            if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getList() != null) {
                                for (DailyGoodShopListModel.DataBeanX.ListBean item : bean.getData().getList()) {
                                    // Drops shops without shop info or product list, which the
                                    // click handler could not open.
                                    if (item.getShopinfo() != null && !item.getShopinfo().isEmpty() && item.getProlist() != null) {
                                        list.add(item);
                                    }
                                }
                            }
                        } catch (RuntimeException e) {
                            // After a parse failure the list is still empty, so the screen is
                            // cleared and the empty-result toast follows the error.
                            showUnknownException();
                        }
                        // Each search replaces the whole list; there is no paging or appending
                        // here.
                        adapter.setNewData(list);
                        if (list.isEmpty()) {
                            ToastUtils.show("没有找到相关店铺");
                        }
                    }
                });
    }
}
