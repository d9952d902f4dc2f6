/*
 * Shows the users the shop has blocked and lets it remove them. load() posts the current user id
 * to blackUserListUrl and fills BlackListAdapter, or shows the empty view when the reply is
 * unusable. A child click on a row posts removeBlacklistUrl for that row's user. A reply with code
 * 0 calls load() again, so the list is refreshed from the server rather than edited locally. Both
 * requests go through SellerRequests.post with trailing name/value pairs.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BlackListModel;
import com.lorvenor.chapifa.common.adapter.BlackListAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * 黑名单列表: the users the shop blocked (BlackListAdapter); 移除 takes one off the list.
 */
public class BlackListActivity extends BaseActivity {
    private BlackListAdapter adapter;
    /**
     * Inflated once in initData and reused by every load that comes back empty or fails.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected String getTitleText() {
        return "黑名单列表";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; load() fills it.
        adapter = new BlackListAdapter(R.layout.item_black_list, null, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The view id is not checked, so any clickable child of a row starts a removal.
                loadingDialog.show();
                // The trailing pairs send the current user as userid and the tapped row's user as
                // blackuserid.
                SellerRequests.post(ApiUrls.removeBlacklistUrl, new TypeToken<BaseResponse<BaseBean>>() { }.getType(),
                        new SellerRequests.Result<BaseResponse<BaseBean>>() {
                            @Override
                            public void onResult(BaseResponse<BaseBean> value) {
                                showLoadingComplete();
                                // The dialog is closed before this null check, so a null reply
                                // ends loading and leaves the list as it was.
                                if (value == null) return;
                                ToastUtils.show(value.getMsg());
                                // The message is shown for any reply, but the list is reloaded
                                // only on code 0.
                                if (value.getCode() == 0) load();
                            }
                        }, "userid", UserUtils.getUserId(), "blackuserid", adapter.getData().get(position).getUserid());
            }
        });
        load();
    }

    private void load() {
        SellerRequests.post(ApiUrls.blackUserListUrl, BlackListModel.class, new SellerRequests.Result<BlackListModel>() {
            @Override
            public void onResult(BlackListModel value) {
                // A null reply, non-zero code, missing data or list, or an empty list all count as
                // empty.
                if (value != null && value.getCode() == 0 && value.getData() != null
                        && value.getData().getList() != null && value.getData().getList().size() > 0) {
                    adapter.setNewData(value.getData().getList());
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                }
            }
        }, "userid", UserUtils.getUserId());
    }
}
