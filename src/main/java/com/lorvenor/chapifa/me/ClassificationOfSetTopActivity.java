/*
 * Lists the shop's category-top advert orders through AdOrderPresenter, which answers through
 * AdOrderView. load() runs at start and again after each status change that returns code 0, so the
 * list always comes from the server. Tapping tv_delete on a row sends that row's product id with
 * status "0". The server's message then arrives in onAdOrderResult.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.adapter.ClassificationOfSetTopAdapter;
import com.lorvenor.chapifa.common.callback.AdOrderView;
import com.lorvenor.chapifa.common.presenter.AdOrderPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * 分类置顶: the shop's category-top advert orders; 删除 takes the order's product off its slot.
 */
public class ClassificationOfSetTopActivity extends BaseActivity implements AdOrderView {
    private AdOrderPresenter presenter;
    private ClassificationOfSetTopAdapter adapter;
    /**
     * Inflated once and reused each time a load comes back empty.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_of_set_top;
    }

    @Override
    protected String getTitleText() {
        return "分类置顶";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new AdOrderPresenter(this);
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassificationOfSetTopAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    loadingDialog.show();
                    // The loading dialog is shown here; the result arrives in onAdOrderResult,
                    // which shows the message and reloads on success.
                    presenter.updateAdOrderStatus(adapter.getData().get(position).getProductId() + "", "0");
                }
            }
        });
        load();
    }

    private void load() {
        presenter.loadAdOrders(UserUtils.getUserId(), UserUtils.getToken(), "1", "");
    }

    @Override
    public void onAdOrderList(AdOrderListBean bean) {
        // A null bean, a missing list or an empty list shows the empty view.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            adapter.setNewData(bean.getList());
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onAdOrderResult(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
        // Failed changes leave the list as it is, with only the toast shown.
        if (bean.getCode() == 0) load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
