/*
 * Loads the user's articles once and shows them grouped by calendar day. onArticleListLoaded
 * buckets the items by the yyyy-MM-dd form of their time. It then turns each bucket into a string
 * map, with "time" holding the day and "data" holding that day's items as a JSON array. That list
 * of maps is what ShopArticleAdapter is fed. A missing or empty list clears the adapter and shows
 * the shared no-data view.
 */
package com.lorvenor.chapifa.me.editnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.common.adapter.ShopArticleAdapter;
import com.lorvenor.chapifa.common.callback.ArticleView;
import com.lorvenor.chapifa.common.presenter.ArticlePresenter;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺头条 / 发布文章: the shop's articles grouped by day (ShopArticleAdapter); tapping one opens it.
 */
public class ArticleListActivity extends BaseActivity implements ArticleView {
    private ArticlePresenter presenter;
    private ShopArticleAdapter adapter;
    private View emptyView;

    public static Intent newIntent(Context context) {
        return new Intent(context, ArticleListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected String getTitleText() {
        return "店铺头条";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ArticlePresenter(this);
        // Inflated without a parent so the adapter can host it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopArticleAdapter(this);
        recyclerView.setAdapter(adapter);
        // This is the only load request, so the list is not refreshed while the screen stays open.
        presenter.loadArticles(UserUtils.getUserId(), "0", "20", "1");
    }

    @Override
    public void onArticleListLoaded(ArticleListBean data) {
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
            return;
        }
        // Groups by the day of infoDateTime, in the order the days first appear.
        Map<String, List<ArticleListBean.ListBean>> days = new LinkedHashMap<>();
        for (ArticleListBean.ListBean bean : data.getList()) {
            // Items on the same date share one key. For example, three items where the first and
            // third fall on one day give two groups: the first holds items one and three, the
            // second holds item two.
            String day = DateUtils.formatTime("yyyy-MM-dd", bean.getInfoDateTime());
            List<ArticleListBean.ListBean> list = days.get(day);
            if (list == null) {
                list = new ArrayList<>();
                days.put(day, list);
            }
            list.add(bean);
        }
        List<Map<String, String>> groups = new ArrayList<>();
        for (Map.Entry<String, List<ArticleListBean.ListBean>> entry : days.entrySet()) {
            Map<String, String> group = new LinkedHashMap<>();
            group.put("time", entry.getKey());
            // The group map holds only strings, so each day's items are serialised into one JSON
            // array.
            group.put("data", new Gson().toJson(entry.getValue()));
            groups.add(group);
        }
        // Groups reach the adapter in the order their days first appeared in the response.
        adapter.setNewData(groups);
    }

    @Override
    public void onArticleResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onClassifyLoaded(ClassifyModel data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (presenter != null) presenter.detachView();
    }
}
