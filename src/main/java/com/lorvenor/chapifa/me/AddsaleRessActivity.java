/*
 * Lets the user choose one of the shop's addresses and returns it to the caller. initViews sets up
 * an empty list and the tap handler. initData posts the shop id and type to the address list URL,
 * and a successful reply fills the adapter. A tap on a row's child view returns the address text
 * and id with result code 2 and closes the screen, so the caller has to test for 2 rather than
 * RESULT_OK.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.common.adapter.ChatAddressAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Picks the shop's after-sales address (opened for result with type "1"): the shop's addresses
 * through ChatAddressAdapter; a tap answers result code 2 with the address text ("name") and "id".
 */
public class AddsaleRessActivity extends BaseActivity {

    private ChatAddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsale_ress;
    }

    @Override
    protected String getTitleText() {
        return "售后地址";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after the request in initData succeeds.
        adapter = new ChatAddressAdapter(R.layout.item_sale_address, new ArrayList<AddRessListModel.DataBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Reads the tapped row from the adapter's current data by its position.
                AddRessListModel.DataBean bean = (AddRessListModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent();
                // Consignee, mobile and area are separated by spaces, while area and street
                // address are joined directly.
                intent.putExtra("name", bean.getConsignee() + " " + bean.getMobile() + " " + bean.getAreaname() + bean.getAddress());
                intent.putExtra("id", bean.getId() + "");
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        OkHttpUtils.post().url(ApiUrls.shopAddressListUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("type", getIntent().getStringExtra("type") == null ? "1" : getIntent().getStringExtra("type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AddsaleRessActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                AddRessListModel model = JSON.parseObject(response, AddRessListModel.class);
                // Any other code, a null body or missing data leaves the list as it was, with no
                // message.
                if (model != null && model.getCode() == 0 && model.getData() != null) {
                    adapter.setNewData(model.getData());
                }
            }
        });
    }
}
