/*
 * Shows articles grouped by day: each item is a map with a "time" date string and a "data" JSON
 * array of articles, bound as a date header over a nested article list. Tapping an article with a
 * non-empty url opens it in the web view activity.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopArticleAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private final Context context;

    public ShopArticleAdapter(Context context) {
        super(R.layout.item_shop_article,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        bindArticles(helper,item);
    }

    protected void bindArticles(BaseViewHolder holder, Map<String, String> bean){
        String time = bean.get("time");
        String data = bean.get("data");
        List<ArticleListBean.ListBean> articles = (List<ArticleListBean.ListBean>) JsonUtils.fromJson(data,new TypeToken<ArrayList<ArticleListBean.ListBean>>(){}.getType());
        // The header joins the display text DateUtils gives for the parsed date with its
        // four-digit year, separated by two spaces; the time must match the yyyy-MM-dd pattern.
        holder.setText(R.id.tv_year, DateUtils.getDisplayText(DateUtils.parse("yyyy-MM-dd", time)) + "  " + DateUtils.format("yyyy", DateUtils.parse("yyyy-MM-dd", time)));
        RecyclerView rv_article = holder.getView(R.id.rv_article);
        rv_article.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the outer list handles scrolling; a new layout manager and
        // adapter are set on each bind.
        rv_article.setNestedScrollingEnabled(false);
        rv_article.setHasFixedSize(true);
        ShopArticleListItemAdapter itemAdapter = new ShopArticleListItemAdapter(context);
        itemAdapter.setNewData(articles);
        rv_article.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the url from the inner adapter's own data, so the position refers to the
                // tapped article within this day.
                String url = itemAdapter.getData().get(position).getUrl();
                if (TextUtils.isEmpty(url)) return;
                context.startActivity(new Intent(context,AboutUsWebViewActivity.class).putExtra("url",url));
            }
        });
    }

}
