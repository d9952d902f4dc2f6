/*
 * Shows thematic column titles in a selectable side list and paints each entry's background from
 * its isSelect flag.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicAllBean;

public class ThematicLeftAdapter extends BaseQuickAdapter {

    public ThematicLeftAdapter() {
        super(R.layout.item_thematic_left,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThematicAllBean.DataBean bean = (ThematicAllBean.DataBean) item;
        bindItem(helper,bean);
    }

    protected void bindItem(BaseViewHolder holder,ThematicAllBean.DataBean bean){
        TextView tvLeft = holder.getView(R.id.tv_left);
        // Each item's col must be non-null, or the getColTitle call throws NullPointerException.
        tvLeft.setText(bean.getCol().getColTitle());

        // Both branches set the background, so a recycled view drops an earlier selection.
        if (bean.isSelect()){
            tvLeft.setBackgroundResource(R.color.color_d1231c);
        }else {
            tvLeft.setBackgroundResource(R.color.transparent);
        }


    }
}
