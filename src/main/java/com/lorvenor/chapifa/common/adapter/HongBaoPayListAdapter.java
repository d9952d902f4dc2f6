/*
 * Binds red-packet spending rows in a fixed layout: a month-day date, the amount with a leading
 * minus sign and a 元 suffix, a divider, and a description.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.common.utils.AppInfoUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;

/**
 * 功能：红包消费Adapter
 */

public class HongBaoPayListAdapter extends BaseQuickAdapter<RedPagePayBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, RedPagePayBean.ListBean item) {
        bindItem(helper, item);
    }

    public HongBaoPayListAdapter(Context context) {
        super(R.layout.layout_hongbao_list_recy_item, null);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, RedPagePayBean.ListBean item) {
        helper.setText(R.id.tvTime, DateUtils2.format(DateUtils2.parse(item.getAddtime()),"MM-dd"));
        // For example, an amount of 5 is shown as "-5 元".
        helper.setText(R.id.tvPrice, "-"+item.getAmount() + " 元");

        // The divider shows only when the adapter position equals the data size. Header rows count
        // toward adapter positions, so with one header this is the last data row.
        if (getData().size() == helper.getAdapterPosition()) {
            helper.setGone(R.id.view,true);
        }else {
            helper.setGone(R.id.view,false);
        }

        String change_desc = item.getChange_desc();
        // An empty or null description falls back to AppInfoUtils.getAppName(context) instead of a fixed
        // label.
        helper.setText(R.id.tvName, TextUtils.isEmpty(change_desc) ? AppInfoUtils.getAppName(context) : change_desc);

    }
}
