/*
 * Shows each thematic column's title in a one-line item; items must be ThematicHomeBean.ColumnBean
 * or the cast in convert fails, and no click handling is registered.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;

public class ThematicClassifyAdapter extends BaseQuickAdapter {
    
    public ThematicClassifyAdapter() {
        super(R.layout.item_thematic_classify,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThematicHomeBean.ColumnBean bean = (ThematicHomeBean.ColumnBean) item;
        bindItem(helper,bean);
    }

    protected void bindItem(BaseViewHolder holder,ThematicHomeBean.ColumnBean bean){
        holder.setText(R.id.tv_classify,bean.getColTitle());

    }
}
