/*
 * Binds coupon records into list rows and sorts each one into active or expired by comparing its
 * end time with the device clock. convert casts the raw item and hands it to bindCoupon, which
 * fills the text fields, rounds the card with a shadow, and restyles the row for the chosen state.
 * The Context from the constructor supplies density, drawables and colors on every bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CouponModel;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter {
    private Context mContext;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The list must hold only CouponModel.DataBean objects; any other item type makes this
        // cast throw ClassCastException.
        CouponModel.DataBean  bean =(CouponModel.DataBean)item;
        bindCoupon(holder,bean);
    }

    public CouponAdapter(int layoutResId, List<CouponModel.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @SuppressLint("ResourceAsColor")
    protected void bindCoupon(BaseViewHolder holder, CouponModel.DataBean bean) {
        // The two action areas report taps as child clicks, so the adapter's item-child listener
        // tells them apart by view id.
        holder.addOnClickListener(R.id.relZhuiJia);
        holder.addOnClickListener(R.id.relDelete);

        // The (int) cast drops any fractional part, so a price of 9.9 would show as 9; the
        // empty-string prefix turns the number into text.
        holder.setText(R.id.tvPrice, "" + (int) bean.getInfo().getPrice());
        holder.setText(R.id.tvNum, "满" + (int) bean.getInfo().getMinusprice() + "可用");
        holder.setText(R.id.tvName, bean.getInfo().getName());
        holder.setText(R.id.tvShengyu, "" + bean.getShengyu());
        holder.setText(R.id.tvLingqu, "" + bean.getLingqu());
        holder.setText(R.id.tvUsecount, "" + bean.getUsecount());
        holder.setText(R.id.tvOrderamount, "" + (int) bean.getOrderamount());
        holder.setText(R.id.tvLimitnum, "每人限领" + bean.getInfo().getLimitnum() + "张");
        String time1 = bean.getInfo().getBegintime();
        String time2 = bean.getInfo().getEndtime();
        QMUILinearLayout view= (QMUILinearLayout)holder.getView(R.id.lin);
        // Radius is 5dp converted to pixels, with shadow elevation 2 and shadow alpha 0.8.
        view.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext,5),2,0.8f);
        // Keeps only the first ten characters of each time string, so both must be at least that
        // long or substring throws.
        holder.setText(R.id.tvTime, time1.substring(0, 10) + " 至 " + time2.substring(0, 10));
        /*** 判断优惠券是否时间到了 **/
        boolean arriveTime = false;
        long now = new Date().getTime();// 当前时间
        long createTime1;
        try {
            createTime1 = DateUtils2.toMillis(time2);// 获取结束时间
            // A difference of exactly zero counts as expired; only an end time strictly after now
            // keeps the coupon active.
            if (createTime1 - now > 0) {
                // 没到有效期
                arriveTime = false;
            } else {
                // 过期
                arriveTime = true;
            }
        } catch (ParseException e) {
            // An end time that cannot be parsed is treated as expired rather than active.
            arriveTime = true;
            e.printStackTrace();
        }
        // Both branches set the same backgrounds, visibilities and colors, since a recycled row
        // keeps whatever the previous coupon left; dropping a setting from one branch would carry
        // it into the next row.
        if (arriveTime) {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bai_5));
                // setGone with true shows a view and false removes it from layout, so an expired
                // coupon shows img_yishixiao and relDelete and hides relZhuiJia; the active branch
                // does the reverse.
                holder.setGone(R.id.img_yishixiao, true);
                holder.setGone(R.id.relDelete,true);
                holder.setGone(R.id.relZhuiJia,false);
                int textColor = mContext.getResources().getColor(R.color.App_Text_color);
                holder.setTextColor(R.id.tvRenmingbi, textColor);
                holder.setTextColor(R.id.tvPrice, textColor);
                holder.setTextColor(R.id.tvNum, textColor);
                holder.setTextColor(R.id.tvName,textColor);
                holder.setTextColor(R.id.tv_1, textColor);
                holder.setTextColor(R.id.tv_2,textColor);
                holder.setTextColor(R.id.tv_3,textColor);
                holder.setTextColor(R.id.tv_4, textColor);
                holder.setTextColor(R.id.tvShengyu, textColor);
                holder.setTextColor(R.id.tvLingqu,textColor);
                holder.setTextColor(R.id.tvUsecount,textColor);
                holder.setTextColor(R.id.tvOrderamount, textColor);

        } else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon_recy_item_bg_2));
            holder.setGone(R.id.img_yishixiao, false);
            holder.setGone(R.id.relDelete,false);
            holder.setGone(R.id.relZhuiJia,true);
            // Amount fields turn red and the other labels black, replacing the App_Text_color an
            // expired coupon may have left on this row.
            holder.setTextColor(R.id.tvRenmingbi, Color.parseColor("#ff2323"));
            holder.setTextColor(R.id.tvPrice, Color.parseColor("#ff2323"));
            holder.setTextColor(R.id.tvNum, Color.parseColor("#ff2323"));
            holder.setTextColor(R.id.tvName, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_4, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_3, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_2, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_1, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvShengyu, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvLingqu, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvUsecount, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvOrderamount, Color.parseColor("#000000"));
        }

    }
}
