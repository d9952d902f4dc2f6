/*
 * Lists point-change records, each with a description, a time and a points value. Rows of kind 1
 * show the points with a leading "+ " in AppRed; every other kind shows the raw value in
 * color_02c951.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SignInBean;

import java.util.List;

public class SigninAdapter extends BaseQuickAdapter<SignInBean.ListBean, BaseViewHolder> {


    /**
     * Needed to resolve the two text colours.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, SignInBean.ListBean item) {
        bindRecord(helper, item);
    }

    public SigninAdapter(int layoutResId, List<SignInBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindRecord(BaseViewHolder holder, SignInBean.ListBean signInModel) {
        // A null or empty description shows as empty text.
        holder.setText(R.id.tvTtitle, TextUtils.isEmpty(signInModel.getChange_desc()) ? "" : signInModel.getChange_desc());
        holder.setText(R.id.tvTime, signInModel.getChange_time());
        int kind = signInModel.getKind();

        TextView tvjifen = holder.getView(R.id.tvjifen);

        if (kind == 1) {
            tvjifen.setText("+ " + signInModel.getRank_points());
            tvjifen.setTextColor(context.getResources().getColor(R.color.AppRed));
        } else {
            // Other kinds show the points as stored, so any sign comes from the value itself.
            tvjifen.setText("" + signInModel.getRank_points());
            tvjifen.setTextColor(context.getResources().getColor(R.color.color_02c951));
        }
    }
}
