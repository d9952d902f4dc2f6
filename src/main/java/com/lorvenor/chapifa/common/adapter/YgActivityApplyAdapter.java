/*
 * Each row is one day: convert parses that day's JSON into activities on every bind and hangs a
 * fresh nested list of them under the day label. A tap in the nested list calls open. open chooses
 * sign-up or the running list from the activity id and the start time, matching the button label
 * the nested adapter shows.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ActivityProjectListModel;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.lorvenor.chapifa.me.ActivityProjectListIngActivity;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * Flash-sale activities grouped by day: each row is a day ("time") with its activities ("data",
 * JSON). Tapping an activity opens its sign-up (ActivityProjectListActivity, with the screen's
 * "zhekou") or, once a sale with id 0 or 1 has started, its running list.
 */
public class YgActivityApplyAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * Used for the nested layout manager, for starting screens, and, when it is an Activity, as
     * the source of the "zhekou" extra.
     */
    private final Context context;

    public YgActivityApplyAdapter(Context context) {
        super(R.layout.item_yg_activity_apply, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_time, item.get("time"));
        // Parsed again on every bind. A null or missing "data" value gives a null list.
        List<ActivityProjectListModel.DataBean.DsBean> activities = new Gson().fromJson(item.get("data"),
                new TypeToken<List<ActivityProjectListModel.DataBean.DsBean>>() { }.getType());
        RecyclerView rvActivity = helper.getView(R.id.rv_activity);
        // A new layout manager and adapter are set on each bind because the nested contents come
        // only from this row's JSON and the holder may be recycled from another day.
        rvActivity.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so the nested list does not take scroll gestures from the outer list.
        rvActivity.setNestedScrollingEnabled(false);
        final ActivityItemAdapter itemAdapter = new ActivityItemAdapter();
        itemAdapter.setNewData(activities);
        rvActivity.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the tapped activity up in the nested adapter's own data, so the position
                // is relative to this day's list.
                open(itemAdapter.getData().get(position));
            }
        });
    }

    private void open(ActivityProjectListModel.DataBean.DsBean bean) {
        // Passes on the host screen's discount extra, or 0 when there is none or the context is
        // not an Activity.
        double discount = context instanceof Activity ? ((Activity) context).getIntent().getDoubleExtra("zhekou", 0) : 0;
        Intent signUp = new Intent(context, ActivityProjectListActivity.class).putExtra("id", bean.getID())
                .putExtra("activityId", bean.getActivityId()).putExtra("zhekou", discount);
        // Example: activity id 2 always goes to sign-up. Id 1 starting tomorrow goes to sign-up.
        // Id 1 that started an hour ago opens the running list.
        if (bean.getActivityId() > 1) {
            context.startActivity(signUp);
            return;
        }
        try {
            if (DateUtils2.toMillis(bean.getBeginTime()) > System.currentTimeMillis()) {
                context.startActivity(signUp);
            } else {
                context.startActivity(new Intent(context, ActivityProjectListIngActivity.class).putExtra("id", bean.getID()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** One activity of the day: name, start time and the sign-up button. */
    private static class ActivityItemAdapter extends BaseQuickAdapter<ActivityProjectListModel.DataBean.DsBean, BaseViewHolder> {
        ActivityItemAdapter() {
            super(R.layout.item_yg_activity, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityProjectListModel.DataBean.DsBean item) {
            // The pattern must match the server's start-time text; the parsed millis drive both
            // the time label and the button label below.
            long begin = DateUtils.parse("yyyy-MM-dd HH:mm:ss", item.getBeginTime());
            // The label follows the same rule as open: "报名" for a future start or an activity id
            // above 1, otherwise "查看活动".
            helper.setText(R.id.tvTitle, item.getActivityName())
                    .setText(R.id.tvActivityTime, "开场时间: " + DateUtils.format("MM-dd HH:mm", begin))
                    .setText(R.id.btn_apply, begin > System.currentTimeMillis() || item.getActivityId() > 1 ? "报名" : "查看活动");
        }
    }
}
