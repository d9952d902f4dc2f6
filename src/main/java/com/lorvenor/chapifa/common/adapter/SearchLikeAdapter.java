/*
 * Shows search suggestions with the typed keyword set apart. Each row's suggestion text is split
 * around the first occurrence of the current keyword, and the pieces are styled through
 * SpannableBuilder. setKeyword must be given a non-null value before rows bind, because
 * contains(null) throws.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;

public class SearchLikeAdapter extends BaseQuickAdapter<SearchLikeModel, BaseViewHolder> {
    private final Context context;
    private String keyword;

    public SearchLikeAdapter(Context context) {
        super(R.layout.item_search_like, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLikeModel item) {

        bindKeyword(helper, item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void bindKeyword(BaseViewHolder h, SearchLikeModel likeSearch) {
        String keywords = likeSearch.getKeywords();

        SpannableBuilder builder;
        // Example: keywords "green tea cup" with keyword "tea" gives begin 6, prefix "green " and
        // suffix " cup", producing " green " + "tea" + " cup". An empty prefix or suffix is
        // replaced by a single space.
        if (keywords.contains(keyword)) {
            int begin = keywords.indexOf(keyword);
            String prefix = keywords.substring(0, begin);
            String suffix = keywords.substring(begin + keyword.length(), keywords.length());
            builder = SpannableBuilder.create(context, TextUtils.isEmpty(prefix) ? " " : (" " + prefix))
                    .setForegroundColor(context.getResources().getColor(R.color.color_4e4e4e))
                    .append(keyword)
                    .setForegroundColor(context.getResources().getColor(R.color.color_9f9f9f))
                    .append(TextUtils.isEmpty(suffix) ? " " : (suffix))
                    .setForegroundColor(context.getResources().getColor(R.color.color_4e4e4e));
        } else {
            // When the keyword is absent, the whole suggestion gets a leading space and one color;
            // an empty suggestion becomes a single space.
            builder = SpannableBuilder.create(context, TextUtils.isEmpty(keywords) ? " " : (" " + keywords))
                    .setForegroundColor(context.getResources().getColor(R.color.color_4e4e4e));
        }
        h.setText(R.id.tv_title, builder.build());
    }

}
