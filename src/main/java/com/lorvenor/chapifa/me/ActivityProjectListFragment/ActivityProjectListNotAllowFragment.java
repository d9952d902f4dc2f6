/*
 * Lists the products already signed up for an activity, filtered by a keyword. The quit button
 * asks the server to take a product out and, on success, reloads this list and the host's
 * open-for-sign-up list. Any other child click hands the product to the host in mode 2. search and
 * the null-adapter guard work as in the open-for-sign-up tab: the activity id comes from the
 * host's intent, and results that arrive after onDestroyView are ignored.
 */
package com.lorvenor.chapifa.me.ActivityProjectListFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.adapter.ActivityProjectNotAllowAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.lorvenor.chapifa.me.SellerRequests;

/**
 * 已报名 tab of the flash-sale sign-up: the products signed up; 编辑 opens the price popup in edit
 * mode and 退出活动 takes the product out.
 */
public class ActivityProjectListNotAllowFragment extends BaseFragment {
    private ActivityProjectNotAllowAdapter adapter;
    private View emptyView;
    private String keyword = "";

    /**
     * editId is stored under "id" but not read here; search uses the id from the host's intent.
     */
    public static ActivityProjectListNotAllowFragment newInstance(int editId) {
        ActivityProjectListNotAllowFragment fragment = new ActivityProjectListNotAllowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", editId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_project_list;
    }

    @Override
    protected void initView(View view) {
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActivityProjectNotAllowAdapter(R.layout.item_activity_project_not_allow, getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                ActivityprojectAllowModel.DataBean.ListBean bean = adapter.getData().get(position);
                // The quit button sends the request; every other child click opens the product in
                // mode 2 (the open-for-sign-up tab uses 1).
                if (v.getId() == R.id.tvTuichuhuodong) {
                    // The dialog stays up until the reply, and showLoadingComplete is called for
                    // every reply, including a null one.
                    loadingDialog.show();
                    SellerRequests.quitActivityProduct(bean.getActivityProductsId(), new SellerRequests.Result<BaseResponse<BaseBean>>() {
                        @Override
                        public void onResult(BaseResponse<BaseBean> value) {
                            showLoadingComplete();
                            // A null reply shows no toast and leaves the list as it is.
                            if (value == null) return;
                            ToastUtils.show(value.getMsg());
                            if (value.getCode() == 0) {
                                // On success this list is reloaded with the current keyword, and
                                // the host reloads the open-for-sign-up list so the product can
                                // show up there again.
                                search(keyword);
                                if (getActivity() != null) {
                                    ((ActivityProjectListActivity) getActivity()).refreshAllowList();
                                }
                            }
                        }
                    });
                } else {
                    ((ActivityProjectListActivity) getActivity()).showProduct(bean, 2, bean.getId());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Reloads with the stored keyword, which is "" until a search sets one.
        search(keyword);
    }

    /** Reloads the list for the keyword. */
    public void search(String keyword) {
        // The keyword is stored before the guard, so it is kept even if the view is not ready yet.
        this.keyword = keyword;
        if (adapter == null || getActivity() == null) return;
        // false selects the products already signed up; a missing intent id falls back to 0.
        SellerRequests.loadActivityProducts(false, getActivity().getIntent().getIntExtra("id", 0), keyword,
                new SellerRequests.Result<ActivityprojectAllowModel>() {
                    @Override
                    public void onResult(ActivityprojectAllowModel value) {
                        // Results that arrive after the view is destroyed are dropped.
                        if (adapter == null) return;
                        // A null result, an error code, a missing list and an empty list all show
                        // the empty view.
                        if (value != null && value.getCode() == 0 && value.getData() != null
                                && value.getData().getList() != null && value.getData().getList().size() > 0) {
                            adapter.setNewData(value.getData().getList());
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Nulling the adapter is what makes the pending callbacks above return early.
        adapter = null;
        super.onDestroyView();
    }
}
