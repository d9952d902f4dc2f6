/*
 * Draws one bar per NewDemoModel whose width grows with price, and shows its time and price text.
 * bindDemo computes a target length from the scale given at construction, then widens the row's
 * view once it has been laid out.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.NewDemoModel;

import java.text.DecimalFormat;

public class NewDemoAdapter extends BaseQuickAdapter<NewDemoModel, BaseViewHolder> {
    private int scaleNumerator;
    private double scaleDenominator;
    /**
     * Overwritten by each posted run with the width of whichever row ran last.
     */
    private int viewWidth;

    protected NewDemoAdapter(int layoutResId, int scaleNumerator, double scaleDenominator) {
        super(layoutResId);
        this.scaleNumerator = scaleNumerator;
        this.scaleDenominator = scaleDenominator;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDemoModel item) {
        bindDemo(helper, item);
    }

    protected void bindDemo(final BaseViewHolder holder, final NewDemoModel newDemoModel) {
        // The length is price × scaleNumerator / scaleDenominator; for example, price 50,
        // numerator 2 and denominator 1.0 give 100 px.
        final double lenght =  newDemoModel.getPrice() * scaleNumerator / scaleDenominator;
        // post defers the work until after layout, so getWidth returns the measured width rather
        // than 0.
        holder.getView(R.id.linView).post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getView(R.id.linView).getLayoutParams();
                viewWidth = holder.getView(R.id.linView).getWidth();
                // The bar only grows. With a measured width of 80 and a length of 100 it becomes
                // 100; with a length of 60 it stays at 80.
                if (lenght > viewWidth){
                    lp.width = (int) lenght;
                }else {
                    lp.width = viewWidth;
                }
                holder.getView(R.id.linView).setLayoutParams(lp);
                holder.setText(R.id.tvTime,newDemoModel.getTime());
                //格式价格
                DecimalFormat formatter1 = new DecimalFormat("#0.00");
                String sp = formatter1.format(newDemoModel.getPrice());
                holder.setText(R.id.tvPrice,sp);
            }
        });
    }


}
