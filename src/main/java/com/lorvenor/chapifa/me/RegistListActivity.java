package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.adapter.PointRegistAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;

/**
 * A sign-up screen with the tabs 可报名 and 已报名 over one product list (PointRegistAdapter):
 * the row button signs a product up or quits it. Subclasses give the title and the sign-up type
 * and pass the answers through their callback interface.
 */
public abstract class RegistListActivity extends BaseActivity {
    protected int status;
    private PointRegistAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;

    /** The sign-up type sent with each request. */
    protected abstract String getRegistType();

    /** Hands the loaded list to the subclass's callback. */
    protected abstract void deliverList(PointRegistBean data);

    /** Hands a sign-up or quit answer to the subclass's callback. */
    protected abstract void deliverOp(BaseResponse<BaseBean> response);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("可报名"));
        tabLayout.addTab(tabLayout.newTab().setText("已报名"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
    }

    private void showTab(int position) {
        status = position;
        // The adapter's action is fixed when it is built, so each tab gets its own.
        adapter = new PointRegistAdapter(this, position);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int pos) {
                loadingDialog.show();
                SellerRequests.signUp(getRegistType(), status, adapter.getData().get(pos).getId(),
                        new SellerRequests.Result<BaseResponse<BaseBean>>() {
                            @Override
                            public void onResult(BaseResponse<BaseBean> value) {
                                showLoadingComplete();
                                if (value == null) {
                                    ToastUtils.show("网络异常");
                                } else {
                                    deliverOp(value);
                                }
                            }
                        });
            }
        });
        load();
    }

    protected void load() {
        final PointRegistAdapter target = adapter;
        SellerRequests.loadProducts(getRegistType(), status, "", new SellerRequests.Result<BaseResponse<PointRegistBean>>() {
            @Override
            public void onResult(BaseResponse<PointRegistBean> value) {
                // An answer for a tab that was left meanwhile is dropped.
                if (target != adapter) return;
                deliverList(value != null && value.getCode() == 0 ? value.getData() : null);
            }
        });
    }

    /** Shows the products, or the empty view when there are none. */
    protected void showList(PointRegistBean data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            adapter.setNewData(data.getList());
        } else {
            adapter.setNewData(null);
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            adapter.setEmptyView(emptyView);
        }
    }

    /** Shows the answer's message; a success reloads the list. */
    protected void showOpResult(BaseResponse<BaseBean> response) {
        ToastUtils.show(response.getMsg());
        if (response.getCode() == 0) load();
    }
}
