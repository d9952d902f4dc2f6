/*
 * Binds spec values into rows with edit and delete actions, showing the delete action only for
 * spec type "1" or for a value whose count is 0.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceItemModel;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SpceItemModel, BaseViewHolder> {
    private Context context;
    private final String specType;

    public SelectAdapter(int layoutResId, List<SpceItemModel> data, Context context, String specType) {
        super(layoutResId, data);
        this.context = context;
        this.specType = specType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpceItemModel item) {
        int count = item.getCount();
        helper.setText(R.id.tvName, item.getSpce_value());
        // setGone's boolean means visible: delete shows for spec type "1" or a zero count, and is
        // GONE otherwise.
        helper.setGone(R.id.tvDelete,specType.equals("1") || count == 0);
        // Both action ids are registered for the base adapter's child-click callback on every
        // bind.
        helper.addOnClickListener(R.id.tvXIUGai,R.id.tvDelete);
    }
}
