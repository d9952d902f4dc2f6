/*
 * Binds one filter tag per cell. The cell shows the tag's attribute value and takes the selected
 * or unselected background according to its type flag. Taps on the text view are reported as child
 * clicks, which ClassLyListPopAdapter handles to move the single selection.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassLyListDataModel;

import java.util.List;

public class ClassLyListPopItemAdapter extends BaseQuickAdapter<ClassLyListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, ClassLyListDataModel.DataBean.ListBean item) {
        bindTag(holder, item);
    }


    public ClassLyListPopItemAdapter( int layoutResId, List<ClassLyListDataModel.DataBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    protected void bindTag(BaseViewHolder holder, ClassLyListDataModel.DataBean.ListBean tag) {
        holder.setText(R.id.tvName, tag.getAttr_value());
        if(tag.isType()){
            ((TextView)holder.getView(R.id.tvName)).setBackground(context.getResources().getDrawable(R.drawable.shape_saixuan_ser_bg));
        }else {
            ((TextView)holder.getView(R.id.tvName)).setBackground(context.getResources().getDrawable(R.drawable.shape_saixuan_fg));
        }
         // The child click is registered again on every bind. Without it, the item child listener
         // set by the group adapter would never receive taps on tvName.
         holder.addOnClickListener(R.id.tvName);
    }

}
