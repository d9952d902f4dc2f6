/*
 * Loads the orders of one status for the current shop, page by page, into a list that shows an
 * empty view when the first page has no rows. lazyLoad and the EventBus refresh both reset page to
 * 1 before calling loadOrders, and the adapter's load-more listener advances page first.
 * loadOrders posts shop id, token, status, keyword, page and page size, and its callback either
 * replaces the list (page 1) or appends to it. On failure it rolls page back and tells the adapter
 * whether more pages can follow. The fragment registers with EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.adapter.MyShopOrderAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the shop's order list (ShopOrderActivity): the orders of the status "cid", page by
 * page through MyShopOrderAdapter; the "even_refresh_shop_order" event reloads it with its search
 * keyword.
 */
public class OrderShopFragment extends BaseFragment {

    /**
     * Used both as the requested page size and as the end test: a page with fewer rows than this
     * ends load-more.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Order status sent as the "status" parameter, read from the arguments in onCreate.
     */
    private int cid;
    /**
     * 1-based page being requested. It is advanced before a load-more request and moved back when
     * that request fails, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Last search keyword from a refresh event. It is kept for later load-more pages so they stay
     * filtered, and stays empty until such an event arrives.
     */
    private String keyword = "";
    private MyShopOrderAdapter adapter;
    private View emptyView;

    public static OrderShopFragment newInstance(int cid) {
        OrderShopFragment fragment = new OrderShopFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the status falls back to 0.
        cid = getArguments() == null ? 0 : getArguments().getInt("cid");
        // Events can arrive before initView has built the adapter, which is why onMessageEvent
        // checks adapter for null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_shop;
    }

    @Override
    protected void initView(View view) {
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; the first page arrives through setNewData.
        adapter = new MyShopOrderAdapter(R.layout.item_shop_order, null, getContext());
        list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increment before loading: after a full page 1, this requests page 2.
                page++;
                loadOrders();
            }
        }, list);
    }

    @Override
    protected void lazyLoad() {
        // Back to page 1 so the answer replaces the list instead of appending to it.
        page = 1;
        loadOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other event types are ignored, as are events that arrive before the view exists.
        if ("even_refresh_shop_order".equals(event.getType()) && adapter != null) {
            // A null keyword becomes empty, so the request parameter is never null.
            keyword = event.getKeyWord() == null ? "" : event.getKeyWord();
            page = 1;
            loadOrders();
        }
    }

    private void loadOrders() {
        OkHttpUtils.post().url(ApiUrls.storeOrderListUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("token", UserUtils.getToken())
                .addParams("status", cid + "")
                .addParams("keyword", keyword)
                .addParams("page", page + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // For example, if page 3 fails, page goes back to 2 and the next load-more
                        // asks for 3 again. A failed page 1 stays at 1.
                        if (page > 1) page--;
                        if (adapter != null) adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (adapter == null) return;
                        try {
                            JSONObject json = new JSONObject(response);
                            // A missing code reads as -1 and counts as a failure. The server
                            // message is shown, and load-more is ended rather than failed, so no
                            // retry is offered.
                            if (json.optInt("code", -1) != 0) {
                                ToastUtils.show(json.optString("errmsg"));
                                adapter.loadMoreEnd();
                                return;
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is handled like a network error.
                            if (page > 1) page--;
                            adapter.loadMoreFail();
                            return;
                        }
                        // The same body is parsed again, with fastjson, into the model. A null
                        // model or null data gives null orders.
                        OrderShopListDataModel model = JSON.parseObject(response, OrderShopListDataModel.class);
                        List<OrderShopListDataModel.DataBean.ListBean> orders =
                                model == null || model.getData() == null ? null : model.getData().getList();
                        // Page 1 replaces the rows and toggles the empty view; later pages only
                        // append, and a null later page adds nothing.
                        if (page == 1) {
                            adapter.setNewData(orders);
                            emptyView.setVisibility(orders == null || orders.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (orders != null) {
                            adapter.addData(orders);
                        }
                        // For example, 20 rows leave load-more open; 7 rows or null end it.
                        if (orders == null || orders.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering here balances the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
