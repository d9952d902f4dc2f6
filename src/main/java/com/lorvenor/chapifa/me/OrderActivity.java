/*
 * Shows the user's orders filtered by status, through a TabLayout whose tabs are built from
 * orderTabs. Each tab's cid is sent as the status to the order list endpoint. Selecting or
 * reselecting a tab reloads page 1, and the parsed reply goes through userorderlist, which fills
 * the list and toggles the empty view. The starting tab is selected last, after the listener is in
 * place, so that selection triggers the first load.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.OrderTabBean;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.UserOrderListView;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The user's orders, one tab per status; the extra "position" picks the first tab (1 待付款,
 * 3 待发货, 4 待收货, 5 待评价; none is 全部). Each tab loads userorderlist with its status.
 */
public class OrderActivity extends BaseActivity implements UserOrderListView {

    /**
     * The tab order matches the "position" extra, and each tab's number is the status that is
     * sent, not its index. For example, 拼团中 is at index 2 but sends status 7.
     */
    private final List<OrderTabBean> orderTabs = new ArrayList<>();
    private BaseQuickAdapter<UserOrderBean.ListBean, BaseViewHolder> orderAdapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderTabs.add(new OrderTabBean("全部", 0));
        orderTabs.add(new OrderTabBean("待付款", 1));
        orderTabs.add(new OrderTabBean("拼团中", 7));
        orderTabs.add(new OrderTabBean("待发货", 2));
        orderTabs.add(new OrderTabBean("待收货", 3));
        orderTabs.add(new OrderTabBean("待评价", 5));
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range position falls back to 全部. For example, 9 becomes 0, so getTabAt below
        // always finds a tab.
        if (position < 0 || position >= orderTabs.size()) position = 0;

        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BaseQuickAdapter<UserOrderBean.ListBean, BaseViewHolder>(R.layout.item_user_order) {
            @Override
            protected void convert(BaseViewHolder helper, UserOrderBean.ListBean item) {
                helper.setText(R.id.tv_order_sn, "订单编号: " + item.getOrdersn())
                        .setText(R.id.tv_time, "下单时间: " + item.getAddtime())
                        .setText(R.id.tv_amount, "¥ " + PriceFormatter2.format(item.getOrder_amount()));
            }
        };
        list.setAdapter(orderAdapter);

        TabLayout tabs = findViewById(R.id.tabs);
        for (OrderTabBean tab : orderTabs) {
            // Tabs are added unselected, so no tab is chosen and nothing loads until the select()
            // below.
            tabs.addTab(tabs.newTab().setText(tab.getTitle()), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadOrders(orderTabs.get(tab.getPosition()).getCid());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again reloads it, which acts as a refresh.
                loadOrders(orderTabs.get(tab.getPosition()).getCid());
            }
        });
        // For example, position 3 selects 待发货, which sends status 2. No tab was selected before
        // this, so onTabSelected fires even for position 0.
        tabs.getTabAt(position).select();
    }

    private void loadOrders(int status) {
        OkHttpUtils.post().url(ApiUrls.userOrderListUrl)
                .addParams("userid", UserUtils.getUserId())
                .addParams("token", UserUtils.getToken())
                .addParams("status", status + "")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResponse<UserOrderBean> bean;
                        try {
                            bean = new Gson().fromJson(response, new TypeToken<BaseResponse<UserOrderBean>>() {
                            }.getType());
                        } catch (RuntimeException e) {
                            bean = null;
                        }
                        // A reply that cannot be parsed is dropped without a message, and the
                        // previous rows stay on screen.
                        if (bean != null) userorderlist(bean);
                    }
                });
    }

    @Override
    public void userorderlist(BaseResponse<UserOrderBean> bean) {
        // Orders are taken only from a code-0 reply that has data. In every other case the list
        // becomes null.
        List<UserOrderBean.ListBean> orders = bean.getCode() == 0 && bean.getData() != null
                ? bean.getData().getList() : null;
        if (bean.getCode() != 0) ToastUtils.show(bean.getMsg());
        // Passing null empties the adapter, so a failed load clears the previous tab's rows.
        orderAdapter.setNewData(orders);
        // The empty view shows both on failure and for a successful reply with no orders.
        emptyView.setVisibility(orders == null || orders.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
