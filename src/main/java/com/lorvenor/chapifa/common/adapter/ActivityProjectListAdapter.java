/*
 * Binds one activity to a list row. It colors the row by activity id, then shows a countdown to
 * the begin time, and fills in more date, count, image and button details depending on the app
 * package name. Views are recycled, so each bind first hides the countdown views and then shows
 * only those the current times call for. Times come from "yyyy-MM-dd HH:mm:ss" strings compared
 * with the device clock, so results shift with the device time.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ActivityProjectListModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;

import java.text.ParseException;
import java.util.Date;

/**
 * 活动列表
 */
public class ActivityProjectListAdapter extends BaseQuickAdapter<ActivityProjectListModel.DataBean.DsBean, BaseViewHolder> {

    private Context context;

    public ActivityProjectListAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityProjectListModel.DataBean.DsBean item) {
        bindActivity(helper, item);
    }

    /**
     * 设置值
     *
     * @param helper
     * @param bean
     */
    protected void bindActivity(BaseViewHolder helper, ActivityProjectListModel.DataBean.DsBean bean) {

        int id = bean.getActivityId();

        TextView btn_preview = helper.getView(R.id.btn_preview);

        LinearLayout ly_parent = helper.getView(R.id.ly_parent);

        // Ids above 1 get a red background and, in the package branch below, a red title and the
        // "报名" button.
        if (id > 1) {
            ly_parent.setBackgroundColor(context.getResources().getColor(R.color.color_af0d00));
        } else {
            ly_parent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        helper.setText(R.id.tvTitle, bean.getActivityName());

        // Rows are reused, so the countdown block and both clock icons are hidden before deciding
        // which to show; otherwise a previous row's state would remain.
        helper.setGone(R.id.rel_time, false);

        helper.setGone(R.id.img_time_red, false);

        helper.setGone(R.id.img_time_hei, false);

        // Subtracting header rows gives the data index, so only the first data row shows the top
        // spacer.
        int topHeight = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (topHeight == 0) {
            helper.setGone(R.id.view_top, true);
        } else {
            helper.setGone(R.id.view_top, false);
        }

        //时间戳
        try {
            String str = bean.getBeginTime();
            Long begintime = DateUtils2.toMillis(str);
            Date date = new Date();
            long nowTime = date.getTime();
            // Milliseconds until start; integer division truncates, e.g. 2.5 days (216,000,000 ms)
            // shows "2天".
            long kaichangTime = begintime - nowTime;
            if (kaichangTime > 0) {
                helper.setGone(R.id.rel_time, true);
                //还剩多久开场
                if (kaichangTime / (24 * 60 * 60 * 1000) > 0) {
                    helper.setText(R.id.tvTime, (kaichangTime / (24 * 60 * 60 * 1000)) + "天");
                    helper.setGone(R.id.img_time_hei, true);
                    helper.setTextColor(R.id.tvTime, context.getResources().getColor(R.color.black));
                } else {//一天之内
                    helper.setTextColor(R.id.tvTime, context.getResources().getColor(R.color.AppRed));
                    helper.setGone(R.id.img_time_red, true);
                    // Under a day the text turns red; 90 minutes (5,400,000 ms) shows "1小时", while
                    // 45 minutes divides to 0 hours and shows "45分钟".
                    if (kaichangTime / (60 * 60 * 1000) == 0) {
                        helper.setText(R.id.tvTime, (kaichangTime / (60 * 1000)) + "分钟");
                    } else {
                        helper.setText(R.id.tvTime, (kaichangTime / (60 * 60 * 1000)) + "小时");
                    }
                }
            } else {
                // At or after the begin time the countdown block is hidden and the label reads
                // "进行中".
                helper.setGone(R.id.rel_time, false);
                helper.setText(R.id.tvTime, "进行中");
            }
        } catch (ParseException e) {
            // If the begin time fails to parse, the stack trace is printed and the time views keep
            // the hidden state set above.
            e.printStackTrace();
        }

        // Only this package name gets the detailed row; all others show just "开场时间: MM-dd HH:mm"
        // from the else branch.
        if ("com.hpf.huopifa".equals(ImageConfig.packageName)) {

            String str = bean.getBeginTime();
            long date = DateUtils.parse("yyyy-MM-dd HH:mm:ss", str);
            // Shows the start day with the suffix, e.g. a begin time of 2024-03-05 09:00:00
            // becomes "03-05开场".
            String formatData = DateUtils.format("MM-dd", date) + "开场";
            helper.setText(R.id.tvActivityTime, formatData);

            int productNum = bean.getProcount();//参加活动的产品数量

            TextView btn_apply = helper.getView(R.id.btn_apply);

            helper.setText(R.id.tv_product,
                    SpannableBuilder.create(context, "已报名:")
                            .append(productNum + "")
                            .setForegroundColor(context.getResources().getColor(R.color.color_ec1908))
                            .append("个")
                            .setForegroundColor(context.getResources().getColor(R.color.black_666666)).build());

            ImageView img = helper.getView(R.id.img);
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getM_Home_BG_Pic()), img);

            // Registers these views as child clicks so the owning screen's item-child click
            // listener gets taps on the row, apply and preview buttons.
            helper.addOnClickListener(R.id.linView);
            helper.addOnClickListener(R.id.btn_apply);
            helper.addOnClickListener(R.id.btn_preview);

            LinearLayout ly_time = helper.getView(R.id.ly_time);

            String start = bean.getBeginTime();
            String end = bean.getEndTime();
            long createTime = System.currentTimeMillis();
            long endTime = DateUtils.parse("yyyy-MM-dd HH:mm:ss", end);
            long startTime = DateUtils.parse("yyyy-MM-dd HH:mm:ss", start);

            if (id > 1) {
                helper.setTextColor(R.id.tvTitle, context.getResources().getColor(R.color.color_af0d00));
            } else {
                helper.setTextColor(R.id.tvTitle, context.getResources().getColor(R.color.black));
            }

            //正在发起的活动
            if (createTime > startTime && createTime < endTime) {

                ly_time.setBackgroundResource(R.drawable.activity_apply_bg_red);       //活动报名中  红色
                if (id > 1) {
                    // Inside the window, ids above 1 show "报名" with the preview button visible;
                    // others show "查看活动" on red with preview hidden.
                    btn_apply.setText("报名");
                    btn_apply.setBackgroundResource(R.drawable.shape_blue119d_5);
                    btn_preview.setVisibility(View.VISIBLE);
                } else {
                    btn_apply.setText("查看活动");
                    btn_apply.setBackgroundResource(R.drawable.shape_red_5);
                    btn_preview.setVisibility(View.GONE);
                }
            } else {

                ly_time.setBackgroundResource(R.drawable.activity_apply_bg_blue);      //最近将要开场
                if (id > 1) {
                    btn_apply.setText("报名");
                    btn_apply.setBackgroundResource(R.drawable.shape_blue119d_5);
                    btn_preview.setVisibility(View.VISIBLE);
                } else {
                    // Outside the window, ids of 1 or below show "立即报名" with preview hidden.
                    btn_apply.setText("立即报名");
                    btn_apply.setBackgroundResource(R.drawable.shape_blue119d_5);
                    btn_preview.setVisibility(View.GONE);
                }
            }
        } else {
            String str = bean.getBeginTime();
            long date = DateUtils.parse("yyyy-MM-dd HH:mm:ss", str);
            String formatData = DateUtils.format("MM-dd HH:mm", date);
            helper.setText(R.id.tvActivityTime, "开场时间: " + formatData);
        }
    }
}
