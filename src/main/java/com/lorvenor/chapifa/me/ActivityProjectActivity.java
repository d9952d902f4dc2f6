/*
 * Lists time-limited sale activities for the current shop, fetched by a POST to
 * ApiUrls.activityListUrl on every onResume and on each pull-to-refresh. The list used depends on
 * ImageConfig.packageName: when it equals the compared package string, raw items go to
 * ActivityProjectListAdapter, whose taps open preview, signup or in-progress screens; otherwise
 * items are grouped by begin day in groupByDate and handed as string maps to
 * YgActivityApplyAdapter. The response callback uses refreshLayout and whichever adapter initViews
 * created, so initViews must run before any load. The discount read from the launching intent is
 * forwarded to the signup screen.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ActivityProjectListModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectListAdapter;
import com.lorvenor.chapifa.common.adapter.YgActivityApplyAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 限时特价报名
 */


public class ActivityProjectActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ActivityProjectListAdapter listAdapter;
    private SmartRefreshLayout refreshLayout;
    private CartPopup statusHelper;
    private View emptyView;
    /**
     * Read from the "zhekou" intent extra, 0 when absent, and forwarded to
     * ActivityProjectListActivity.
     */
    private double discount;
    // 按日期分组的活动
    private Map<String, List<ActivityProjectListModel.DataBean.DsBean>> dateGroups = new LinkedHashMap<String, List<ActivityProjectListModel.DataBean.DsBean>>();
    /**
     * groupByDate returns this same list instance, clearing it at the start of each non-empty
     * call.
     */
    private List<Map<String, String>> dateGroupList = new ArrayList<>();
    /**
     * Created only when packageName does not match; otherwise it stays null and listAdapter is
     * used.
     */
    private YgActivityApplyAdapter applyAdapter;
    private TextView tipsView;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (statusHelper != null) {
            statusHelper.show();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before initViews so the click handlers set up there forward the value.
        discount = getIntent().getDoubleExtra("zhekou",0);

        initViews();

        statusHelper = new CartPopup(this, findViewById(R.id.ly_parent), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen resumes, so returning from a signup screen shows fresh
        // data.
        loadActivityList();
    }

    private void loadActivityList() {
        OkHttpUtils
                .post()
                .url(ApiUrls.activityListUrl)
                .addParams("shopid", "" + UserUtils.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request ends the refresh animation as unsuccessful and leaves
                        // the current list as it is.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.log("活动列表" + ApiUrls.activityListUrl, "response:" + s);
                        refreshLayout.finishRefresh();
                        ActivityProjectListModel applyListModel = JSON.parseObject(s, ActivityProjectListModel.class);
                        // Code 0 means success; any other code clears the active adapter and shows
                        // emptyView.
                        if (applyListModel.getCode() == 0) {
                            ActivityProjectListModel.DataBean infoModel = applyListModel.getData();
                            // Must match the same check in initViews, since only the adapter
                            // created there is non-null.
                            if ("com.hpf.huopifa".equals(ImageConfig.packageName)) {
                                List<ActivityProjectListModel.DataBean.DsBean> shopwinder = infoModel.getDs();
                                listAdapter.setNewData(shopwinder);
                            }else {
                                // A null or empty ds makes groupByDate return null, so the adapter
                                // is cleared without an empty view being set.
                                List<Map<String,String>> mapList = groupByDate(infoModel.getDs());
                                applyAdapter.setNewData(mapList);
                            }
                        }else {
                            if ("com.hpf.huopifa".equals(ImageConfig.packageName)) {
                                listAdapter.setNewData(null);
                                listAdapter.setEmptyView(emptyView);
                            }else {
                                applyAdapter.setNewData(null);
                                applyAdapter.setEmptyView(emptyView);
                            }
                        }
                    }
                });
    }

    private List<Map<String,String>> groupByDate(List<ActivityProjectListModel.DataBean.DsBean> data) {
        // Null or empty input returns null and leaves the previous groups untouched.
        if (null != data && data.size() > 0) {
            dateGroups.clear();
            dateGroupList.clear();
            for (int i = 0; i < data.size(); i++) {
                ActivityProjectListModel.DataBean.DsBean mCircle = data.get(i);

                String utctime = mCircle.getBeginTime();
                // The begin time goes through DateUtils.formatTime twice, the second time with a
                // day-only pattern; that day string is the grouping key.
                String dateString = DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", utctime);
                String time = DateUtils.formatTime("yyyy-MM-dd", dateString);

                // The first item of a day starts a new list, later ones append; for example items
                // A and B on one day and C on a later day give day1 -> [A, B] and day2 -> [C].
                List<ActivityProjectListModel.DataBean.DsBean> mCircleList = dateGroups.get(time);
                if (mCircleList == null) {
                    mCircleList = new ArrayList<>();
                    mCircleList.add(mCircle);
                }else {
                    mCircleList.add(mCircle);
                }
                dateGroups.put(time, mCircleList);
            }
            Iterator iter = dateGroups.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<ActivityProjectListModel.DataBean.DsBean>> entry = (Map.Entry<String, List<ActivityProjectListModel.DataBean.DsBean>>) iter.next();
                String key = entry.getKey();
                List<ActivityProjectListModel.DataBean.DsBean> val = entry.getValue();
                Map<String, String> dateGroup = new LinkedHashMap<>();
                dateGroup.put("time", key);
                // Each day's items become a Gson JSON string under "data", with the day under
                // "time", so the adapter receives only string maps.
                dateGroup.put("data", new Gson().toJson(val));
                dateGroupList.add(dateGroup);
            }
            return dateGroupList;
        }
        return null;
    }

    private void initViews() {
        String tips = UserUtils.getProjectTips();
        tipsView = (TextView) findViewById(R.id.tv_tips);
        tipsView.setText(TextUtils.isEmpty(tips) ? "" : tips);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        //设置管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter

        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data,null);
        // Chooses the plain list with per-item actions; other packages get the grouped-by-day
        // adapter.
        if ("com.hpf.huopifa".equals(ImageConfig.packageName)) {

            listAdapter = new ActivityProjectListAdapter(R.layout.layout_activity_project_recy_item,this);
            recyclerView.setAdapter(listAdapter);

            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is read at tap time from the adapter's current data at the tapped
                    // position.
                    int activityId = listAdapter.getData().get(position).getActivityId();
                    switch (view.getId()) {
                        case R.id.btn_preview:
                            // Preview opens ThematicActivitiesMainActivity for this activity id
                            // with 0 and an empty string as the other arguments.
                            startActivity(ThematicActivitiesMainActivity.newIntent(ActivityProjectActivity.this, activityId,0,""));
                            break;
                        case R.id.linView:
                        case R.id.btn_apply:
                            // Rapid repeat taps on the row or apply button are ignored.
                            if (DoubleUtils.isFastDoubleClick()) return;
                            // Ids above 1 always open the signup list; ids of 1 or less choose a
                            // screen by begin time.
                            if (activityId > 1) {
                                startActivity(new Intent(ActivityProjectActivity.this,ActivityProjectListActivity.class).
                                        putExtra("id",listAdapter.getData().get(position).getID()).putExtra("activityId",activityId).putExtra("zhekou",discount));
                            }else {
                                try {
                                    Long stime = DateUtils2.toMillis(listAdapter.getData().get(position).getBeginTime());
                                    Date date = new Date();
                                    Long etime = date.getTime();
                                    // A positive difference means the activity has not started
                                    // (e.g. a begin time one hour ahead gives about 3,600,000 ms),
                                    // so the signup list with discount opens; otherwise
                                    // ActivityProjectListIngActivity opens with only the item id.
                                    if ((stime - etime) > 0) {
                                        startActivity(new Intent(ActivityProjectActivity.this,ActivityProjectListActivity.class).putExtra("id",listAdapter.getData().get(position).getID()).putExtra("activityId",activityId).putExtra("zhekou",discount));
                                    }else {
                                        startActivity(new Intent(ActivityProjectActivity.this,ActivityProjectListIngActivity.class).putExtra("id",listAdapter.getData().get(position).getID()));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                            break;
                    }
                }
            });
        }else {
            // No child-click listener is attached to this adapter here.
            applyAdapter = new YgActivityApplyAdapter(this);
            recyclerView.setAdapter(applyAdapter);
        }

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Load-more is off; the whole list arrives in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        //下拉刷新头
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // The header shows its last-update time through DynamicTimeFormat in the grey accent
        // colour.
        classicsHeader.setAccentColor(getResources().getColor(R.color.black_666666));
        refreshLayout.setRefreshHeader(classicsHeader);
        //监听刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-down reruns the same request; the response or error callback ends the
                // refresh.
                loadActivityList();
            }
        });
    }

    @Override
    protected int getTitleMode() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "限时特卖";
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.img_dian_bai;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }
}
