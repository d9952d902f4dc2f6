/*
 * Shows report reasons as a selectable list. Each row gets the item's reason text and a checked or
 * unchecked icon taken from its check flag, and the adapter starts with no data.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveReportTypeBean;

public class LiveReportAdapter extends BaseQuickAdapter<LiveReportTypeBean, BaseViewHolder> {

    public LiveReportAdapter() {
        super(R.layout.item_live_report_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportTypeBean bean) {
        bindLiveReportItem(helper, bean);
    }

    protected void bindLiveReportItem(BaseViewHolder helper, LiveReportTypeBean item) {
        boolean isCheck = item.isCheck();
        // The icon is set on every bind, so a recycled row never keeps the mark of the item it
        // showed before.
        helper.setImageResource(R.id.iv_check, isCheck ? R.drawable.sel_check : R.drawable.sel_nor);
        helper.setText(R.id.tv_reason,item.getReason());

    }

}
