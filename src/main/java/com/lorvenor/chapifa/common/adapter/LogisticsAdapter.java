/*
 * Lists the tracking steps of a shipment. Each TracesBean's accept time is parsed once and shown
 * as a month-day line and an hour-minute line beside its station text. The first data row, counted
 * after any header views, gets one icon and text colour, and all other rows share a second icon
 * and colour. Both branches set every colour, because rows are recycled.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogisticsModel.DataBean.ExpressBean.TracesBean;
import com.lorvenor.chapifa.common.utils.DateUtils2;

import java.util.Date;
import java.util.List;

/**
 * 物流
 */
public class LogisticsAdapter extends BaseQuickAdapter<TracesBean, BaseViewHolder> {
    private Context context;

    public LogisticsAdapter(int layoutResId, List<TracesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TracesBean item) {
        bindTraceItem(helper, item);
    }

    protected void bindTraceItem(BaseViewHolder helper, TracesBean item) {
        //AcceptTime
        Date date = DateUtils2.parse(item.getAcceptTime());
        String md = DateUtils2.format(date, "MM-dd");
        String hh = DateUtils2.format(date, "HH:mm");
        helper.setText(R.id.tvTimed, md);
        helper.setText(R.id.tvTimeh, hh);
        helper.setText(R.id.text, item.getAcceptStation());
        // Subtracting the header count makes this check true for the first trace even when headers
        // sit above it.
        if ((helper.getAdapterPosition() - getHeaderLayoutCount()) == 0) {
            ((ImageView) helper.getView(R.id.img_wuliu)).setImageDrawable(context.getResources().getDrawable(R.drawable.img_wuliu_3));
            helper.setTextColor(R.id.tvTimed, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tvTimeh, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.text, Color.parseColor("#e6841b"));
        } else {
            ((ImageView) helper.getView(R.id.img_wuliu)).setImageDrawable(context.getResources().getDrawable(R.drawable.img_wuliu_1));
            helper.setTextColor(R.id.tvTimed, Color.parseColor("#a0a0a0"));
            helper.setTextColor(R.id.tvTimeh, Color.parseColor("#a0a0a0"));
            helper.setTextColor(R.id.text, Color.parseColor("#a0a0a0"));
        }
    }

}
