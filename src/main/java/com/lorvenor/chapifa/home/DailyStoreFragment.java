/*
 * Pages through one tab's shops from storeListUrl. onLazyLoad resets page to 1, and load posts
 * tabid, prid, page and pagesize. The response string is parsed with Gson and passed to
 * onDailyShopList, which filters the rows, replaces the list on page 1 or appends on later pages,
 * and tells the adapter whether more remain. The load-more listener advances page before each
 * request, and onError moves it back, so a retry asks for the same page.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.common.adapter.DailyGoodStoreAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.DailyShopView;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One tab of the daily good shops: the shops of the tab (arguments tabId and prid), 20 a page with
 * load more; a shop opens its home, one of its three products that product's detail.
 */
public class DailyStoreFragment extends BaseFragment implements DailyShopView {
    /**
     * Sent as pagesize and also used to detect the end: a page returning fewer entries than this
     * is treated as the last.
     */
    private static final int PAGE_SIZE = 20;
    private DailyGoodStoreAdapter adapter;
    /**
     * 1-based and shared by load, the load-more listener and onDailyShopList, which reads it to
     * choose between replacing and appending.
     */
    private int page = 1;

    /** The caller puts tabId and prid into the arguments. */
    public static DailyStoreFragment newInstance() {
        return new DailyStoreFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thematic_goods;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DailyGoodStoreAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // Reads the first shopinfo entry; onDailyShopList keeps only rows with a non-empty
                // shopinfo, so index 0 exists.
                DailyGoodShopListBean.ListBean item = (DailyGoodShopListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("shopNo", item.getShopinfo().get(0).getShopno());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                DailyGoodShopListBean.ListBean item = (DailyGoodShopListBean.ListBean) adapter.getData().get(position);
                // Maps the tapped child view to a product index: img_left gives 0, img_top gives
                // 1, and any other child gives 2. The bounds check ignores pictures the row has no
                // product for; for example, a row with two products ignores a tap on the third
                // picture.
                int index = v.getId() == R.id.img_left ? 0 : v.getId() == R.id.img_top ? 1 : 2;
                if (item.getProlist() != null && index < item.getProlist().size()) {
                    Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                    intent.putExtra("id", item.getProlist().get(index).getId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before load reads it, so after page 1 the next request
                // asks for page 2.
                page++;
                load();
            }
        }, recyclerView);
    }

    @Override
    protected void onLazyLoad() {
        // Resetting to 1 makes the coming response replace the rows instead of appending to them.
        page = 1;
        load();
    }

    private void load() {
        // Without arguments the request sends tabid "0" and an empty prid.
        OkHttpUtils.post().url(ApiUrls.storeListUrl)
                .addParams("tabid", getArguments() == null ? "0" : getArguments().getInt("tabId") + "")
                .addParams("prid", getArguments() == null ? "" : String.valueOf(getArguments().getString("prid")))
                .addParams("page", page + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the load-more increment so the next retry requests the same page;
                        // a failed first page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseResponse<DailyGoodShopListBean> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<DailyGoodShopListBean>>() { }.getType());
                            // A non-zero code or a missing body is passed on as null, which shows
                            // no new rows and ends paging.
                            onDailyShopList(bean == null || bean.getCode() != 0 ? null : bean.getData());
                        } catch (RuntimeException e) {
                            showUnknownException();
                        }
                    }
                });
    }

    @Override
    public void onDailyShopList(DailyGoodShopListBean bean) {
        // The response can arrive after the fragment is detached; returning here keeps the adapter
        // untouched.
        if (!isAdded()) {
            return;
        }
        List<DailyGoodShopListBean.ListBean> list = new ArrayList<>();
        if (bean != null && bean.getList() != null) {
            // A shop row needs its shop info.
            for (DailyGoodShopListBean.ListBean item : bean.getList()) {
                // Rows without shop info or a product list are dropped, because both click
                // handlers read shopinfo at index 0 and prolist.
                if (item.getShopinfo() != null && !item.getShopinfo().isEmpty() && item.getProlist() != null) {
                    list.add(item);
                }
            }
        }
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // The end is judged on the unfiltered list size, so dropped rows do not stop paging early:
        // 20 returned with 3 dropped shows 17 rows and still allows more.
        if (bean == null || bean.getList() == null || bean.getList().size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDailyShopTabs(DailyGoodShopTabBean bean) {
    }

    @Override
    public void onStoreAd(StoreAdBean bean) {
    }
}
