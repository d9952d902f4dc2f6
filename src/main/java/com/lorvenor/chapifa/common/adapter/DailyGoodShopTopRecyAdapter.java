/*
 * Draws a row of category tabs whose titles come from the item list; the tab whose adapter
 * position equals selectedPosition gets a visible underline view and larger text. Taps on a tab's
 * lin container reach the item-child listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.DailyGoodShopTobModel;

public  class DailyGoodShopTopRecyAdapter extends BaseQuickAdapter {
    private  int selectedPosition;
    protected DailyGoodShopTopRecyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DailyGoodShopTobModel.DataBean.DsBean listBean = (DailyGoodShopTobModel.DataBean.DsBean) item;
        bindTab(helper, listBean);

    }
    protected void bindTab(BaseViewHolder helper, DailyGoodShopTobModel.DataBean.DsBean item) {
        // The selected tab uses 18sp with tvView visible; the others use 16sp with tvView
        // invisible, which keeps its space in the layout. Both branches set size and visibility
        // because rows are recycled.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setVisible(R.id.tvView, true);
            helper.setTextColor(R.id.tvTetx, Color.parseColor("#ffffff"));
            TextView textView=(TextView)helper.getView(R.id.tvTetx);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        } else {
            helper.setTextColor(R.id.tvTetx, Color.parseColor("#ffffff"));
            TextView textView=(TextView)helper.getView(R.id.tvTetx);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            helper.setVisible(R.id.tvView, false);
        }
        helper.setText(R.id.tvTetx, item.getTitle());
        helper.addOnClickListener(R.id.lin);
    }

}
