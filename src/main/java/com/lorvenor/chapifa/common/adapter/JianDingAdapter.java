/*
 * Binds selectable rows that show a title with an optional bracketed short title and a price in 元.
 * It marks the selected row and registers taps on the row's R.id.lin area.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.JianDingModel;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class JianDingAdapter extends BaseQuickAdapter<JianDingModel.DataBean.DsBean,BaseViewHolder>{

    /**
     * Adapter position of the marked row; Java starts it at 0, the first position.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, JianDingModel.DataBean.DsBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, JianDingModel.DataBean.DsBean item){
        final int adapterPosition = helper.getAdapterPosition();

        // Only the row whose adapter position matches shows R.id.img. Every other row collapses
        // it, so a recycled row loses a stale mark.
        if (selectedPosition == adapterPosition) {
            helper.setGone(R.id.img,true);
        }else {
            helper.setGone(R.id.img,false);
        }

        String short_title = item.getShort_title();
        if (short_title == null) {
            short_title = "";
        }
        // Only spaces are stripped for this test. A short title "B" becomes "(B)", so title "A"
        // reads "A(B)", while an all-space short title is appended without brackets.
        if (!short_title.replaceAll(" ","").equals("")) {
            short_title = "(" + short_title + ")";
        }

        helper.setText(R.id.tvName,item.getTitle() + short_title);

        helper.setText(R.id.tvPrice, PriceFormatter2.formatNumber(item.getPrice())+"元");
        helper.addOnClickListener(R.id.lin);

    }

    protected JianDingAdapter() {
        super(0);
    }
}
