/*
 * Loads the goods of a platform activity, or of one of its columns when cid is not 0, by posting
 * activityid, cid, page and pagesize straight to activityProductsUrl. The answer is parsed with
 * Gson and passed to onThematicGoodsLoaded. That method stamps every good with the fragment's
 * itemType, then replaces the list for page 1 and appends for later pages. The layout is a
 * two-column grid for itemType 2 and a vertical list otherwise, and a tap on a good opens
 * ProductdetailsActivity with its id. The other ThematicView callbacks are empty.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicGoodsAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.ThematicView;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The goods of a platform activity (of one of its columns when cid is not 0), 20 a page with load
 * more, as list rows (itemType 1) or a two-column grid (2); a good opens its detail.
 */
public class ThematicGoodsFragment extends BaseFragment implements ThematicView {
    /**
     * Sent as pagesize, and also the threshold that ends load more.
     */
    private static final int PAGE_SIZE = 20;
    private ThematicGoodsAdapter adapter;
    private int cid, activityId, itemType;
    private int page = 1;

    /** nested: the list sits inside another scrolling page (kept in the arguments). */
    public static ThematicGoodsFragment newInstance(int cid, int activityId, int itemType, boolean nested) {
        ThematicGoodsFragment fragment = new ThematicGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putInt("activityId", activityId);
        args.putInt("itemType", itemType);
        args.putBoolean("nested", nested);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thematic_goods;
    }

    @Override
    protected void initView(View view) {
        cid = getArguments().getInt("cid");
        activityId = getArguments().getInt("activityId");
        itemType = getArguments().getInt("itemType");
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        // Only itemType 2 gets the grid; any other value, including 1, gets a vertical list.
        recyclerView.setLayoutManager(itemType == 2 ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        adapter = new ThematicGoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The clicked good's id is passed as the "id" extra to the detail page.
                ThematicGoodsBean.ListBean bean = (ThematicGoodsBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before loading; the error callback steps it back.
                page++;
                loadGoods();
            }
        }, recyclerView);
    }

    @Override
    protected void onLazyLoad() {
        // A lazy load always restarts from the first page.
        page = 1;
        loadGoods();
    }

    private void loadGoods() {
        OkHttpUtils.post().url(ApiUrls.activityProductsUrl)
                .addParams("activityid", activityId + "")
                .addParams("cid", cid + "")
                .addParams("page", page + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps back the page that failed, so the next load more asks for it
                        // again. For example, if page 3 fails the page returns to 2 and the retry
                        // requests 3; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // loadMoreFail switches the footer to its failed state so the user can
                        // retry the load.
                        adapter.loadMoreFail();
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The anonymous TypeToken subclass carries the generic type, so Gson
                            // fills ThematicGoodsBean inside BaseResponse. A non-zero code is
                            // passed on as null and handled as an empty page.
                            BaseResponse<ThematicGoodsBean> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<ThematicGoodsBean>>() { }.getType());
                            onThematicGoodsLoaded(bean == null || bean.getCode() != 0 ? null : bean.getData());
                        } catch (RuntimeException e) {
                            showUnknownException();
                        }
                    }
                });
    }

    @Override
    public void onThematicGoodsLoaded(ThematicGoodsBean data) {
        // Answers arriving after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        // Null data or a null list becomes an empty list, so page 1 is cleared and load more ends.
        List<ThematicGoodsBean.ListBean> list = data == null || data.getList() == null
                ? new ArrayList<ThematicGoodsBean.ListBean>() : data.getList();
        for (ThematicGoodsBean.ListBean bean : list) {
            // Every good of this fragment gets the same itemType before it reaches the adapter.
            bean.setItemType(itemType);
        }
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Example: 25 goods come as pages of 20 and 5; the second, short page ends load more.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onThematicMenuLoaded(List<ThematicMenuBean> data) {
    }

    @Override
    public void onThematicAllLoaded(ThematicAllBean data) {
    }

    @Override
    public void onThematicHomeLoaded(ThematicHomeBean data) {
    }

    @Override
    public void onThematicVideoLoaded(ThematicVideoGoodsBean data) {
    }
}
