/*
 * Lists the shop's search promotions and lets the user delete one. initData creates AdPresenter,
 * the adapter and an empty-state view, then loads the list. onBabyPromoteList fills the adapter or
 * shows the empty view. A tap on 删除 sends the row id to deleteAdOrder, and onAdStatusChanged
 * reloads the whole list when the server answers with code 0.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.adapter.BabyPromoteListAdapter;
import com.lorvenor.chapifa.common.callback.AdPromoteView;
import com.lorvenor.chapifa.common.presenter.AdPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * 搜索推广: the shop's keyword promotions; 删除 deletes one.
 */
public class BabyPromoteListActivity extends BaseActivity implements AdPromoteView {
    private AdPresenter presenter;
    private BabyPromoteListAdapter adapter;
    /**
     * Inflated once and reused whenever the list comes back empty.
     */
    private View emptyView;

    public static Intent newIntent(Context context) {
        return new Intent(context, BabyPromoteListActivity.class);
    }

    /**
     * Returns the same intent as newIntent.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_promote_list;
    }

    @Override
    protected String getTitleText() {
        return "搜索推广";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new AdPresenter(this);
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BabyPromoteListAdapter(this, 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the delete child of a row acts; other child clicks do nothing.
                if (view.getId() == R.id.tv_delete) {
                    loadingDialog.show();
                    // The id is taken from the row's current data by position and sent as text.
                    presenter.deleteAdOrder(adapter.getData().get(position).getId() + "");
                }
            }
        });
        load();
    }

    private void load() {
        // The list is requested for the current user and token with the fixed argument "0".
        presenter.loadBabyPromotes(UserUtils.getUserId(), UserUtils.getToken(), "0");
    }

    @Override
    public void onBabyPromoteList(BabyPromoteListBean bean) {
        // A null reply, a null list or an empty list all clear the adapter and show the empty
        // view.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            adapter.setNewData(bean.getList());
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onAdStatusChanged(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
        // Reloading after a successful delete keeps row positions in step with the server list. On
        // failure the old list and its positions stay.
        if (bean.getCode() == 0) load();
    }

    @Override
    public void onAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> bean) {
    }

    @Override
    public void onAdList(List<AdListBean> bean) {
    }

    @Override
    public void onAdActionDone(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onSamplePictures(BaseResponse<List<SamplePictureBean>> bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (presenter != null) presenter.detachView();
    }
}
