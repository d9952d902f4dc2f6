/*
 * Binds red-packet list rows: the date as month-day, the amount with a 元 suffix, a divider view,
 * and a name that falls back to 每日红包 when the description is empty. The layout id comes from the
 * caller.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.common.utils.DateUtils2;

public class HongBaoListAdapter extends BaseQuickAdapter<HongBaoListBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, HongBaoListBean.ListBean item) {
        bindItem(helper, item);
    }

    public HongBaoListAdapter(int layoutResId,Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, HongBaoListBean.ListBean item) {
        helper.setText(R.id.tvTime, DateUtils2.format(DateUtils2.parse(item.getAddtime()),"MM-dd"));
        helper.setText(R.id.tvPrice, item.getAmount()+" 元");

        // Shows R.id.view only when the adapter position equals the data size and collapses it
        // otherwise. Adapter positions count header rows, so with one header this matches the last
        // data row.
        if (getData().size() == helper.getAdapterPosition()) {
            helper.setGone(R.id.view,true);
        }else {
            helper.setGone(R.id.view,false);
        }

        String change_desc = item.getChange_desc();
        helper.setText(R.id.tvName, TextUtils.isEmpty(change_desc) ? "每日红包" : change_desc);

    }
}
