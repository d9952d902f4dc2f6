/*
 * Lists an activity's products that can still be signed up, filtered by a keyword, and hands a
 * tapped product to the host ActivityProjectListActivity. search stores the keyword and requests
 * the list using the activity id from the host's intent. The result either fills the adapter or
 * shows the empty view. onSignUpSuccess drops a signed-up product locally without a reload.
 * adapter is set to null in onDestroyView, so results that arrive later are ignored.
 */
package com.lorvenor.chapifa.me.ActivityProjectListFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectAllowAdapter;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.lorvenor.chapifa.me.SellerRequests;

import java.util.Iterator;
import java.util.List;

/**
 * 可报名 tab of the flash-sale sign-up: the shop's products open to this activity; 报名 opens
 * the activity's price popup for the product.
 */
public class ActivityProjectListAllowFragment extends BaseFragment {
    private ActivityProjectAllowAdapter adapter;
    private View emptyView;
    /**
     * The last keyword searched. loadData reuses it so a reload keeps the current filter; "" lists
     * all.
     */
    private String keyword = "";

    /**
     * The id argument is stored, but search takes the activity id from the host activity's intent
     * instead.
     */
    public static ActivityProjectListAllowFragment newInstance(int id) {
        ActivityProjectListAllowFragment fragment = new ActivityProjectListAllowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_project_list;
    }

    @Override
    protected void initView(View view) {
        // Inflated once and reused as the empty view whenever the list comes back empty or drops
        // to nothing.
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActivityProjectAllowAdapter(R.layout.item_activity_project_allow, getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // Casts the host, so this fragment works only inside ActivityProjectListActivity;
                // this tab passes 1 and the signed-up tab passes 2.
                ActivityprojectAllowModel.DataBean.ListBean bean = adapter.getData().get(position);
                ((ActivityProjectListActivity) getActivity()).showProduct(bean, 1, bean.getId());
            }
        });
    }

    @Override
    protected void loadData() {
        search(keyword);
    }

    /** Reloads the list for the keyword. */
    public void search(String keyword) {
        // The keyword is stored before the guard, so a search made before the view exists still
        // applies when loadData runs.
        this.keyword = keyword;
        if (adapter == null || getActivity() == null) return;
        // true selects the products open for sign-up; the signed-up tab passes false. The id
        // defaults to 0 if the intent lacks it.
        SellerRequests.loadActivityProducts(true, getActivity().getIntent().getIntExtra("id", 0), keyword,
                new SellerRequests.Result<ActivityprojectAllowModel>() {
                    @Override
                    public void onResult(ActivityprojectAllowModel value) {
                        // The view may have been destroyed while the request was pending.
                        if (adapter == null) return;
                        // A null result, an error code, a missing list and an empty list all clear
                        // the rows and show the empty view.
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

    /** A product signed up leaves this list. */
    public void onSignUpSuccess(int id) {
        if (adapter == null) return;
        List<ActivityprojectAllowModel.DataBean.ListBean> data = adapter.getData();
        // Removing through the iterator allows removal during the loop and drops every row
        // carrying that id.
        for (Iterator<ActivityprojectAllowModel.DataBean.ListBean> it = data.iterator(); it.hasNext(); ) {
            if (it.next().getId() == id) it.remove();
        }
        adapter.notifyDataSetChanged();
        // Once the last product has left, the empty view is shown.
        if (data.isEmpty()) adapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }
}
