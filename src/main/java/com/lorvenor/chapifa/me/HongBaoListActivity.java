/*
 * Loads the signed-in user's red packet records once, when the screen opens, and shows them in
 * HongBaoListAdapter. The request goes through BuyerRequest with the user id. A code-0 reply is
 * handed to onHongBaoListLoaded, and any other code shows the server message as a toast.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.common.adapter.HongBaoListAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.RedPacketListView;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * The user's red packet records (红包明细), read from gethongbaolog and shown by HongBaoListAdapter.
 */
public class HongBaoListActivity extends BaseActivity implements RedPacketListView {
    private HongBaoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_list;
    }

    @Override
    protected String getTitleText() {
        return "红包明细";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HongBaoListAdapter(R.layout.layout_hongbao_list_recy_item, this);
        recyclerView.setAdapter(adapter);
        // The TypeToken gives the reply shape, BaseResponse wrapping HongBaoListBean. The last two
        // arguments are the userid name and its value.
        BuyerRequest.post(ApiUrls.hongbaoLogUrl, new TypeToken<BaseResponse<HongBaoListBean>>() { }, this,
                new BuyerRequest.Result<HongBaoListBean>() {
                    @Override
                    public void onResult(BaseResponse<HongBaoListBean> response) {
                        if (response.getCode() == 0) {
                            onHongBaoListLoaded(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                }, "userid", UserUtils.getUserId());
    }

    @Override
    public void onHongBaoListLoaded(HongBaoListBean data) {
        // Null data leaves the list as it was instead of clearing it.
        if (data != null) {
            adapter.setNewData(data.getList());
        }
    }

    /**
     * The red packet result and payment callbacks have no work on this screen and stay empty.
     */
    @Override
    public void onRedPageResult(BaseResponse<Object> data) {
    }

    @Override
    public void onRedPagePaid(RedPagePayBean data) {
    }
}
