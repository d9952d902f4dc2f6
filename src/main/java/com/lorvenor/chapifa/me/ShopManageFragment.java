/*
 * Shows one tab's products. initView reads the type argument, builds the adapter and starts a
 * load. onShopManageLoaded filters the rows by the hosting activity's keyword field and reports
 * the count. Row buttons either open other screens or POST straight through OkHttpUtils. After a
 * successful post, or any network error, the activity's refreshFragments reloads the lists. Row
 * clicks and post results cast getActivity() to ShopManageActivity, while the load path checks the
 * host with instanceof first.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.common.adapter.ShopManageAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.ShopManageView;
import com.lorvenor.chapifa.common.presenter.ShopManagePresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One product list of ShopManageActivity (type 1 on sale, 2 off shelf, 5 in review, 6 review
 * failed): loads through ShopManagePresenter, filters by the activity's keyword, and handles the
 * row buttons (edit, shelf on/off, share or delete, replace the main picture).
 */
public class ShopManageFragment extends BaseFragment implements ShopManageView {

    /** Told the tab index (0-3) of this list and its product count after each load. */
    public interface CountListener {
        /**
         * type here is the tab index, not the product type. onShopManageLoaded maps 1→0, 2→1, 5→2,
         * and any other type to 3.
         */
        void onCountChanged(int type, int count);
    }

    /**
     * Product type from the arguments, default 1. It is sent to the server, given to the adapter,
     * and decides what tv_4 and share do.
     */
    private int type;
    private ShopManagePresenter presenter;
    private ShopManageAdapter adapter;
    /**
     * Optional; while it is null, counts are not reported.
     */
    private CountListener countListener;

    /**
     * Keeping type in the arguments lets it survive the fragment being recreated by the system.
     */
    public static ShopManageFragment newInstance(int type) {
        ShopManageFragment fragment = new ShopManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_manage;
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type", 1);
        presenter = new ShopManagePresenter(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopManageAdapter(R.layout.item_shop_manage, getContext(), type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The adapter holds the filtered list, so position indexes the rows as shown, not
                // the server's list.
                ShopManageDataBean.ListBean bean = adapter.getData().get(position);
                switch (v.getId()) {
                    // Both the edit label and the whole row open CompileBabyActivity with the
                    // product id as a string.
                    case R.id.tvcompile:
                    case R.id.lin_view:
                        startActivity(new Intent(getActivity(), CompileBabyActivity.class).putExtra("id", bean.getId() + ""));
                        break;
                    case R.id.tv_2:
                        ((ShopManageActivity) getActivity()).startPickImage(bean.getId());
                        break;
                    // On the on-sale tab (type 1) this sends "0", and on every other tab "1", so
                    // one button moves the product either way.
                    case R.id.tv_4:
                        // 1 puts the product on sale, 0 takes it off.
                        post(ApiUrls.updateProductOnSaleUrl, bean.getId(), type == 1 ? "0" : "1");
                        break;
                    case R.id.share:
                        // Only the on-sale tab shares; on the other tabs the same button deletes
                        // the product.
                        if (type == 1) {
                            Intent intent = new Intent(getActivity(), ShareShopActivity.class);
                            intent.putExtra("pic", bean.getPicurl());
                            intent.putExtra("title", bean.getProductname());
                            intent.putExtra("price", bean.getMemberprice() + "");
                            intent.putExtra("id", bean.getId() + "");
                            startActivity(intent);
                        } else {
                            // A null onSale leaves out the "onsale" field, which is what delete
                            // needs.
                            post(ApiUrls.delProUrl, bean.getId(), null);
                        }
                        break;
                }
            }
        });
        // Every tab loads at once (the pager keeps all five), so each tab title shows its count.
        refresh(type);
    }

    /** Reloads this list (its own type) with the activity's current keyword. */
    public void refresh(int i) {
        // Guards against a call that arrives before initView has created the presenter. The
        // parameter is ignored, and the keyword is applied only when the reply arrives.
        if (presenter == null) {
            return;
        }
        presenter.loadShopManageData(UserUtils.getShopId() + "", UserUtils.getUserId(), type + "", "", "");
    }

    /**
     * Shared by the shelf toggle and delete; the shop id and product id are always sent as
     * strings.
     */
    private void post(String url, int productId, String onSale) {
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("prdid", productId + "");
        if (onSale != null) {
            builder.addParams("onsale", onSale);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("请检查网络");
                // Even on failure the lists reload, so the rows show the server's state again;
                // getActivity() is checked because the reply can arrive after detach.
                if (getActivity() != null) {
                    ((ShopManageActivity) getActivity()).refreshFragments();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // errmsg is shown whatever the outcome. A missing code counts as -1, so only
                    // an explicit 0 triggers the reload.
                    ToastUtils.show(json.optString("errmsg"));
                    if (json.optInt("code", -1) == 0 && getActivity() != null) {
                        ((ShopManageActivity) getActivity()).refreshFragments();
                    }
                } catch (Exception e) {
                    // An unparsable reply is only logged; no reload happens.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onShopManageLoaded(ShopManageDataBean data) {
        List<ShopManageDataBean.ListBean> list = new ArrayList<>();
        // Read at reply time, so a keyword typed during the load is the one applied.
        String keyword = getActivity() instanceof ShopManageActivity ? ((ShopManageActivity) getActivity()).keyword : "";
        if (data != null && data.getList() != null) {
            for (ShopManageDataBean.ListBean bean : data.getList()) {
                // A null or empty keyword keeps every row. Otherwise the match is a case-sensitive
                // substring, e.g. "红" keeps "大红袍", and unnamed products are dropped.
                if (keyword == null || keyword.isEmpty()
                        || (bean.getProductname() != null && bean.getProductname().contains(keyword))) {
                    list.add(bean);
                }
            }
        }
        // With no data the list is empty, which clears the rows rather than keeping stale ones.
        adapter.setNewData(list);
        if (countListener != null) {
            // E.g. type 6 gives index 3 and type 5 gives 2.
            int index = type == 1 ? 0 : type == 2 ? 1 : type == 5 ? 2 : 3;
            countListener.onCountChanged(index, list.size());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
