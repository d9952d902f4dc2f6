package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ActivityprojectSKUPopModel;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

/**
 * Spec rows of the flash-sale price popup: spec, shop price, activity price (rel_1) and activity
 * stock (rel_2); tapping either of the last two sets that value for every row.
 */
public class ActivityProjectSkuAdapter extends BaseQuickAdapter<ActivityprojectSKUPopModel.SkuBean, BaseViewHolder> {
    private final Context context;

    public ActivityProjectSkuAdapter(int layoutResId, List<ActivityprojectSKUPopModel.SkuBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityprojectSKUPopModel.SkuBean item) {
        helper.setText(R.id.tv_spec, item.getSpec_values() == null ? "" : item.getSpec_values())
                .setText(R.id.tv_price, "¥ " + PriceFormatter2.format(item.getPrice()))
                .setText(R.id.rel_1, "¥ " + PriceFormatter2.format(item.getActivityPrice()))
                .setText(R.id.rel_2, item.getActivityStorage() + "");
        helper.addOnClickListener(R.id.rel_1, R.id.rel_2);
    }
}
