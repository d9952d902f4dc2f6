/*
 * Renders template choices in a popup and styles each name by comparing the model's own position
 * with selectedPosition. An entry whose position is -1 always gets the plain style and a click
 * target. An entry matching selectedPosition is highlighted and clickable, and the rest are muted
 * with no click target added. setSelectedPosition only stores the value, so rows restyle only when
 * the host refreshes the list.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyProvinceModel;

import java.util.List;

/**
 * 选择模板弹窗适配器
 */

public class NewTemplatePopAdapter extends BaseQuickAdapter<MyProvinceModel, BaseViewHolder> {


    private Context context;

    /**
     * -1 means nothing is selected. It is compared with model.getPosition(), not with the adapter
     * index.
     */
    private int selectedPosition = -1;

    public NewTemplatePopAdapter(int layoutResId, List<MyProvinceModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProvinceModel item) {
        bindItem(helper, item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected void bindItem(BaseViewHolder helper, MyProvinceModel model) {
        helper.setText(R.id.tvName, model.getName());
        // A position of -1 takes this branch no matter what selectedPosition holds.
        if (model.getPosition() == -1) {
            helper.setTextColor(R.id.tvName, context.getResources().getColor(R.color.black_666666));
            helper.getView(R.id.tvName).setBackground(context.getResources().getDrawable(R.drawable.shape_template_pop_item_false));
            //选择模板
            helper.addOnClickListener(R.id.tvName);
        } else {
            //选择模板
            if (selectedPosition == model.getPosition()) {
                helper.setTextColor(R.id.tvName, context.getResources().getColor(R.color.white));
                helper.getView(R.id.tvName).setBackground(context.getResources().getDrawable(R.drawable.shape_red_5));
                helper.addOnClickListener(R.id.tvName);
            } else {
                helper.setTextColor(R.id.tvName, context.getResources().getColor(R.color.App_lin_view));
                helper.getView(R.id.tvName).setBackground(context.getResources().getDrawable(R.drawable.shape_template_pop_item_no));
            }
        }

    }
}
