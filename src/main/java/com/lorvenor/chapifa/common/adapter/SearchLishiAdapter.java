/*
 * Shows each search-history string in R.id.tvName and registers that view for child clicks, so the
 * owner's item-child-click listener receives the position of the tapped term.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;

import java.util.List;

//首页:搜索模块-搜索历史
public class SearchLishiAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;


    public SearchLishiAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String name=item;
        helper.setText(R.id.tvName, name);


        helper.addOnClickListener(R.id.tvName);

    }
}
