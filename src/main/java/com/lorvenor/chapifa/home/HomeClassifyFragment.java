/*
 * Builds one category page from its arguments. initView reads colId, then sets up a three-column
 * hot-product grid and a horizontal strict-selection row; both open the product detail screen by
 * id. It also places HomeProductsFragment for the same colId into fl_products once. onLazyLoad
 * posts colid to appHomeUrl and passes a successful parse to onClassifyLoaded, which replaces the
 * data of both adapters. A result for request code 111 hands its scanned text to
 * HomeFragment.handleScanResult.
 */
package com.lorvenor.chapifa.home;

import android.app.Activity;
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
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.adapter.HomeHotAdapter;
import com.lorvenor.chapifa.common.adapter.HomeStrictAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.HomeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The page of one category on the home tab strip: the category's hot products and strict
 * selection, then its product grid (HomeProductsFragment of the category id). A scan handed on by
 * HomeMainFragment is handled as the home page handles it.
 */
public class HomeClassifyFragment extends BaseFragment implements HomeView {
    private HomeHotAdapter hotAdapter;
    private HomeStrictAdapter strictAdapter;
    /**
     * Stored by initView; onLazyLoad sends whatever value initView stored.
     */
    private int colId;

    /**
     * classify, position and deep are stored in the arguments along with colId, but this class
     * reads only colId.
     */
    public static HomeClassifyFragment newInstance(int colId, String classifyJson, int position, int deep) {
        HomeClassifyFragment fragment = new HomeClassifyFragment();
        Bundle args = new Bundle();
        args.putInt("colId", colId);
        args.putString("classify", classifyJson);
        args.putInt("position", position);
        args.putInt("deep", deep);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    protected void initView(View view) {
        // Assumes arguments were set, which newInstance always does.
        colId = getArguments().getInt("colId");
        RecyclerView rvHot = view.findViewById(R.id.rv_hot);
        rvHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        hotAdapter = new HomeHotAdapter(getContext());
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The element is cast to BaokuanBean to read the product id.
                openProduct(((HomeClassifyBean.BaokuanBean) hotAdapter.getData().get(position)).getId());
            }
        });
        RecyclerView rvStrict = view.findViewById(R.id.rv_strict);
        rvStrict.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        strictAdapter = new HomeStrictAdapter(getContext());
        rvStrict.setAdapter(strictAdapter);
        strictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                openProduct(strictAdapter.getData().get(position).getId());
            }
        });
        // After recreation the child fragment manager restores the earlier HomeProductsFragment;
        // this check keeps a second one from being placed in fl_products.
        if (getChildFragmentManager().findFragmentById(R.id.fl_products) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_products, HomeProductsFragment.newInstance(colId))
                    .commit();
        }
    }

    @Override
    protected void onLazyLoad() {
        OkHttpUtils.post().url(ApiUrls.appHomeUrl)
                .addParams("colid", colId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseResponse<HomeClassifyBean> bean = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<HomeClassifyBean>>() { }.getType());
                            // Only a zero code with data updates the page; any other reply leaves
                            // the lists as they were, with no message.
                            if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                onClassifyLoaded(bean.getData());
                            }
                        } catch (RuntimeException e) {
                            showUnknownException();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 111, RESULT_OK and an intent; the scanned text is read from the
        // codedContent extra.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            HomeFragment.handleScanResult(this, data.getStringExtra("codedContent"));
        }
    }

    private void openProduct(int id) {
        Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onClassifyLoaded(HomeClassifyBean data) {
        // Skips the update when the response arrives after the fragment is detached.
        if (!isAdded()) {
            return;
        }
        // Both lists are replaced wholesale by the category's hot (baokuan) and strict (yanxuan)
        // products.
        hotAdapter.setNewData(data.getBaokuan());
        strictAdapter.setNewData(data.getYanxuan());
    }

    @Override
    public void onHomeLoaded(HomeModel data) {
    }

    @Override
    public void onBaseResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onHomeProductsLoaded(HomeProductsModel data) {
    }
}
